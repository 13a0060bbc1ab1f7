/*
 * Click action for the achievement panel's close button: when run, it calls
 * GameController.instance.set(48, -1).
 */
package unnamed;

class AchievementCloseListener implements Runnable {

    final AchievementDialog dialog;

    AchievementCloseListener(AchievementDialog achievementDialog) {
        dialog = achievementDialog;
    }

    @Override
    public void run() {
        GameController.instance.set(48, -1);
    }
}
