/*
 * Hides the whole player layer once PlayerLayer.retreat has flown the plane off the top.
 */
package unnamed;

class HideAction implements Runnable
{
   final PlayerLayer layer;
   
   HideAction(final PlayerLayer layer) {
      this.layer = layer;
   }
   
   @Override
   public void run() {
      this.layer.setVisible(false);
   }
}
