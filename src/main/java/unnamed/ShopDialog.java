/*
 * Builds a full-screen 480 by 800 shop dialog whose contents depend on the static shopType, which
 * must be set before build(). build() first counts affordable upgrades, then loads atlas regions,
 * replaces the ShopPanel content and recreates the two upgrade button and slot pairs. It creates
 * the remaining buttons once for reuse, detaches them all and re-adds only those this shopType
 * needs, and then refreshUpgradeSlots decides which upgrade pairs appear. Listener and task
 * objects receive this dialog as their owner. buyTili, buyJinbi and buyZuanshi credit GameData,
 * the last two choosing the pack by the static payIndex, then show a message and refresh
 * ActivityManager.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.SendFinish;

public class ShopDialog extends Group implements Disposable {
    /**
     * Parent for every button in the dialog; build() detaches the old ShopPanel and makes a new
     * one on each call, then adds it at x 60.
     */
    Group content;
    private CloseButton closeButton;
    NinePatch titleFrame;
    TextureRegion tipImage;
    TextureRegion dianImage;
    /**
     * Created on the first build() only and reused; the index matches payKeysA and payKeysB, and
     * build() shows at most one of them per shopType.
     */
    SpineActor[] buyButtons;
    TextureRegion tuijianBg;
    TextureRegion[] feijiImages;
    /**
     * Paired by index with upgradeSlots; both arrays are thrown away and rebuilt on every build(),
     * and the actors go straight onto this dialog rather than into content.
     */
    SpineActor[] upgradeButtons;
    TextureRegion yiyongyouImage;
    TextureRegion zuanshiImage;
    TextureRegion[] shopImages;
    Image chaolianjieImage;
    TextureRegion xianImage;
    TextureRegion background;
    TextureRegion[] buyIcons;
    NinePatch infoFrame;
    TextureRegion[] goumaiImages;
    TextureRegion xunbaoImage;
    TextureRegion tiaozhanImage;
    TextureRegion hongdianImage;
    CloseButton yesButton;
    CloseButton noButton;
    CloseButton forceButton;
    SpineActor leftButton;
    SpineActor rightButton;
    /**
     * Set to 30 by initLayout when openWeixin or openZhifubao is positive, otherwise left
     * unchanged.
     */
    int delayFrames;
    /**
     * Copy of GameData.vipLv, clamped in build() to the last dataVip index.
     */
    int vipLevel;
    boolean dirty;
    CloseButton[] upgradeSlots;
    /**
     * This count and upgradeSteps are recomputed by countUpgrades and stay 0 unless shopType is 4.
     */
    int zhuangbeiCount;
    int upgradeSteps;
    /**
     * Downward shift used for shopType 1 and 2: the close button goes to y 628 - 135 = 493 and the
     * buy button to 440 - 135 = 305.
     */
    int yOffset = 135;
    /**
     * Selects the layout, header image and stat events in build() and reportStat;
     * StatsClickListener also reads it.
     */
    public static int shopType;
    /**
     * Animation suffixes for buyButtons[i]. payKeysA is used when JalneTorGame.isDrawRMB is true,
     * otherwise payKeysB, at the same index.
     */
    int[] payKeysA = new int[]{3, 2, 4, 8};
    int[] payKeysB = new int[]{6, 5, 7, 1};
    String[] messages = new String[]{"体力已用光！", "可立即补满或等待恢复！", "提升VIP等级可补满体力，且每日可免费领取：", "限时特惠，豪享特权！", "购买7500金币，加送1000金币！", "购买15000金币，加送2500金币！", "购买750钻石，加送100钻石！", "购买1500钻石，加送250钻石！", "挑战次数已用尽！", "可等待次日重置，或提升VIP等级", "战斗力不足，是否提升战斗力之后进入关卡？", "升级战机或装备可提升战斗力", "更换高等级高品质的装备，可显著提升战斗力", "挑战次数每日更新,且无法叠加,当日的挑战次数未用完,是否退出游戏？"};
    /**
     * Pack choice for buyJinbi and buyZuanshi: 0 to 3 map to table rows 3 down to 0, and any other
     * value credits nothing but still shows the success message.
     */
    public static int payIndex;

    public void init() {
    }

    /**
     * Sizes the dialog to the same 480 by 800 area that draw fills with the background.
     */
    public void initLayout() {
        this.setSize(480.0F, 800.0F);
        if ((JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0)) {
            this.delayFrames = 30;
        }
    }

    /**
     * Only for shopType 4: zhuangbeiCount is the number of equipment slots on the current plane
     * holding an id above -1, and upgradeSteps is how many levels from feiji.lv onward the current
     * gold can pay for in a row. Example: lv 2, lvMax 6, costs 100, 200 and 300 against 350 gold
     * give running totals 100, 300, 600, so upgradeSteps is 2.
     */
    public void countUpgrades() {
        this.upgradeSteps = 0;
        this.zhuangbeiCount = 0;
        if (shopType == 4) {
            DataFeiji feiji = GameData.dataFeiji.get(GameData.feijiID);
            for(int i = 0; i < feiji.zhuangbeiID.length; i++) {
                if (feiji.zhuangbeiID[i] > -1) {
                    ++this.zhuangbeiCount;
                }
            }
            int gold = 0;
            // A plane at lvMax - 1 or above gets upgradeSteps 0 without any summing.
            if (feiji.lv < feiji.lvMax - 1) {
                for(int i = feiji.lv; i < feiji.lvMax; i++) {
                    gold += feiji.getJinbishengji(i);
                    // The break comes before the increment, so a level counts only when the
                    // running total fits; a total equal to the gold still counts.
                    if (gold > GameData.getJinBi()) {
                        break;
                    }
                    ++this.upgradeSteps;
                }
            }
        }
    }

    /**
     * May be called again on the same instance: content and the upgrade pairs are rebuilt, while
     * the close, buy, yes, no, force, left and right buttons keep their first listeners and
     * animations, so later changes to isDrawRMB or buyTiliType don't reach the buy buttons.
     */
    public void build() {
        this.countUpgrades();
        this.dirty = false;
        this.vipLevel = GameData.vipLv;
        // Example: vipLv 12 with 10 dataVip rows gives vipLevel 9, a valid index.
        if (this.vipLevel >= GameData.dataVip.size) {
            this.vipLevel = GameData.dataVip.size - 1;
        }

        this.setSize(480.0F, 800.0F);
        this.tuijianBg = MenuRes.uiAtlas.findRegion("tuijiandi1");
        this.feijiImages = new TextureRegion[4];

        for(int i = 0; i < this.feijiImages.length; i++) {
            // Only feiji 0 comes from buttonAtlas; the rest come from uiAtlas.
            if (i == 0) {
                this.feijiImages[i] = MenuRes.buttonAtlas.findRegion("feiji", i);
            } else {
                this.feijiImages[i] = MenuRes.uiAtlas.findRegion("feiji", i);
            }
        }

        int i;
        // Old pairs lose their listeners and leave the stage before the arrays are dropped, so the
        // dropped actors hold no listener back to this dialog.
        if (this.upgradeSlots != null) {
            for(i = 0; i < this.upgradeSlots.length; i++) {
                this.upgradeButtons[i].clearListeners();
                this.upgradeButtons[i].remove();
                this.upgradeSlots[i].clearListeners();
                this.upgradeSlots[i].remove();
            }

            this.upgradeSlots = null;
            this.upgradeButtons = null;
        }

        // Always true at this point, so fresh pairs are made on every call.
        if (this.upgradeSlots == null) {
            this.upgradeSlots = new CloseButton[2];
            this.upgradeButtons = new SpineActor[2];

            for(i = 0; i < this.upgradeSlots.length; i++) {
                this.upgradeButtons[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
                this.upgradeButtons[i].setSize(63.0F, 63.0F);
                this.upgradeButtons[i].setAnimation("action_0", true);
                this.upgradeSlots[i] = new CloseButton(MenuRes.uiAtlas.findRegions("zhuangbei"));
                // Index i becomes UpgradeBuyListener's slot: 0 selects the recommended plane, 1
                // the recommended equipment.
                this.upgradeButtons[i].addListener(new UpgradeBuyListener(this, SoundId.sound_ui_level_start, i));
                this.upgradeSlots[i].setAction(SoundId.sound_ui_level_start, new AutoSelectTask(this,i));
            }
        }

        this.zuanshiImage = MenuRes.buttonAtlas.findRegion("zuanshi1");
        this.hongdianImage = MenuRes.uiAtlas.findRegion("hongdian1");
        this.background = MenuRes.uiAtlas.findRegion("di");
        this.infoFrame = new NinePatch(MenuRes.buttonAtlas.findRegion("xinxidi"), 9, 9, 8, 8);
        this.titleFrame = new NinePatch(MenuRes.buttonAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.dianImage = MenuRes.buttonAtlas.findRegion("dian");
        this.xianImage = MenuRes.buttonAtlas.findRegion("xian", 1);
        this.xunbaoImage = MenuRes.uiAtlas.findRegion("xunbaotisheng");
        this.tiaozhanImage = MenuRes.uiAtlas.findRegion("tiaozhantisheng");
        this.yiyongyouImage = MenuRes.buttonAtlas.findRegion("yiyongyou");
        this.goumaiImages = new TextureRegion[9];

        for(i = 0; i < this.goumaiImages.length; i++) {
            this.goumaiImages[i] = MenuRes.uiAtlas.findRegion("goumaiImage", i);
        }

        this.buyIcons = new TextureRegion[5];
        this.buyIcons[0] = MenuRes.buttonAtlas.findRegion("buy0-0");
        this.buyIcons[1] = MenuRes.buttonAtlas.findRegion("buy1-0");
        this.buyIcons[2] = MenuRes.buttonAtlas.findRegion("juanzhouda");
        this.buyIcons[3] = MenuRes.buttonAtlas.findRegion("chengjiubaohu");
        this.buyIcons[4] = MenuRes.buttonAtlas.findRegion("chengjiuzhadan");
        this.shopImages = new TextureRegion[7];

        for(i = 0; i < this.shopImages.length; i++) {
            this.shopImages[i] = MenuRes.uiAtlas.findRegion("shop" + i);
        }

        // Picks the header image and logs an opening event per type; 5 and 6 log nothing, and any
        // other value keeps the previous tipImage.
        switch(shopType) {
            case 0:
                this.tipImage = MenuRes.buttonAtlas.findRegion("buchongtili");
                JalneTorGame.statisticsService.onEvent(8, null);
                break;
            case 1:
                this.tipImage = MenuRes.buttonAtlas.findRegion("buchongjinbi");
                JalneTorGame.statisticsService.onEvent(9, null);
                break;
            case 2:
                this.tipImage = MenuRes.buttonAtlas.findRegion("buchongzuanshi");
                JalneTorGame.statisticsService.onEvent(10, null);
                break;
            case 3:
                this.tipImage = MenuRes.buttonAtlas.findRegion("buchongtiaozhan");
                JalneTorGame.statisticsService.onEvent(17, null);
                break;
            case 4:
                this.tipImage = MenuRes.buttonAtlas.findRegion("buchongzhanli");
                JalneTorGame.statisticsService.onEvent(19, null);
                break;
            case 5:
                this.tipImage = MenuRes.buttonAtlas.findRegion("tuichuyouxi");
                break;
            case 6:
                this.tipImage = MenuRes.buttonAtlas.findRegion("xunbaojuanbuzu");
        }

        // Detaching first keeps repeated builds from stacking old panels on this group.
        if (this.content != null) {
            this.content.remove();
        }

        this.content = new ShopPanel(this);
        // The close button is created once, but its position is set on every call because shopType
        // may have changed.
        if (this.closeButton == null) {
            this.closeButton = new CloseButton(MenuRes.uiAtlas.findRegion("close"));
            this.closeButton.setAction(SoundId.sound_ui_close, new PurchaseFinishTask(this));
        }

        if (shopType != 1 && shopType != 2) {
            this.closeButton.setPosition(309.0F, 608.0F);
        } else {
            this.closeButton.setPosition(309.0F, (float)(628 - this.yOffset));
        }

        if (this.buyButtons == null) {
            this.buyButtons = new SpineActor[4];

            for(i = 0; i < this.buyButtons.length; i++) {
                this.buyButtons[i] = new SpineActor(MenuRes.goumaiziyuanSpine);
                this.buyButtons[i].clearListeners();
                this.buyButtons[i].setSize(107.0F, 36.0F);
                // Example: with buyTiliType 0 and isDrawRMB true, button 0 plays action_3 and
                // button 1 action_2; with isDrawRMB false they play action_6 and action_5. A
                // buyTiliType above 0 overrides only button 0, to action_0.
                if (i == 0) {
                    if (JalneTorGame.buyTiliType > 0) {
                        this.buyButtons[i].setAnimation("action_0", true);
                    } else if (JalneTorGame.isDrawRMB) {
                        this.buyButtons[i].setAnimation("action_" + this.payKeysA[i], true);
                    } else {
                        this.buyButtons[i].setAnimation("action_" + this.payKeysB[i], true);
                    }
                } else if (JalneTorGame.isDrawRMB) {
                    this.buyButtons[i].setAnimation("action_" + this.payKeysA[i], true);
                } else {
                    this.buyButtons[i].setAnimation("action_" + this.payKeysB[i], true);
                }

                this.buyButtons[i].addListener(new ShopButtonListener(this,i));
            }
        }

        if (this.chaolianjieImage == null) {
            this.chaolianjieImage = new Image(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
            this.chaolianjieImage.addListener(new PayButtonListener2(this));
        }

        if (this.yesButton == null) {
            this.yesButton = new CloseButton(MenuRes.uiAtlas.findRegion("yes"));
            this.yesButton.setAction(new ExitGameRunnable(this));
        }

        if (this.noButton == null) {
            this.noButton = new CloseButton(MenuRes.uiAtlas.findRegion("no"));
            this.noButton.setAction(new ResetStateRunnable(this));
        }

        if (this.forceButton == null) {
            this.forceButton = new CloseButton(MenuRes.uiAtlas.findRegion("qiangxingchuangguan"));
            this.forceButton.setAction(new EnterStateRunnable(this));
        }

        if (this.leftButton == null) {
            this.leftButton = new SpineActor(MenuRes.sjzjSpine);
            this.leftButton.setSize(110.0F, 45.0F);
            this.leftButton.setAnimation("action_0", true);
            this.leftButton.addListener(new StatsClickListener(this));
        }

        if (this.rightButton == null) {
            this.rightButton = new SpineActor(MenuRes.sjzbSpine);
            this.rightButton.setSize(110.0F, 45.0F);
            this.rightButton.setAnimation("action_0", true);
            this.rightButton.addListener(new EquipPickListener(this));
        }

        // Every reusable actor is detached before this shopType's set is added, so buttons from an
        // earlier type don't linger; closeButton goes back for every type.
        for(i = 0; i < this.buyButtons.length; i++) {
            this.buyButtons[i].remove();
        }

        this.chaolianjieImage.remove();
        this.yesButton.remove();
        this.noButton.remove();
        this.forceButton.remove();
        this.leftButton.remove();
        this.rightButton.remove();
        this.closeButton.remove();
        this.content.addActor(this.closeButton);
        switch(shopType) {
            case 0:
                // Past the last VIP row, buyButtons[0] is shown at y 440; otherwise buyButtons[3]
                // is shown at y 290, with the chaolianjie image lower as well.
                if (GameData.vipLv >= GameData.dataVip.size) {
                    this.buyButtons[0].setPosition(127.0F, 440.0F);
                    this.content.addActor(this.buyButtons[0]);
                    if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                        this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                        // Offsetting by the image width puts its right edge at x 340.
                        this.chaolianjieImage.setPosition(340.0F - this.chaolianjieImage.getWidth(), 405.0F);
                        // With goumaiType other than 0 the image stays detached even though its
                        // drawable and position were set.
                        if (JalneTorGame.goumaiType == 0) {
                            this.content.addActor(this.chaolianjieImage);
                        }
                    }
                } else {
                    this.buyButtons[3].setPosition(127.0F, 290.0F);
                    this.content.addActor(this.buyButtons[3]);
                    if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                        this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                        this.chaolianjieImage.setPosition(350.0F - this.chaolianjieImage.getWidth(), 275.0F);
                        if (JalneTorGame.goumaiType == 0) {
                            this.content.addActor(this.chaolianjieImage);
                        }
                    }
                }
                break;
            case 1:
                this.buyButtons[1].setPosition(127.0F, (float)(440 - this.yOffset));
                this.content.addActor(this.buyButtons[1]);
                if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                    this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                    this.chaolianjieImage.setPosition(340.0F - this.chaolianjieImage.getWidth(), (float)(405 - this.yOffset));
                    if (JalneTorGame.goumaiType == 0) {
                        this.content.addActor(this.chaolianjieImage);
                    }
                }
                break;
            case 2:
                this.buyButtons[2].setPosition(127.0F, (float)(440 - this.yOffset));
                this.content.addActor(this.buyButtons[2]);
                if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                    this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                    this.chaolianjieImage.setPosition(340.0F - this.chaolianjieImage.getWidth(), (float)(405 - this.yOffset));
                    if (JalneTorGame.goumaiType == 0) {
                        this.content.addActor(this.chaolianjieImage);
                    }
                }
                break;
            case 3:
                // At or past the last VIP row this type adds no buy button, leaving only the close
                // button.
                if (GameData.vipLv < GameData.dataVip.size) {
                    this.buyButtons[3].setPosition(127.0F, 290.0F);
                    this.content.addActor(this.buyButtons[3]);
                    if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                        this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                        this.chaolianjieImage.setPosition(350.0F - this.chaolianjieImage.getWidth(), 275.0F);
                        if (JalneTorGame.goumaiType == 0) {
                            this.content.addActor(this.chaolianjieImage);
                        }
                    }
                }
                break;
            // Types 4 and 5 show no buy button; 4 shows the force, left and right buttons and 5
            // the yes and no pair.
            case 4:
                this.forceButton.setPosition(119.0F, 375.0F);
                this.content.addActor(this.forceButton);
                this.leftButton.setPosition(59.0F, 320.0F);
                this.content.addActor(this.leftButton);
                this.rightButton.setPosition(194.0F, 320.0F);
                this.content.addActor(this.rightButton);
                break;
            case 5:
                this.yesButton.setPosition(70.0F, 315.0F);
                this.content.addActor(this.yesButton);
                this.noButton.setPosition(205.0F, 315.0F);
                this.content.addActor(this.noButton);
                break;
            case 6:
                this.buyButtons[3].setPosition(127.0F, 290.0F);
                this.content.addActor(this.buyButtons[3]);
                if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
                    this.chaolianjieImage.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("chaolianjie")));
                    this.chaolianjieImage.setPosition(350.0F - this.chaolianjieImage.getWidth(), 275.0F);
                    if (JalneTorGame.goumaiType == 0) {
                        this.content.addActor(this.chaolianjieImage);
                    }
                }
        }

        this.addActor(this.content);
        this.content.setPosition(60.0F, 0.0F);
        // Runs after content is added; any upgrade actors it adds go onto this dialog, so they are
        // drawn above content.
        this.refreshUpgradeSlots();
    }

    /**
     * Upgrade pairs appear only when zhandoulibuzu is positive and shopType is 4; this branch uses
     * upgradeButtons and upgradeSlots without null checks, so build() must have run first. Slot 0
     * with its button shows while getFeijiAll is false for the level, and slot 1 while
     * getZhuangbeiAll is false.
     */
    public void refreshUpgradeSlots() {
        int modelId;
        if (JalneTorGame.zhandoulibuzu > 0 && shopType == 4) {
            // modelId is the current levelIndex and keys the dataTuijian row and both getFeijiAll
            // and getZhuangbeiAll.
            modelId = GameController.instance.levelInfo.levelIndex;
            if (GameController.instance.levelInfo.recommendedPlane > -1 || GameController.instance.levelInfo.recommendedEquip > -1) {
                // recommendedPlane picks button 0's animation, e.g. a value of 2 plays action_2.
                this.upgradeButtons[0].setAnimation("action_" + GameController.instance.levelInfo.recommendedPlane, true);
                // The second button's animation comes from the dataTuijian row's id2, not from
                // recommendedEquip.
                this.upgradeButtons[1].setAnimation("action_" + GameData.dataTuijian.get(modelId).id2, true);
                this.addActor(this.upgradeButtons[0]);
                this.addActor(this.upgradeButtons[1]);
            } else {
                // The check below can attach these buttons again, with whatever animation they
                // last had.
                this.upgradeButtons[0].remove();
                this.upgradeButtons[1].remove();
                this.removeUpgradeSlots();
            }

            if (!GameData.getZhuangbeiAll(modelId) || !GameData.getFeijiAll(modelId)) {
                if (!GameData.getFeijiAll(modelId)) {
                    this.addActor(this.upgradeSlots[0]);
                    this.addActor(this.upgradeButtons[0]);
                } else {
                    this.upgradeSlots[0].remove();
                }

                if (!GameData.getZhuangbeiAll(modelId)) {
                    this.addActor(this.upgradeSlots[1]);
                    this.addActor(this.upgradeButtons[1]);
                } else {
                    this.upgradeSlots[1].remove();
                }
            } else {
                this.removeUpgradeSlots();
            }
        } else {
            // upgradeButtons may still be null if build() has not run, hence the check.
            if (this.upgradeButtons != null) {
                this.upgradeButtons[0].remove();
                this.upgradeButtons[1].remove();
            }

            this.removeUpgradeSlots();
        }

    }

    /**
     * Detaches only the two slots and leaves the paired buttons as they are; does nothing before
     * build() has created the slots.
     */
    public void removeUpgradeSlots() {
        if (this.upgradeSlots != null) {
            this.upgradeSlots[0].remove();
            this.upgradeSlots[1].remove();
        }
    }

    /**
     * Does nothing unless vipLv is 0. It sets SendFinish.sendMenuType to 1 and payType and
     * payParam to 4, then requests payment through sendZhiFuBao if openZhifubao is positive, else
     * sendWeiXin if openWeixin is positive, else shows panel 57.
     */
    final void sendVipPay() {
        if (GameData.vipLv == 0) {
            SendFinish.sendMenuType = 1;
            PayPanel.payType = 4;
            PayPanel.payParam = 4;
            if (JalneTorGame.openZhifubao > 0) {
                JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
            } else if (JalneTorGame.openWeixin > 0) {
                JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
            } else {
                GameController.instance.showPanel(57);
            }
        }
    }

    /**
     * Logs a per-type event: 12, 13, 14 and 18 for shopType 0 to 3; other types log nothing.
     */
    final void reportStat() {
        switch(shopType) {
            case 0:
                JalneTorGame.statisticsService.onEvent(12, null);
                break;
            case 1:
                JalneTorGame.statisticsService.onEvent(13, null);
                break;
            case 2:
                JalneTorGame.statisticsService.onEvent(14, null);
                break;
            case 3:
                JalneTorGame.statisticsService.onEvent(18, null);
        }

    }

    /**
     * Returns the first equipment slot of the current plane whose dataBeibao entry has yongyou and
     * zhuangbei set and lv below lvMax - 1, e.g. lv 3 with lvMax 5 qualifies but lv 4 doesn't.
     * Returns 0 when nothing qualifies, the same value as a match in slot 0.
     */
    public int findUpgradeableSlot() {
        DataFeiji feiji = GameData.dataFeiji.get(GameData.feijiID);
        boolean found = false;
        int result = 0;

        for(int i = 0; i < feiji.zhuangbeiID.length; i++) {
            if (feiji.zhuangbeiID[i] > -1) {
                // The inner loop only matches the entry whose index j equals the slot's id, so it
                // amounts to a lookup by id over all of dataBeibao.
                for(int j = 0; j < GameData.dataBeibao.size; j++) {
                    DataBeibao zhuangbei = GameData.dataBeibao.get(j);
                    if (zhuangbei.yongyou && zhuangbei.zhuangbei && feiji.zhuangbeiID[i] == j && zhuangbei.lv < zhuangbei.getItem().lvMax - 1) {
                        result = i;
                        found = true;
                        break;
                    }
                }

                if (found) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Refills to tiliMax and clears tiliTime, then calls set(52, -1); payIndex is not used.
     */
    public void buyTili() {
        GameData.setInitTiLi(GameData.tiliMax);
        GameData.tiliTime = 0L;
        MessageDialog.instance.show("体力购买成功");
        ActivityManager.instance.refresh();
        GameController.instance.set(52, -1);
    }

    public void buyJinbi() {
        // The mapping is reversed: payIndex 0 credits num[0] of row 3, and payIndex 3 that of row
        // 0.
        switch(payIndex) {
            case 0:
                GameData.addJinBi(GameData.dataJinbi.get(3).num[0]);
                break;
            case 1:
                GameData.addJinBi(GameData.dataJinbi.get(2).num[0]);
                break;
            case 2:
                GameData.addJinBi(GameData.dataJinbi.get(1).num[0]);
                break;
            case 3:
                GameData.addJinBi(GameData.dataJinbi.get(0).num[0]);
        }

        MessageDialog.instance.show("金币购买成功");
        ActivityManager.instance.refresh();
        GameController.instance.set(52, -1);
    }

    public void buyZuanshi() {
        switch(payIndex) {
            case 0:
                GameData.addZuanShi(GameData.dataZuanshi.get(3).num[0]);
                // Each case also passes the same amount to setAddChengjiu with id 8.
                GameData.setAddChengjiu(8, GameData.dataZuanshi.get(3).num[0]);
                break;
            case 1:
                GameData.addZuanShi(GameData.dataZuanshi.get(2).num[0]);
                GameData.setAddChengjiu(8, GameData.dataZuanshi.get(2).num[0]);
                break;
            case 2:
                GameData.addZuanShi(GameData.dataZuanshi.get(1).num[0]);
                GameData.setAddChengjiu(8, GameData.dataZuanshi.get(1).num[0]);
                break;
            case 3:
                GameData.addZuanShi(GameData.dataZuanshi.get(0).num[0]);
                GameData.setAddChengjiu(8, GameData.dataZuanshi.get(0).num[0]);
        }

        MessageDialog.instance.show("钻石购买成功");
        ActivityManager.instance.refresh();
        // When GAME_state is 2 the dialog removes itself instead of calling set(52, -1).
        if (JalneTorGame.GAME_state == 2) {
            this.remove();
        } else {
            GameController.instance.set(52, -1);
        }
    }

    public void upgradeVip() {
        // The VIP panel is refreshed before panel 39 is shown, so it opens with the current state.
        GameController.instance.vipPanel.refreshVipState();
        GameController.instance.showPanel(39);
        GameController.instance.set(52, -1);
        MessageDialog.instance.show("提升VIP等级成功");
    }

    @Override
    public void draw(Batch sb, float pt) {
        // Resets the batch colour to opaque white so the background is drawn untinted, and draws
        // it stretched to 480 by 800 before the children, which therefore sit on top.
        sb.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        sb.draw(this.background, 0.0F, 0.0F, 480.0F, 800.0F);
        super.draw(sb, pt);
    }

    @Override
    public void dispose() {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
