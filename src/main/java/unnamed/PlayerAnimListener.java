package unnamed;

/**
 * Ties firing to the main animation: action_1 and action_3 (into and out of rage) stop firing with
 * battleState locked as they start, and turn firing on and unlock as they end.
 */
class PlayerAnimListener implements AnimListener{
	final Plane owner;
	PlayerAnimListener(Plane plane){
		this.owner = plane;
	}

	@Override
	public void onComplete(int track) {
		// The "null" default matches no action, so an empty track is ignored.
		String action = "null";
		if (owner.mainAnim.getTrack(track) == null){
		}else{
			action = owner.mainAnim.getTrack(track).getAnimation().getName();
		}
		// When paused, an end always enables firing; otherwise death, a wave kind of 5 or the
		// global pause keep it off.
		if (owner.paused){
			if (action.equals("action_1")){
				owner.setActive(true);
				owner.battleState.locked = false;
			}else if(action.equals("action_3")){
				owner.setActive(true);
				owner.battleState.locked = false;
			}
		}else{
			if (action.equals("action_1")){
				if (owner.battleState.isDead()){
					owner.setActive(false);
				}else{
					if(BattleField.instance!=null&&BattleField.instance.getWaveKind() == 5){
						owner.setActive(false);
					}else{
						if (GameState2.instance.getPaused()){
							owner.setActive(false);
						}else{
							owner.setActive(true);
						}
						
					}
				}
				// Unlocked whether or not firing was enabled.
				owner.battleState.locked = false;
			}else if(action.equals("action_3")){
				if (owner.battleState.isDead()){
					owner.setActive(false);
				}else{
					if(BattleField.instance!=null&&BattleField.instance.getWaveKind() == 5){
						owner.setActive(false);
					}else{
						if (GameState2.instance.getPaused()){
							owner.setActive(false);
						}else{
							owner.setActive(true);
						}
						
					}
				}
				owner.battleState.locked = false;
			}
		}
	}

	@Override
	public void onStart(int track) {
		String action = "null";
		if (owner.mainAnim.getTrack(track) == null){
		}else{
			action = owner.mainAnim.getTrack(track).getAnimation().getName();
		}
		if (action.equals("action_1")){
			owner.setActive(false);
			owner.battleState.locked = true;
		}else if(action.equals("action_3")){
			owner.setActive(false);
			owner.battleState.locked = true;
		}
	}

	@Override
	public void onEnd(int location, int count) {
		
	}

	@Override
	public void onEvent(int track, ActionEvent event) {
	}
}
