/*
 * Popup for entering a friend's invite code and claiming a reward. init loads the regions and the
 * close button. initButtons adds the send button and input box only if they don't exist yet and
 * GameData.yaoqingma is false. InviteInputListener and its two callbacks write inviteCode, and
 * InviteSubmitListener validates it and sends the request. submit records the code, grants the
 * rewards and removes both controls. draw shows either the typed code or, once a claim is made,
 * the stored GameData.id_yaoqingma.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class InviteCodePanel extends Group implements Disposable {
    private NinePatch frame;
    private TextureRegion title;
    private CloseButton closeButton;
    private ImageButton sendButton;
    private Image inputBox;
    private final int codeLength = 8;
    TextureRegion background;
    /**
     * Starts empty, and draw shows a prompt in its place until an input callback sets it.
     */
    String inviteCode = "";
    public void onShow() {
    }

    public void init() {
        setSize(480, 800);
        background = MenuRes.buttonAtlas.findRegion("di");
        frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        title = MenuRes.uiAtlas.findRegion("biaoti_yaoqingma");
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, new InviteCloseAction2(this));
        }
        closeButton.setPosition(389, 568);
        addActor(closeButton);

    }

    /**
     * Closes view 50, marks the invite as used and stores the code. It then grants every reward
     * in AchievementDialog's top row. inviteCode must be all digits, or parseInt throws
     * NumberFormatException.
     */
    public void submit() {
        GameController.instance.set(50, -1);
        GameData.yaoqingma = true;
        GameData.id_yaoqingma = Integer.parseInt(inviteCode);// 领取都已经领取了
        // Only reward types 5, 6, 7, 40 and 41 are granted; other types are skipped. iconIndexesTop
        // must be at least as long as rewardCountsTop.
        for (int i = 0; i < AchievementDialog.rewardCountsTop.length; i++) {
            switch (AchievementDialog.iconIndexesTop[i]) {
                case 5:
                    GameData.addjuanzhouNum(AchievementDialog.rewardCountsTop[i]);
                    break;
                case 6:
                    GameData.addJinBi(AchievementDialog.rewardCountsTop[i]);
                    break;
                case 7:
                    GameData.addZuanShi(AchievementDialog.rewardCountsTop[i]);
                    break;
                case 40:
                    GameData.addfuhuoNum(AchievementDialog.rewardCountsTop[i]);
                    break;
                case 41:
                    GameData.addbombNum(AchievementDialog.rewardCountsTop[i]);
                    break;
            }
        }
        ActivityManager.instance.refresh();
        // Both controls must already exist, which holds if initButtons ran while yaoqingma was
        // false. Removing them, together with yaoqingma now being true, means initButtons will not
        // bring them back.
        sendButton.remove();
        inputBox.remove();
        MessageDialog.instance.show("恭喜您已成功被邀请，奖励已发放。");
        JalneTorGame.statisticsService.onEvent(21, null);
    }

    /**
     * Uses the same text InviteSubmitListener shows for a code of the wrong length or with
     * non-numeric content.
     */
    public void showInvalidCodeMessage() {
        MessageDialog.instance.show("对不起，您输入的邀请码无效，请输入正确的邀请码。");
    }

    public void initButtons() {
        // The null checks mean repeat calls add nothing. Once yaoqingma is true, neither control
        // is created.
        if (sendButton == null && !GameData.yaoqingma) {// 现在没有领取礼包
            sendButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 2)),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 3)));
            sendButton.addListener(new InviteSubmitListener(this));
            // Centring uses the panel width, so this relies on init's setSize having run first. In
            // the 480-wide panel, a 100-wide button goes to x 190.
            sendButton.setPosition(getWidth() / 2 - sendButton.getWidth() / 2, 380);
            addActor(sendButton);
        }
        if (inputBox == null && !GameData.yaoqingma) {
            // A nine-patch image serves as the input box; tapping it opens text entry through
            // InviteInputListener.
            inputBox = new Image(new NinePatch(MenuRes.uiAtlas.findRegion("srk"), 18, 18, 25, 25));
            inputBox.addListener(new InviteInputListener(this));
            inputBox.setSize(200, 50);
            inputBox.setPosition(140, 460);
            addActor(inputBox);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        // The full-screen background is painted only while page 50 is current.
        if (GameController.currentPage == 50) {
            batch.draw(background, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, getX() + 40, getY() + 400, 400, 220);
        frame.draw(batch, getX() + getWidth() / 2 - 70, getY() + 620 - 46 + 15, 140, 44);
        batch.draw(title, getX() + getWidth() / 2 - title.getRegionWidth() / 2, getY() + 620 - 41 + 15);
        super.draw(batch, parentAlpha);
        GameFont.setColor(0, 255, 0, 255);
        // Before a claim, the typed code or a prompt is shown. After a claim, the panel shows
        // id_yaoqingma, which submit parsed from the code.
        if (!GameData.yaoqingma) {// 未领取过礼包
            GameFont.drawMultiLine(batch, "输入好友的邀请码，便可领取奖励",
                    getX() + getWidth() / 2, getY() + 550,
                    0, HAlignment.CENTER);
            GameFont.setColor(255, 255, 255, 255);
            if (inviteCode.equals("")) {
                GameFont.drawMultiLine(batch, "点击请输入", getX() + getWidth() / 2,
                        getY() + 550 - 56, 0, HAlignment.CENTER);
            } else {
                GameFont.drawMultiLine(batch, inviteCode, getX() + getWidth() / 2,
                        getY() + 550 - 56, 0, HAlignment.CENTER);
            }
        } else {
            GameFont.drawMultiLine(batch, "已领取过新手礼包，所使用邀请码如下",
                    getX() + getWidth() / 2, getY() + 550,
                    0, HAlignment.CENTER);
            GameFont.setColor(255, 255, 255, 255);
            GameFont.drawMultiLine(batch, GameData.id_yaoqingma + "", getX()
                    + getWidth() / 2, getY() + 550 - 56, 0, HAlignment.CENTER);
        }
    }

    @Override
    public void dispose() {
    }
}
