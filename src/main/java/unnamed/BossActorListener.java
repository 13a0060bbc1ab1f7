package unnamed;

/**
 * Routes Boss1 skeleton callbacks into boss state. The animation whose action key fires decides
 * the next phase. action_1 also starts the fight and switches on the spawner and boss mode.
 */
class BossActorListener implements AnimListener {

    final Boss1 boss;

    BossActorListener(Boss1 boss) {
        this.boss = boss;
    }

    @Override
    public void onBegin(int trackIndex) {

    }

    @Override
    public void onEvent(int trackIndex, ActionEvent event) {
        boss.handleEvent(event.getId());
    }

    @Override
    public void onActionKey(int trackIndex) {
        String name;
        // A missing track gives the name "null", which matches no branch, so nothing changes.
        if (boss.skeleton.getTrack(trackIndex) == null) {
            name = "null";
        } else {
            name = boss.skeleton.getTrack(trackIndex).getAnimation().getName();
        }

        if (name.equals("action_1")) {
            boss.setPhase(1);
            boss.attacking = true;
            boss.phase = 1;
            BattleField.instance.spawner.setEnabled(true);
            PlayerLayer.getPlane().setBossMode(true);
        } else if (name.equals("action_3")) {
            boss.phase = 1;

        } else if (name.equals("action_4")) {
            boss.phase = 1;

        } else if (name.equals("action_5")) {
            boss.phase = 1;

        } else if (name.equals("action_6")) {
            boss.phase = 2;

        }
    }

    @Override
    public void onProgress(int trackIndex, int value) {

    }
}
