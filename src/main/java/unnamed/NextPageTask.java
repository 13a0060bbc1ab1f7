/*
 * Runnable that starts a slide to the next plane only when no slide is running and currentPlane is
 * below the last index. It sets slideDirection 2, disposes the plane effects, then shows
 * neighbours with direction 1.
 */
package unnamed;

class NextPageTask implements Runnable {
   final PlaneSelectPanel gameState;

   NextPageTask(PlaneSelectPanel gameState) {
      this.gameState = gameState;
   }

   public void run() {
      if(this.gameState.slideDirection == 0 && PlaneSelectPanel.currentPlane < this.gameState.planeViews.length - 1) {
         this.gameState.slideDirection = 2;
         this.gameState.disposePlaneEffects();
         this.gameState.showNeighborPlanes(1, PlaneSelectPanel.currentPlane);
      }

   }
}
