/*
 * A 480×800 scene2d panel that sells either a gift pack or a bundle that unlocks planes, chosen by
 * `mode`. Call `setMode` before `build`. `build` loads the textures for that mode and creates the
 * close, buy and external-payment buttons once, reusing them afterwards. The buy and pay listeners
 * read `mode`, `gemCost` and `buyButton` from this panel. The close action reads `onClose` and the
 * pending fields, then starts the pay thread. `applyRewards`, `completePurchase` and
 * `unlockAllPlanes` change `GameData` and other screens, then detach the panel.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;
import com.jalnetor.main.talkindata;

public class SuperGiftPanel extends Group implements Disposable {

    /**
     * Pairs of {item id, amount} handed to `applyRewards` by `buySuperBox`: 450 of item 7
     * (diamonds), 4500 of item 6 (coins), and 10 each of items 40, 41 and 5.
     */
    int[][] rewards = {{7, 450}, {6, 4500}, {40, 10}, {41, 10}, {5, 10}};
    private float money;
    private int choice;
    /**
     * Gem price that `GiftBuyListener` deducts or reports as missing.
     */
    int gemCost = 450;
    private TextureRegion titleRegion;
    TextureRegion giftIcon;
    TextureRegion priceIcon;
    SpineActor buyButton;
    private NinePatch frame;
    private ImageButton wechatButton;
    private CloseButton closeButton;
    TextureRegion recommendBg;
    TextureRegion background;
    ParticleEffect effect;

    private Runnable onConfirm;
    Runnable onClose;
    /**
     * Either `MODE_GIFT` or `MODE_UNLOCK_PLANE`. `build`, `draw`-time assets and every listener
     * branch on it.
     */
    int mode = 0;

    public void resetLayout() {
        setSize(480, 800);
        // Clearing the callbacks here means an earlier `setCallbacks` does not carry over to the
        // next showing.
        this.onClose = null;
        this.onConfirm = null;
    }

    public void onDismiss() {
    }

    public void setMode(int i) {
        this.mode = i;
    }

    /**
     * Stores the option and target amount that `sendPayRequest` reads. That method resets `choice`
     * to 0, so each request needs a fresh call.
     */
    public void setPurchase(int i, float f) {
        this.choice = i;
        this.money = f;
    }

    @Override
    public void dispose() {
    }

    /**
     * Must run before the first `draw` or `act`, which use `titleRegion`, `frame` and `effect`
     * without null checks. It also clears both callbacks, so `setCallbacks` has to be called after
     * it.
     */
    public void build() {
        this.onClose = null;
        onConfirm = null;
        JalneTorGame.statisticsService.onEvent(3, null);
        if (mode == MODE_GIFT) {
            titleRegion = MenuRes.uiAtlas.findRegion("lbtj");
            giftIcon = MenuRes.buttonAtlas.findRegion("libao0");
            priceIcon = MenuRes.uiAtlas.findRegion("jiage5");
            // `rmbCost` is set to 10 for the gift and 20 for the unlock bundle.
            rmbCost = 10;
        } else {
            titleRegion = MenuRes.uiAtlas.findRegion("zhanjiquankai");
            if (JalneTorGame.goumaiType > 0) {
                giftIcon = MenuRes.buttonAtlas.findRegion("libao1");
                priceIcon = MenuRes.uiAtlas.findRegion("jiage2");
            } else {
                giftIcon = MenuRes.buttonAtlas.findRegion("libao1");
                priceIcon = MenuRes.uiAtlas.findRegion("jiage1");
            }
            rmbCost = 20;
        }
        // The particle effect is created once and only reset on later builds, so it restarts from
        // the beginning each time the panel is shown.
        if (effect == null) {
            effect = new ParticleEffect(GameAssets.plightEffect);
        }
        effect.reset();
        recommendBg = MenuRes.buttonAtlas.findRegion("tuijiandi");
        background = MenuRes.buttonAtlas.findRegion("di");
        frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setOnClick(SoundId.sound_ui_close, new GiftCloseAction(this));
            addActor(closeButton);
        }
        // Y works out to 800 − 40 − 120 − 2 = 638, near the top right of the 480-wide panel.
        closeButton.setPosition(419f, 800f - 40 - 120 - 2);
        if (buyButton == null) {
            buyButton = new SpineActor(MenuRes.vjdlbGmSpine);
            if (JalneTorGame.isDrawRMB) {
                buyButton.setAnimation("action_0", true);
            } else {
                buyButton.setAnimation("action_2", true);
            }
            buyButton.addListener(new GiftBuyListener(this));
            buyButton.setSize(160, 49);
            addActor(buyButton);
        }
        // Centres the 160-wide button horizontally. With width 480 from `resetLayout`, x = 240 −
        // 80 = 160.
        buyButton.setPosition(getWidth() / 2f - buyButton.getWidth() / 2f, 150);
        if (wechatButton == null) {
            wechatButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")));
            wechatButton.addListener(new GiftPayListener(this));
            if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                wechatButton.setPosition(460 - wechatButton.getWidth(),  190);
            }
        }
        // The pay button is attached only while WeChat or Alipay is enabled and detached
        // otherwise. This lets later builds follow changes to those flags.
        if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
            addActor(wechatButton);
        } else {
            wechatButton.remove();
        }
        // The position is set again here because the one inside the creation block runs only on
        // the first build.
        if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
            wechatButton.setPosition(460 - wechatButton.getWidth(),  190);
        }
        // This sound is stopped by `GiftCloseAction` when the panel closes.
        if (mode == MODE_UNLOCK_PLANE) {
            AudioManager.playSound(SoundId.s_zhanjiquankai);
        }
    }

    public void setCallbacks(Runnable confirm, Runnable close) {
        onConfirm = confirm;
        onClose = close;
    }

    /**
     * Grants the reward table, marks the super box as bought and updates activities. It then
     * removes the entry buttons from the box and plane-select screens, detaches this panel and
     * shows a success message.
     */
    public void buySuperBox() {
        applyRewards(rewards);
        GameData.isBuySuperBox = true;
        ActivityManager.instance.update();
        GameController.instance.set(54, -1);
        GameController.instance.boxPanel.fanLiButton.remove();
        GameController.instance.planeSelect.superBoxButton.remove();
        this.remove();
        MessageDialog.instance.show("恭喜您成功购买超级大礼包!");
    }

    final static int MODE_GIFT = 0;
    final static int MODE_UNLOCK_PLANE = 1;
    public int pendingCell = -1;
    public int pendingSlot = -1;
    int rmbCost = 10;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1);
        GameFont.setColor(0xff, 0xff, 0xff, 0xff);
        // The full background is drawn under page 54 or game state 2. When both hold, it is drawn
        // twice.
        if (GameController.currentPage == 54) {
            batch.draw(background, 0, 0, 480, 800);
        }
        if (JalneTorGame.GAME_state == 2) {
            batch.draw(background, 0, 0, 480, 800);
        }
        // The main frame spans y 170 to 690, with the title frame (y 659) and title (y 666) drawn
        // above it.
        MenuRes.drawKuang(batch,getX()+10, getY() + 220-50, 460, 520);
        frame.draw(batch, getX() + getWidth() / 2f - 90, getY() + 655 - 46+50, 180, 44);
        batch.draw(titleRegion, getX() + getWidth() / 2f - titleRegion.getRegionWidth() / 2,
                getY() + 655 - 36+47);
        batch.draw(giftIcon, getX() + getWidth() / 2f - giftIcon.getRegionWidth() / 2, getY() + 236);
        effect.draw(batch);
        // The position is set after drawing, so a new position shows from the next frame. The
        // first frame uses whatever position the effect already had.
        effect.setPosition(240,  430);
        // With flag value 1, a scaled text line with the price for item 19 in yuan replaces the
        // price icon. Otherwise the icon is drawn only when `isDrawRMB` is set.
        if (JalneTorGame.offon_9_showRmb==1){
            GameFont.setColor(0xff, 0xff, 0xff, 0xff);
            GameFont.drawMultiLineScaled(0.8f,batch,JalneTorGame.jifei1+talkindata.getRMB(19)+"元，"+JalneTorGame.jifei2,
                    getX() + 240,  getY() + 120,0f,HAlignment.CENTER);
        }else {
            if (JalneTorGame.isDrawRMB) {
                batch.draw(priceIcon, getX() + getWidth() / 2f - giftIcon.getRegionWidth() / 2 + 10,
                        getY() + 226);
            }
        }
        // Children are drawn last, so the buttons sit above the frame, icons and effect.
        super.draw(batch, parentAlpha);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Keeps the particle effect animating at the same rate as the actors. It needs `build` to
        // have created `effect` first.
        effect.update(delta);
    }

    /**
     * Adds each amount to the counter matching its item id. Ids outside 40, 41, 5, 6 and 7 are
     * skipped without error.
     */
    private void applyRewards(int[][] rewards) {
        for (int i = 0; i < rewards.length; i++) {
            switch (rewards[i][0]) {
                case 40:// 护盾
                    GameData.addhudunNum(rewards[i][1]);
                    break;
                case 41:// 炸弹
                    GameData.addbombNum(rewards[i][1]);
                    break;
                case 5:
                    GameData.addjuanzhouNum(rewards[i][1]);
                    break;
                case 6:// 金币
                    GameData.addJinBi(rewards[i][1]);
                    break;
                case 7:// 钻石
                    GameData.addZuanShi(rewards[i][1]);
                    break;
            }
        }
    }


    /**
     * Buys every plane not yet owned, from index 1 up, so index 0 is never touched. The
     * plane-select refresh and unlock-button hiding run on each pass, owned or not. Afterwards the
     * panel is detached in state 2; otherwise the box and plane screens refresh their buttons. In
     * both cases the plane-box entry buttons are removed.
     */
    public void completePurchase() {
        for (int i = 1; i < GameData.dataFeiji.size; i++) {
            if (!GameData.dataFeiji.get(i).yongyou) {
                GameData.setBuyFeijiID(i, 0);
                GameData.buyFeiJi();
            }
            GameController.instance.planeSelect.refreshCurrentPlane();

            GameController.instance.planeSelect.hideUnlockButton();
        }
        if (JalneTorGame.GAME_state == 2) {
            this.remove();
        } else {
            GameController.instance.set(54, -1);
            GameController.instance.boxPanel.refreshButtons();
            GameController.instance.planeSelect.updateBoxButtons();
        }
        GameController.instance.planeSelect.planeBoxButton.remove();
        GameController.instance.boxPanel.planeButton.remove();
        ActivityManager.instance.update();
    }

    /**
     * Marks each unowned plane from index 1 as owned directly, without `buyFeiJi`. For each one it
     * also records an achievement step and a power value. `feijiID` is moved through each unlocked
     * plane for the refresh and then set to 3 whatever was unlocked.
     */
    public void unlockAllPlanes() {
        System.out.println("asdasdasdasdasd   View_UI.view_ui.GameLose_win_Type=="+ MainStage.instance.phase);
        for (int i = 1; i < GameData.dataFeiji.size; i++) {
            if (!GameData.dataFeiji.get(i).yongyou) {
                GameData.dataFeiji.get(i).yongyou = true;
                GameController.instance.planeSelect.hideUnlockButton();
                GameData.feijiID = i;
                GameController.instance.planeSelect.refreshCurrentPlane();
                GameData.setAddChengjiu(0, 1);
                GameData.setChengjiu(4, GameData.dataFeiji.get(i).getPower());
            }
        }
        GameData.feijiID = 3;
        // The rank panel's tip button is hidden only when `phase` is -1.
        if (MainStage.instance.phase != 1) {
            if (MainStage.instance.phase == -1) {
                if (MainStage.instance.rankPanel.tipButton != null) {
                    MainStage.instance.rankPanel.tipButton.setVisible(false);
                }
            }
        }
        this.remove();
        ActivityManager.instance.update();
    }

    /**
     * Starts a new `PayThread` that holds this panel. `GiftCloseAction` starts it after closing in
     * game state 2.
     */
    final void startPayThread() {
        new PayThread(this).start();
    }

    /**
     * Does nothing outside gift mode. `choice` 1 works on the coin tables and 2 on the diamond
     * tables. When no purchase type or SMS is set but WeChat or Alipay is open, it shows the VIP
     * screen and stores `payType`/`payParam` for it. Otherwise it sends the request directly. The
     * `close15` value picks a fixed request or, for 2, a tier sized to the shortfall.
     */
    final void sendPayRequest() {
        if (mode == MODE_GIFT) {
            if (choice == 1) {
                SendFinish.sendMenuType = 100;
                if (JalneTorGame.goumaiType == 0 && JalneTorGame.openDuanxin == 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0)) {
                    MainStage.instance.showVip();
                    PayPanel.payType = 0;
                    if (JalneTorGame.close15 == 0) {
                        PayPanel.payParam = 13;
                    } else if (JalneTorGame.close15 == 1) {
                        PayPanel.payParam = 14;
                    } else if (JalneTorGame.close15 == 2) {
                        // For `close15` 2, the shortfall is money minus the current balance. If
                        // the shortfall exceeds the index-1 tier it takes request 14. Otherwise it
                        // scans tiers from the last index down and takes the first tier larger
                        // than the shortfall. Example: shortfall 400, and tier 2 is the
                        // highest-index tier above 400; then payParam = 3 − 2 + 11 = 12. If no
                        // tier is larger, nothing is set.
                        if (money - GameData.getZuanShi()
                                > GameData.dataJinbi.get(1).num[0]) {
                            PayPanel.payParam = 14;
                        } else {
                            for (int i = GameData.dataZuanshi.size - 1; i >= 0; i--) {
                                if (money - GameData.getZuanShi() < GameData.dataJinbi.get(i).num[0]) {
                                    // Index 3 maps to 11 and index 0 to 14, so lower indices give
                                    // higher request numbers.
                                    PayPanel.payParam = 3 - i + 11;
                                    break;
                                }
                            }
                        }
                    } else if (JalneTorGame.close15 == 3) {
                        PayPanel.payParam = 12;
                    }
                } else if (JalneTorGame.close15 == 0) {

                    if (money - GameData.getJinBi()
                            > GameData.dataJinbi.get(1).num[0]) {
                        JalneTorGame.jalneTor.slistener.send(14);
                    } else {
                        JalneTorGame.jalneTor.slistener.send(13);
                    }
                } else if (JalneTorGame.close15 == 1) {
                    JalneTorGame.jalneTor.slistener.send(14);
                } else if (JalneTorGame.close15 == 2) {
                    if (money - GameData.getJinBi()
                            > GameData.dataJinbi.get(1).num[0]) {
                        JalneTorGame.jalneTor.slistener.send(14);
                    } else {
                        for (int i = GameData.dataZuanshi.size - 1; i >= 0; i--) {
                            if (money - GameData.getJinBi()
                                    < GameData.dataJinbi.get(i).num[0]) {
                                JalneTorGame.jalneTor.slistener.send(3 - i + 11);
                                break;
                            }
                        }
                    }
                } else if (JalneTorGame.close15 == 3) {
                    JalneTorGame.jalneTor.slistener.send(12);
                }
            } else if (choice == 2) {
                SendFinish.sendMenuType = 100;
                if (JalneTorGame.goumaiType == 0 && JalneTorGame.openDuanxin == 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0)) {
                    MainStage.instance.showVip();
                    PayPanel.payType = 1;
                    if (JalneTorGame.close15 == 0) {
                        PayPanel.payParam = 9;
                    } else if (JalneTorGame.close15 == 1) {
                        PayPanel.payParam = 10;
                    } else if (JalneTorGame.close15 == 2) {
                        if (money - GameData.getZuanShi() > GameData.dataZuanshi.get(1).num[0]) {
                            PayPanel.payParam = 10;
                        } else {
                            for (int i = GameData.dataZuanshi.size - 1; i >= 0; i--) {
                                if (money - GameData.getZuanShi()
                                        < GameData.dataZuanshi.get(i).num[0]) {
                                    // Same mapping shifted for diamonds: index 3 gives 7 and index
                                    // 0 gives 10.
                                    PayPanel.payParam = 3 - i + 7;
                                    break;
                                }
                            }
                        }
                    } else if (JalneTorGame.close15 == 3) {
                        PayPanel.payParam = 8;
                    }
                } else if (JalneTorGame.close15 == 0) {
                    JalneTorGame.jalneTor.slistener.send(9);
                } else if (JalneTorGame.close15 == 1) {
                    JalneTorGame.jalneTor.slistener.send(10);
                } else if (JalneTorGame.close15 == 2) {
                    if (money - GameData.getZuanShi() > GameData.dataZuanshi.get(1).num[0]) {
                        PayPanel.payParam = 10;
                    } else {
                        for (int i = GameData.dataZuanshi.size - 1; i >= 0; i--) {
                            if (money - GameData.getZuanShi()
                                    < GameData.dataZuanshi.get(i).num[0]) {
                                JalneTorGame.jalneTor.slistener.send(3 - i + 7);
                                break;
                            }
                        }
                    }
                } else if (JalneTorGame.close15 == 3) {
                    JalneTorGame.jalneTor.slistener.send(8);
                }
            }
            // Cleared so a second call without a new `setPurchase` sends nothing.
            choice=0;
        }
    }
}
