package unnamed;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class EnableTouchRunnable implements Runnable {
   final LoseMenu menu;

   EnableTouchRunnable(LoseMenu menu) {
      this.menu = menu;
   }

   /**
    * Turns input back on for the menu, then runs showPlaneUnlock.
    */
   public void run() {
      System.out.println("Touchable.enabled");
      this.menu.setTouchable(Touchable.enabled);
      this.menu.showPlaneUnlock();
   }
}
