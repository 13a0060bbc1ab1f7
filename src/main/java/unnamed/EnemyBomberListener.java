/*
 * Handles the bomber's Spine animation callbacks; only the end of an action_1 track does anything,
 * switching the bomber to state 1 and resetting its weapon.
 */
package unnamed;

class EnemyBomberListener implements AnimListener {
   final EnemyBomber owner;

   EnemyBomberListener(EnemyBomber owner) {
      this.owner = owner;
   }

   @Override
   public void onStart(int trackIndex) {
   }

   @Override
   public void onEvent(int trackIndex, ActionEvent event) {
   }

   @Override
   public void onComplete(int trackIndex) {
      String trackName = this.owner.anim.getTrack(trackIndex) == null ? "null" : this.owner.anim.getTrack(trackIndex).getAnimation().getName();
      if (trackName.equals("action_1")) {
         this.owner.setState(1);
         this.owner.weapon.reset();
      }
   }

   @Override
   public void onEnd(int trackIndex, int loopCount) {
   }
}
