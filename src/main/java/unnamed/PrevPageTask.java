/*
 * Runnable that starts a slide to the previous plane only when no slide is running and
 * currentPlane is above 0. It sets slideDirection 1, disposes effects, then shows neighbours with
 * direction 0.
 */
package unnamed;

class PrevPageTask implements Runnable {
   final PlaneSelectPanel gameState;

   PrevPageTask(PlaneSelectPanel gameState) {
      this.gameState = gameState;
   }

   public void run() {
      if(this.gameState.slideDirection == 0 && PlaneSelectPanel.currentPlane > 0) {
         this.gameState.slideDirection = 1;
         this.gameState.disposePlaneEffects();
         this.gameState.showNeighborPlanes(0, PlaneSelectPanel.currentPlane);
      }

   }
}
