/*
 * Action callback that clears a MissionBannerActor's animating flag and removes it from its
 * parent.
 */
package unnamed;

class HideBannerRunnable implements Runnable {
   final MissionBannerActor banner;

   HideBannerRunnable(MissionBannerActor banner) {
      this.banner = banner;
   }

   public void run() {
      this.banner.animating = false;
      this.banner.remove();
   }
}
