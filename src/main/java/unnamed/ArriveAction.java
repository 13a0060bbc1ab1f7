/*
 * Ends a bomber's entry move: queues action_1 and action_2, starts a 60-tick countdown and stores
 * the arrival point as the sway base.
 */
package unnamed;

class ArriveAction implements Runnable {
   final EnemyBomber owner;

   ArriveAction(EnemyBomber owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.anim.queueAnimation("action_1", "action_2", true);
      this.owner.actionCountdown = 60;
      this.owner.baseX = this.owner.getX();
      this.owner.baseY = this.owner.getY();
   }
}
