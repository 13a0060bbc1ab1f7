/*
 * Follow-up that MessageDialog's exit sequence runs after the mask fades, before the caller's
 * callback. It advances a pending tutorial step, hides the dialog early when no callback follows,
 * and then acts on the static MessageDialog.openType. Types 1 to 4 fire only when
 * SendFinish.TypeTips is positive and then reset both values, while type 5 always runs. Every run
 * ends by clearing PlaneUnlockDialog.unlockPending.
 */
package unnamed;

import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.SV_Huodong;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

class OpenTypeRunnable implements Runnable {
    final MessageDialog dialog;
    private final Runnable callback;

    OpenTypeRunnable(MessageDialog dialog, Runnable callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only step 26 moves on, to 27, which is both shown and stored; other steps pass
        // untouched.
        if (TutorialGuide.step == 26) {
            TutorialGuide.step = 27;
            TutorialGuide.getInstance().showStep(TutorialGuide.step);
            TutorialGuide.getInstance().setStep(TutorialGuide.step);
        }
        // Without a callback the dialog is hidden here already; HideDialogRunnable still runs
        // later in the sequence and repeats the same steps.
        if (callback == null) {
            this.dialog.remove();
            this.dialog.showing = false;
            this.dialog.setVisible(false);
        }
        System.out.println("openID==" + MessageDialog.openType + "   " + "SendFinish.TypeTips==" + SendFinish.TypeTips);
        // Types 1, 2 and 3 differ only in the value written to GameController entries 0, 4 and 3:
        // 13, 11 and 29.
        switch (MessageDialog.openType) {
            case 1:
                // When TypeTips is not positive, openType stays as it is, so the same type is
                // tried again at the next dismissal.
                if (SendFinish.TypeTips > 0) {
                    GameController.instance.set(0, 13);
                    GameController.instance.set(4, 13);
                    GameController.instance.set(3, 13);
                    MessageDialog.openType = 0;
                    SendFinish.TypeTips = 0;
                }
                break;
            case 2:
                if (SendFinish.TypeTips > 0) {
                    GameController.instance.set(0, 11);
                    GameController.instance.set(4, 11);
                    GameController.instance.set(3, 11);
                    MessageDialog.openType = 0;
                    SendFinish.TypeTips = 0;
                }
                break;
            case 3:
                if (SendFinish.TypeTips > 0) {
                    GameController.instance.set(0, 29);
                    GameController.instance.set(4, 29);
                    GameController.instance.set(3, 29);
                    MessageDialog.openType = 0;
                    SendFinish.TypeTips = 0;
                }
                break;
            case 4:
                if (SendFinish.TypeTips > 0) {
                    // Offline, the activity list is replaced by two local entries (ids and types 0
                    // and 1, pictures activity1.png and activity2.png, status "0") and the dialog
                    // grants its rewards; online, the statistics service gets the channel and
                    // version instead.
                    if (!JalneTorGame.isNetwork) {
                        GameData.sv_huodong.clear();
                        for (int i = 0; i < 2; i++) {
                            SV_Huodong sv_huodong = new SV_Huodong();
                            sv_huodong.setId(i);
                            sv_huodong.setName("name:" + i);
                            sv_huodong.setPic("activity" + (i + 1) + ".png");
                            sv_huodong.setStatus("0");
                            sv_huodong.setType(i);
                            GameData.sv_huodong.add(sv_huodong);
                        }
                        this.dialog.grantRewards();
                    } else {
                        JalneTorGame.statisticsService.onActivityVer(GameData.channel, GameData.apkVer);
                    }
                    MessageDialog.openType = 0;
                    SendFinish.TypeTips = 0;
                }
                break;
            case 5:
                // Case 5 always runs and resets: the loot panel whose pick was announced, the
                // battle's in GAME_state 2 and the menu's otherwise, opens its other chests.
                if (JalneTorGame.GAME_state == 2) {
                    MainStage.instance.rewardPanel.spinRewards();
                } else {
                    GameController.instance.vipReward.spinRewards();
                }
                MessageDialog.openType = 0;
                break;
        }
        // Cleared after every dismissal, whatever openType held.
        if (PlaneUnlockDialog.unlockPending) {
            PlaneUnlockDialog.unlockPending = false;
        }
    }
}
