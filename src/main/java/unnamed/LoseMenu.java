/*
 * Builds and draws the full-screen result panel shown after a failed run, with layouts chosen by
 * GameState2.instance.getCombo(): values 0 and 1 share one, 2 and 4 share another, 3 has its own,
 * and other values add no layout content. init must run first, because it creates the buttons,
 * number displays and panels once and reloads the atlas regions; openLose then clears the
 * children, picks regions, positions and numbers for the stored state and makes the group visible.
 * draw paints the background and child actors, then hand-draws the state's texts and icons from
 * the regions openLose chose. For state 3 the score is uploaded when networked, and the
 * onNetworkError, onUploadFailed and onUploadSuccess callbacks update the message, the rank
 * displays and the item list. exitAndProceed, reached through the next button, hides and detaches
 * the menu and starts a load whose arguments depend on the same state.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.DataGuanqia;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

import java.util.Date;

public class LoseMenu extends Group implements Disposable {
    /**
     * Set false by init and true once openLose has finished laying out the panel.
     */
    boolean shown = false;
    /**
     * Copied from GameData.resultScore in openLose state 3 and in onUploadSuccess;
     * drawActivityLose uses it to pick which number displays to draw, and -1 draws only the score.
     */
    private int resultType;
    /**
     * Copy of GameState2.instance.getCombo() taken by openLose; drawContent and exitAndProceed
     * both branch on it, so the drawn layout and the load started on exit always come from the
     * same value.
     */
    int state;
    /**
     * Static, so it outlives this instance: goToUpgrade stores 1 for choice 0 and 2 for choice 1,
     * and init resets it to 0.
     */
    public static int lastAction;
    private SpineActor actionAnim;
    
    // Regions
    private TextureRegion background;
    private TextureRegion titleRegion;
    private TextureRegion rewardRegion;
    private TextureRegion rewardIcon;
    private TextureRegion rewardFrame;
    
    // Images/Widgets
    private Image titleImage;
    private TextureRegion titleTxtRegion;
    private Image powerUp0;
    private Image powerUp1;
    private Image powerUp2;
    private Image powerUp3;
    public RecommendPanel itemList;
    public UnlockPopup resultDataBox;
    private CloseButton nextButton;
    private SpineActor leftButton;
    private SpineActor rightButton;

    // UI Resources
    private TextureRegion lineRegion;
    private NinePatch txtPatch;
    /**
     * Incremented only when openLose takes the level layout, states 0 and 1.
     */
    private int openCount = 0;
    /**
     * drawChallengeLose draws the first entry inside the box built by drawTip.
     */
    final String[] tips = {
        "购买更牛逼的战机，可有效增强战斗力",
        "提升战机等级，能够提高战机攻击力",
        "升级装备能够提供大量属性，增加战斗力",
        "更高的装备品质能够带来更多的战斗力成长"
    };
    private TextureRegion moneyIcon;
    private TextureRegion chengIcon;
    /**
     * Text set by onNetworkError or onUploadFailed; drawActivityLose draws it only while
     * showMessage is true, and openLose and onUploadSuccess clear that flag.
     */
    private String message = "";
    private boolean showMessage = false;
    /**
     * When true on exit from state 0 or 1, exitAndProceed first copies
     * PlaneSelectPanel.currentPlane into GameData.feijiID; init clears it.
     */
    public boolean retryFlag = false;
    private Image restLinkImage;
    /**
     * Both counters are recomputed by countUpgrades on every openLose: levels the current gold can
     * pay for, and occupied equipment slots of the current plane.
     */
    int upgradeCount = 0;
    int equippedCount = 0;
    NumberDisplay scoreNum;
    NumberDisplay rankNum;
    NumberDisplay oldRankNum;
    /**
     * True while a state 3 upload result is pending; drawActivityLose hides the rank displays
     * until onUploadSuccess clears it.
     */
    private boolean isNetworkResult;
    TextureRegion redDotRegion;
    /**
     * Created by showPlaneUnlock and added to the game stage rather than to this group, so
     * clearing or removing this menu leaves it in place; hidePlaneTip takes it down.
     */
    PlaneUnlockDialog planeTip;
    // Offer views that SuperGiftPanel and EquipmentGiftPanel switch off once bought; this menu adds
    // neither.
    public Image tipButton = new Image();
    public Image tryOnView = new Image();

    public void prepare() {
    }
    
    /**
     * Must run before openLose, which uses the buttons, number displays and item list created
     * here; safe to call again, since only missing widgets are built.
     */
    public void init() {
        this.setBounds(0.0F, 0.0F, 480.0F, 800.0F);
        
        this.background = GameAssets.publicResAtlas.findRegion("tm");
        
        this.titleImage = new Image(GameResources.uiAtlas.findRegion("ui-lose-top"));
        this.titleTxtRegion = GameResources.uiAtlas.findRegion("ui-lose-txt");
        this.lineRegion = GameResources.uiAtlas.findRegion("ui-lose-line");
        // The four numbers are the fixed left, right, top and bottom borders, so drawing the patch
        // at 350x235 or 350x100 stretches only its middle.
        this.txtPatch = new NinePatch(GameResources.uiAtlas.findRegion("ui-lose-txtk"), 9, 9, 7, 7);
        this.redDotRegion = MenuRes.buttonAtlas.findRegion("hongdian1");
        // Each widget below is built on the first init only and reused after; the regions above
        // are fetched again on every call.
        if (this.nextButton == null) {
            this.nextButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-win-next"));
            // A click runs exitAndProceed through LoseMenuExitTask.
            this.nextButton.setClickAction(new LoseMenuExitTask(this));
        }

        if (this.powerUp0 == null) {
            this.powerUp0 = new Image(GameResources.uiAtlas.findRegion("ui-lose-powerup0"));
            this.powerUp0.addListener(new EmptyClickListener(this));
        }

        if (this.powerUp1 == null) {
            this.powerUp1 = new Image(GameResources.uiAtlas.findRegion("ui-lose-powerup1"));
            this.powerUp1.addListener(new IdleClickListener(this));
        }

        if (this.powerUp2 == null) {
            this.powerUp2 = new Image(GameResources.uiAtlas.findRegion("ui-lose-powerup2"));
            this.powerUp2.addListener(new NoopClickListener(this));
        }

        if (this.powerUp3 == null) {
            this.powerUp3 = new Image(GameResources.uiAtlas.findRegion("ui-lose-powerup3"));
            this.powerUp3.addListener(new PassiveClickListener(this));
        }
             
        if (this.actionAnim == null) {
            this.actionAnim = new SpineActor(GameResources.settlementAnimation);
        }
        // openLose state 3 switches this animation, so each init sets it back to action_0.
        this.actionAnim.setAnimation("action_0", true);
        // The three displays are created together, so a null scoreNum means all three still need
        // building.
        if (this.scoreNum == null) {
            this.scoreNum = new NumberDisplay(Anchor.Middle_Top);
            this.rankNum = new NumberDisplay(Anchor.Middle_Top);
            this.oldRankNum = new NumberDisplay(Anchor.Middle_Top);
        }
        if (this.restLinkImage == null) {
            this.restLinkImage = new Image(GameResources.uiAtlas.findRegion("ui-lose-restlink"));
            this.restLinkImage.addListener(new RefreshClickListener(this));
        }
        
        if (this.leftButton == null) {
        	this.leftButton = new BadgeCountActorM(this, MenuRes.sjzjSpine);
            this.leftButton.setAnimation("action_0", true);
            // The 110 width is what openLose centers on: x = 150 - 110 / 2 = 95 for this button
            // and 330 - 55 = 275 for the right one.
            this.leftButton.setSize(110, 45);
            this.leftButton.addListener(new CancelTouchListener(this));
        }

        if (this.rightButton == null) {
            this.rightButton = new BadgeCountActorN(this, MenuRes.sjzbSpine);
            this.rightButton.setAnimation("action_0", true);
            this.rightButton.setSize(110, 45);
            this.rightButton.addListener(new ConfirmTouchListener(this));
        }
        
        if( this.itemList == null ) {
            this.itemList = new RecommendPanel(this);
        }
        
        if( this.resultDataBox == null ) {
            this.resultDataBox = new UnlockPopup();
        }
        
        // Hidden at the end, so act and draw do nothing until openLose makes the group visible.
        this.retryFlag = false;
        this.shown = false;
        lastAction = 0;
        this.setVisible(false);
    }
    
    final void uploadScore() {
        // Builds a semicolon-separated key:value string in GameData.cheat from channel, app
        // version, GameState2 fields, the bonus-adjusted score and the current date, before the
        // score itself is reported.
        GameData.cheat = "c:" + GameData.channel + ";v:" + GameData.apkVer + ";" + GameState2.instance.message + ";l0:" + GameState2.instance.spawnMode + ";l1:" + GameState2.instance.spawnTimer + ";l2:" + GameState2.instance.phase + ";s:" + this.getScore() + ";d1:" + new Date() + ";";
        int gox = GameState2.instance.getSlotX();
        int v = GameData.vipLv;
        String cheat = GameData.name;
        // Sends the score with the two ids of GameData.sv_huodong_go, the slot from getSlotX,
        // GameData.vipLv and GameData.name.
        JalneTorGame.statisticsService.onUploadScore(this.getScore(), GameData.sv_huodong_go.getId(), GameData.sv_huodong_go.getActivityId(), gox, v, cheat);
    }
    
    final void showPlaneUnlock() {
        // With planeBox 1 the ad is shown only while some plane is still unowned; otherwise a
        // dialog is built only when plane 3 is unowned.
        if (JalneTorGame.planeBox == 1) {
            if (!GameData.getHasAllPlane()) {
                MainStage.instance.showAdSecond(null, null);
            }
        } else {
            byte openMenu = 0;
            // Plane 3 is preselected if plane 2 is already owned, else plane 2, so the dialog
            // offers the next unowned plane of the two.
            if(!GameData.dataFeiji.get(3).yongyou) {
                if(GameData.dataFeiji.get(2).yongyou) {
                    PlaneSelectPanel.currentPlane = 3;
                    openMenu = 1;
                } else {
                    PlaneSelectPanel.currentPlane = 2;
                    openMenu = 1;
                }
            } else {
                openMenu = 0;
            }

            if(openMenu != 0) {
                this.planeTip = new PlaneUnlockDialog();
                this.planeTip.setDialogSize();
                this.planeTip.buildUi();
                JalneTorGame.getGameStage().addActor(this.planeTip);
            }
        }
    }
    
    public void hidePlaneTip() {
    	// Only detaches the dialog; the field keeps referring to it.
    	if (this.planeTip != null) {
    		this.planeTip.remove();
    	}
    }
    
    public void refreshItemList() {
        // The null check lets this run before init has built the panel.
        if (this.itemList != null) {
            this.itemList.markOwnedAndRefresh(false);
        }
    }
    
    public void openLose() {
        // Group.clear removes every child and pending action from an earlier open, so each case
        // below re-adds only the actors it needs.
        this.clear();
        this.showMessage = false;
        this.state = GameState2.instance.getCombo();
        // Runs for every state, before the layout is chosen.
        this.countUpgrades();
        switch(this.state) {
            case 0:
            case 1:
                // State 0 lowers mapbuffPower, state 1 lowers mapbuffPower_hero, each only for the
                // matching level and while above 0.85: 0.95 with a val of 5 drops by 0.05 and 0.05
                // to 0.85, and any result below 0.85 is clamped back to 0.85.
                if (this.state == 0) {
                    if (GameState2.instance.getFireTarget() == GameData.getGuanqia() && GameData.mapbuffPower > 0.85F) {
                        GameData.mapbuffPower -= 0.05F;
                        GameData.mapbuffPower -= GameData.mapbuffPower_val / 100.0F;
                        if (GameData.mapbuffPower < 0.85F) {
                            GameData.mapbuffPower = 0.85F;
                        }
                    }
                } else if (GameState2.instance.getFireTarget() == GameData.getGuanqia1() && GameData.mapbuffPower_hero > 0.85F) {
                    GameData.mapbuffPower_hero -= 0.05F;
                    GameData.mapbuffPower_hero -= GameData.mapbuffPower_hero_val / 100.0F;
                    if (GameData.mapbuffPower_hero < 0.85F) {
                        GameData.mapbuffPower_hero = 0.85F;
                    }
                }
                JalneTorGame.statisticsService.onEvent(26, null);
                JalneTorGame.statisticsService.onLevelMy(2, this.state, GameState2.instance.getFireTarget());
                this.titleRegion = GameResources.uiAtlas.findRegion("ui-lose-top");
                this.rewardRegion = GameResources.uiAtlas.findRegion("losejiangli");
                this.rewardIcon = GameResources.uiAtlas.findRegion("baoxiang");
                this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                this.moneyIcon = GameResources.uiAtlas.findRegion("win-money");
                this.chengIcon = GameResources.uiAtlas.findRegion("win-cheng");
                this.nextButton.setPosition(240, 260, Align.center);
                this.leftButton.setPosition(150 - this.leftButton.getWidth() / 2.0F, 315);
                this.rightButton.setPosition(330 - this.rightButton.getWidth() / 2.0F, 315);
                this.addActor(this.leftButton);
                this.addActor(this.rightButton);
                this.addActor(this.nextButton);
                // The recommended-items panel appears only for state 0 with zhandoushibai above
                // zero, and only if loadItems produced items.
                if(JalneTorGame.zhandoushibai > 0 && state == 0) {
                    System.out.println("UI_LoseMenu.openLose()");
                    this.itemList.loadItems();
                    if (this.itemList.hasItems()) {
                        this.itemList.setPosition(240.0F, 43.0F);
                        this.addActor(this.itemList);
                    }
                }
                this.scoreNum.setPosition(280.0F, 435.0F);
                this.scoreNum.setScale(0.3F);
                // The level layout shows the computed drop reward, not the run score.
                int reward = this.getReward();
                this.scoreNum.setNumber(reward);
                ++this.openCount;
                System.out.println("JalneTorGame.mishuOpen==" + JalneTorGame.mishuOpen);
                // With mishuOpen 0 the menu ignores touches at least until the queued
                // EnableTouchRunnable runs after one second; act advances that delay only while
                // the menu is visible.
                if(JalneTorGame.mishuOpen == 0) {
                    setTouchable(Touchable.disabled);
                    addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new EnableTouchRunnable(this))));
                }
                break;
            case 2:
                JalneTorGame.statisticsService.onEvent(26, null);
                JalneTorGame.statisticsService.onLevelMy(2, this.state, GameState2.instance.getFireTarget());
                this.titleRegion = GameResources.uiAtlas.findRegion("ui-tzlose-top");
                this.rewardRegion = GameResources.uiAtlas.findRegion("losejiangli");
                this.rewardIcon = null;
                this.rewardFrame = null;
                // A negative column leaves icon and frame null, and drawChallengeLose then skips
                // both.
                if(GameState2.instance.getSelectedCol() >= 0) {
                    int jb;
                    if(GameState2.instance.getSelectedCol() == 4) {
                        jb = GameState2.instance.getSelectedIndex();
                        if(jb == 0) {
                            this.rewardIcon = MenuRes.uiAtlas.findRegion("chengjiubaohu");
                        } else {
                            this.rewardIcon = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
                        }

                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 5) {
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("juanzhouda");
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 6) {
                        jb = GameState2.instance.getSelectedIndex();
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("jb" + jb);
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 7) {
                        jb = GameState2.instance.getSelectedIndex();
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("zs" + jb);
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else {
                        // Other columns index the icon table directly by column and item index,
                        // and the frame variant comes from the quality of the matching dataItem
                        // entry.
                        this.rewardIcon = MenuRes.iconRegions[GameState2.instance.getSelectedCol()][GameState2.instance.getSelectedIndex()];
                        jb = 0;

                        // Every entry is checked, so the last match wins; with no match the frame
                        // index stays 0.
                        for(int pinzhi = 0; pinzhi < GameData.dataItem.size; ++pinzhi) {
                            if(GameData.dataItem.get(pinzhi).type == GameState2.instance.getSelectedCol() && GameData.dataItem.get(pinzhi).id == GameState2.instance.getSelectedIndex()) {
                                jb = GameData.dataItem.get(pinzhi).pinzhi;
                            }
                        }

                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", jb);
                    }
                }
                this.moneyIcon = GameResources.uiAtlas.findRegion("win-money");
                this.chengIcon = GameResources.uiAtlas.findRegion("win-cheng");
                this.nextButton.setPosition(240, 130, Align.center);
                this.addActor(this.nextButton);
                this.scoreNum.setPosition(280.0F, 385.0F);
                this.scoreNum.setScale(0.3F);
                this.scoreNum.setNumber(GameState2.instance.getGold());
                break;
            case 3:
                this.scoreNum.setScale(0.3F);
                this.rankNum.setScale(0.3F);
                this.oldRankNum.setScale(0.3F);
                // Only a networked run uploads; isNetworkResult then hides the rank displays until
                // onUploadSuccess.
                if(JalneTorGame.isNetwork) {
                    this.isNetworkResult = true;
                    this.uploadScore();
                    this.scoreNum.setNumber(this.getScore());
                } else {
                    this.isNetworkResult = false;
                    this.scoreNum.setNumber(this.getScore());
                }
                
                // With no stored result, the displays and next button keep their previous
                // positions.
                if (GameData.resultScore != null) {
                	this.nextButton.setPosition(240, 280, Align.center);

                	this.resultType = GameData.resultScore.getType();
                	switch(this.resultType) {
                	case 0:
                		this.scoreNum.setPosition(240.0F, 518.0F);
                		this.rankNum.setPosition(240.0F, 455.0F);
                		actionAnim.setAnimation("action_0", true);
                		break;
                	case 1:
                		this.scoreNum.setPosition(240.0F, 518.0F);
                		this.rankNum.setPosition(240.0F, 455.0F);
                		this.rankNum.setNumRegions(GameAssets.numAtlas.findRegions("num"));
                		this.rankNum.setScale(0.3F);
                		this.oldRankNum.setNumRegions(GameAssets.numBlueRegions);
                		this.oldRankNum.setScale(1.0F);
                		this.oldRankNum.setPosition(277.0F, 404.0F);
                		actionAnim.setAnimation("action_1", true);
                		break;
                	case 2:
                		this.scoreNum.setPosition(240.0F, 510.0F);
                		this.rankNum.setNumRegions(GameAssets.numBlueRegions);
                		this.rankNum.setScale(0.3F);
                		this.rankNum.setPosition(292.0F, 437.0F);
                		this.oldRankNum.setNumRegions(GameAssets.numBlueRegions);
                		this.oldRankNum.setScale(1.0F);
                		this.oldRankNum.setPosition(292.0F, 403.0F);
                		actionAnim.setAnimation("action_2", true);
                		break;
                	}
                	// Runs after the inner switch, so any non-null result ends on action_3.
                	actionAnim.setAnimation("action_3", true);
                }
                this.addActor(this.nextButton);
                this.addActor(this.actionAnim);
                // Achievements are credited only in state 3.
                this.addAchievements();
                break;
            case 4:
                JalneTorGame.statisticsService.onEvent(26, null);
                this.titleRegion = GameResources.uiAtlas.findRegion("ui-tzlose-top");
                this.rewardRegion = GameResources.uiAtlas.findRegion("losejiangli");
                this.rewardIcon = null;
                this.rewardFrame = null;
                // Same icon and frame choice as state 2.
                if(GameState2.instance.getSelectedCol() >= 0) {
                    int jb;
                    if(GameState2.instance.getSelectedCol() == 4) {
                        jb = GameState2.instance.getSelectedIndex();
                        if(jb == 0) {
                            this.rewardIcon = MenuRes.uiAtlas.findRegion("chengjiubaohu");
                        } else {
                            this.rewardIcon = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
                        }

                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 5) {
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("juanzhouda");
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 6) {
                        jb = GameState2.instance.getSelectedIndex();
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("jb" + jb);
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else if(GameState2.instance.getSelectedCol() == 7) {
                        jb = GameState2.instance.getSelectedIndex();
                        this.rewardIcon = MenuRes.uiAtlas.findRegion("zs" + jb);
                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1);
                    } else {
                        this.rewardIcon = MenuRes.iconRegions[GameState2.instance.getSelectedCol()][GameState2.instance.getSelectedIndex()];
                        jb = 0;

                        for(int pinzhi = 0; pinzhi < GameData.dataItem.size; ++pinzhi) {
                            if(GameData.dataItem.get(pinzhi).type == GameState2.instance.getSelectedCol() && GameData.dataItem.get(pinzhi).id == GameState2.instance.getSelectedIndex()) {
                                jb = GameData.dataItem.get(pinzhi).pinzhi;
                            }
                        }

                        this.rewardFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", jb);
                    }
                }
                // State 4 shows the gem icon where state 2 shows money.
                this.moneyIcon = GameResources.uiAtlas.findRegion("win-gem");
                this.chengIcon = GameResources.uiAtlas.findRegion("win-cheng");
                this.nextButton.setPosition(240, 130, Align.center);
                this.addActor(this.nextButton);
                this.scoreNum.setPosition(280.0F, 385.0F);
                this.scoreNum.setScale(0.3F);
                int jb1;
                // The reward source depends on multiplier; 1 and unknown values give 0, and level
                // statistics are sent only for 0, 2 and 3.
                switch(GameState2.instance.multiplier) {
                case 0:
                    jb1 = FightMap.instance.map0.calcReward();
                    JalneTorGame.statisticsService.onLevelMy(2, 3, FightMap.instance.map0.level);
                    break;
                case 1:
                    jb1 = 0;
                    break;
                case 2:
                    jb1 = FightMap.instance.map3.getReward();
                    JalneTorGame.statisticsService.onLevelMy(2, 4, FightMap.instance.map3.count);
                    break;
                case 3:
                    jb1 = FightMap.instance.map2.getReward();
                    JalneTorGame.statisticsService.onLevelMy(2, 5, FightMap.instance.map2.count);
                    break;
                case 4:
                    jb1 = FightMap.instance.map1.calcReward();
                    break;
                default:
                    jb1 = 0;
                }
                this.scoreNum.setNumber(jb1);
                break;
        default:
        	break;
        }

        // Reached by every state: plays the lose sound, deactivates the player plane and shows the
        // menu.
        AudioManager.playSound(SoundId.s_gamelose);
        PlayerLayer.getPlane().setActive(false);
        this.shown = true;
        this.setVisible(true);
    }
    
    public void onNetworkError() {
        MessageDialog.instance.show("网络连接异常，请重试。  ");
        this.message = "网络异常,上传分数失败,请重试";
        // Centers the link horizontally: x = 240 - width / 2; it stays until onUploadFailed or
        // onUploadSuccess removes it.
        this.restLinkImage.setPosition(240.0F - this.restLinkImage.getWidth() / 2, 382.0F);
        this.addActor(this.restLinkImage);
        this.showMessage = true;
    }

    public void onUploadFailed(String msg) {
        MessageDialog.instance.show("上传失败");
        this.restLinkImage.remove();
        // A null or empty message falls back to a fixed failure text.
        if( msg == null || msg.equals("") ) {
            this.message = "上传失败";
        } else {
            this.message = msg;
        }

        this.showMessage = true;
    }

    /**
     * GameData.resultScore must be non-null here, since its type is read first.
     */
    public void onUploadSuccess() {
        this.resultType = GameData.resultScore.getType();
        // Clearing this lets drawActivityLose draw the rank displays filled below.
        isNetworkResult = false;
        this.restLinkImage.remove();
        this.showMessage = false;
        switch(this.resultType) {
        case -1:
            MessageDialog.instance.show("对不起，活动已结束，无法上传分数。");
            break;
        case 0:
            this.scoreNum.setNumber(GameData.resultScore.getScore());
            this.rankNum.setNumber(GameData.resultScore.getRank());
            this.scoreNum.setPosition(240.0F, 525.0F);
            this.rankNum.setPosition(240.0F, 455.0F);
            actionAnim.setAnimation("action_0", true);
            break;
        case 1:
            this.scoreNum.setNumber(GameData.resultScore.getScore());
            this.rankNum.setNumber(GameData.resultScore.getRank());
            // Shows how many places were gained: an old rank of 50 and a new rank of 30 display
            // 20.
            this.oldRankNum.setNumber(GameData.resultScore.getOldRank() - GameData.resultScore.getRank());
            this.scoreNum.setPosition(240.0F, 518.0F);
            this.rankNum.setPosition(240.0F, 455.0F);
            this.rankNum.setNumRegions(GameAssets.numAtlas.findRegions("num"));
            this.rankNum.setScale(0.3F);
            this.oldRankNum.setNumRegions(GameAssets.numBlueRegions);
            this.oldRankNum.setScale(1.0F);
            this.oldRankNum.setPosition(277.0F, 404.0F);
            actionAnim.setAnimation("action_1", true);
            break;
        case 2:
            // Here rankNum carries the server score and oldRankNum the rank, both in the blue
            // digit set.
            this.scoreNum.setNumber(this.getScore());
            this.rankNum.setNumber(GameData.resultScore.getScore());
            this.oldRankNum.setNumber(GameData.resultScore.getRank());
            this.scoreNum.setPosition(240.0F, 505.0F);
            this.rankNum.setNumRegions(GameAssets.numBlueRegions);
            this.rankNum.setScale(1.0F);
            this.rankNum.setPosition(292.0F, 437.0F);
            this.oldRankNum.setNumRegions(GameAssets.numBlueRegions);
            this.oldRankNum.setScale(1.0F);
            this.oldRankNum.setPosition(292.0F, 403.0F);
            actionAnim.setAnimation("action_2", true);
        }
        

        // When GameData returns items, the panel is filled with them, ownership is marked, and it
        // is added at the bottom of the screen.
        int[][] loopOverItem = GameData.getLoopOverItem();
        if (loopOverItem != null) {
            this.itemList.show(loopOverItem);
            itemList.setPosition(240.0F, 43.0F);
            itemList.markOwnedAndRefresh(false);
            addActor(this.itemList);
        }
    }

    // Score with a 5% bonus when stars were earned
    private int getScore() {
        // Integer math: 200 becomes 210, while 19 stays 19 because 1995 / 100 truncates; sc * 105
        // overflows int once sc passes about 20.4 million.
        int sc = GameState.instance.getScore();
        return GameState2.instance.getStars() > 0?sc * 105 / 100:sc;
    }
  
    private int getReward() {
        int jiangliNum;
        // Combo 0 uses the level's jiangliNum; combo 1 scales it by the spawn rate and truncates,
        // so 50 at 1.5 gives 75; other combos give 0.
        if (GameState2.instance.getCombo() == 0) {
            DataGuanqia gq00 = GameData.dataGuanqia.get(GameState2.instance.getFireTarget());
            jiangliNum = gq00.jiangliNum;
        } else if (GameState2.instance.getCombo() == 1) {
            DataGuanqia gq01 = GameData.dataGuanqia1.get(GameState2.instance.getFireTarget());
            float bi = GameModeData.instance.getSpawnRate();
            jiangliNum = (int)((float)gq01.jiangliNum * bi);
        } else {
            jiangliNum = 0;
        }
        
        // A percentage: with an addMapMoney of 20 the award is 120, and a jiangliNum of 50 yields
        // 120 * 50 / 100 = 60.
        int award = 100 + GameData.dataFeiji.get(GameState2.instance.getSlotX()).getFeiji_addMapMoney();

        return award * jiangliNum / 100;
    }

    private void addAchievements() {
        // Passes ids 2 and 9 with the run's coins and kills to GameData.setAddChengjiu.
        GameData.setAddChengjiu(2, GameState.instance.coins);
        GameData.setAddChengjiu(9, GameState.instance.kills);
    }

    final void exitAndProceed() {
        // Hidden and detached before the load starts.
        this.setVisible(false);
        this.remove();

        switch( this.state ) {
            case 0:
            case 1:
                // Both branches start the same load; the flag only decides whether the selected
                // plane is copied first.
                if( this.retryFlag ) {
                    GameData.feijiID = PlaneSelectPanel.currentPlane;
                    GameLoader.instance.startLoad(1, 6);
                } else {
                    GameLoader.instance.startLoad(1, 6);
                }

                return;
            case 2:
                GameLoader.instance.startLoad(1, 5);
                break;
            // State 3 plays the action sound before loading.
            case 3:
                ActivityManager.ActionSound.play();
                GameLoader.instance.startLoad(1, 3);
                break;
            case 4:
                GameLoader.instance.startLoad(1, 4);
                return;
            // An unknown state detaches the menu without starting any load.
            default:
                return;
        }

    }

    final void goToUpgrade(int choice) {
        // Choices other than 0 and 1 do nothing.
        if( choice == 0 ) {
            JalneTorGame.statisticsService.onEvent(28, null);
            lastAction = 1;
            GameLoader.instance.startLoad(1, 6);
        } else if( choice == 1 ) {
            JalneTorGame.statisticsService.onEvent(27, null);
            lastAction = 2;
            GameLoader.instance.startLoad(1, 6);
        }

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Background first, child actors next, then the hand-drawn content, so texts and icons
        // from drawContent paint over the buttons.
        if( isVisible()) {
            batch.draw(this.background, 0.0F, 0.0F, 480.0F, 800.0F);
            batch.draw(this.background, 0.0F, 0.0F, 480.0F, 800.0F);
            super.draw(batch, parentAlpha);
            this.drawContent(batch, parentAlpha);
        }

    }
    
    public void drawContent(Batch batch, float parentAlpha) {
        // States outside 0 to 4 draw no content beyond the background and children.
        switch (this.state) {
        case 0:
        case 1:
        	this.drawLevelLose(batch, parentAlpha);
        	break;
        case 2:
        case 4:
        	this.drawChallengeLose(batch, parentAlpha);
        	break;
        case 3:
        	this.drawActivityLose(batch, parentAlpha);
        }
    }
    
    private void drawLevelLose(Batch batch, float parentAlpha) {
        // Centered on x 240 with its middle at y 675: a region 100 high is drawn from y 625.
        batch.draw(this.titleRegion, 240 - this.titleRegion.getRegionWidth() / 2, 400 - this.titleRegion.getRegionHeight() / 2 + 225 + 50);

        // The box spans x 65 to 415 and y 380 to 615, with a line drawn on its bottom and top
        // edges.
        txtPatch.draw(batch, 65, 380, 350.0F, 235.0F);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, 380);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, 615);
       
        batch.draw(this.rewardRegion, 240 - this.rewardRegion.getRegionWidth() / 2, 400 - this.rewardRegion.getRegionHeight() / 2 + 125 + 50);
        GameFont.setColor(255F, 255F, 255F, 255F);
        GameFont.drawMultiLine(batch, "有几率掉落", 240, 550, 0.0F, HAlignment.CENTER);

        // Frame first, icon second, both centered on y 495 so the icon sits inside the frame; both
        // must be non-null, which openLose ensures for states 0 and 1.
        batch.draw(this.rewardFrame, 240 - this.rewardFrame.getRegionWidth() / 2, 400 - this.rewardFrame.getRegionHeight() / 2 + 45 + 50);
        batch.draw(this.rewardIcon, 240 - this.rewardIcon.getRegionWidth() / 2, 400 - this.rewardIcon.getRegionHeight() / 2 + 45 + 50);
        
        batch.draw(this.moneyIcon, 195, 410);
        batch.draw(this.chengIcon, 230, 410);
        this.scoreNum.draw(batch, parentAlpha);
    }
    
    private void drawActivityLose(Batch batch, float parentAlpha) {
        if (this.showMessage) {
            GameFont.drawMultiLineSmall(batch, this.message, 240.0F, 460.0F, 0.0F, HAlignment.CENTER);
        }

        // Labels the same 5% bonus that getScore applies when stars were earned.
        if (GameState2.instance.getStars() > 0) {
            GameFont.setColor(255.0F, 255.0F, 0.0F, 255.0F);
            GameFont.drawMultiLineScaled(0.7F, batch, "分数加成", 321.0F, 546.0F, 0.0F, HAlignment.CENTER);
            GameFont.drawMultiLineScaled(0.7F, batch, "+5%", 321.0F, 532.0F, 0.0F, HAlignment.CENTER);
        }
        switch (this.resultType) {
        case -1:
            this.scoreNum.draw(batch, parentAlpha);
            break;
        case 0:
            this.scoreNum.draw(batch, parentAlpha);
            // While an upload is pending only the score is shown.
            if (!this.isNetworkResult) {
                this.rankNum.draw(batch, parentAlpha);
            }
            break;
        case 1:
            this.scoreNum.draw(batch, parentAlpha);
            if (!this.isNetworkResult) {
                this.rankNum.draw(batch, parentAlpha);
                this.oldRankNum.draw(batch, parentAlpha);
            }
            break;
        case 2:
            this.scoreNum.draw(batch, parentAlpha);
            if (!this.isNetworkResult) {
                this.rankNum.draw(batch, parentAlpha);
                this.oldRankNum.draw(batch, parentAlpha);
            }
       
        }
    }
    
    private void drawChallengeLose(Batch batch, float parentAlpha) {
        // The same layout as the level lose moved down 50, with null checks because a negative
        // column leaves the reward unset.
        batch.draw(this.titleRegion, 240 - this.titleRegion.getRegionWidth() / 2, 400 - this.titleRegion.getRegionHeight() / 2 + 225);
        
        this.txtPatch.draw(batch, 65, 330, 350.0F, 235.0F);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, 330);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, 565);
        
        batch.draw(this.rewardRegion, 240 - this.rewardRegion.getRegionWidth() / 2, 400 - this.rewardRegion.getRegionHeight() / 2 + 125);
        
        if (this.rewardFrame != null) {
            batch.draw(this.rewardFrame, 240 - this.rewardFrame.getRegionWidth() / 2, 400 - this.rewardFrame.getRegionHeight() / 2 + 45);
        }
        if (this.rewardIcon != null) {
            batch.draw(this.rewardIcon, 240 - this.rewardIcon.getRegionWidth() / 2, 400 - this.rewardIcon.getRegionHeight() / 2 + 45);
        }
        
        batch.draw(this.moneyIcon, 195, 360);
        batch.draw(this.chengIcon, 230, 360);
        this.scoreNum.draw(batch, parentAlpha);
        // The tip box sits at y 210 to 310, below the reward box.
        drawTip(batch, tips[0], 210);
    }
    
    private void drawTip(Batch batch, String text, float py) {
        txtPatch.draw(batch, 65, py, 350, 100);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, 100 + py);
        batch.draw(this.lineRegion, 240 - this.lineRegion.getRegionWidth() / 2, py);
        GameFont.setColor(0.0F, 156.0F, 255.0F, 255.0F);
        // Text wraps within 340 wide starting at x 70, with its top at py + 67, so 277 for the tip
        // drawn at 210.
        GameFont.drawWrapped(batch, text, 70, 100 + py - 3 - 30, 340, HAlignment.CENTER);
    }

    @Override
    public void act(float delta) {
        // Actions and children advance only while visible, so the delayed touch enable in openLose
        // waits while hidden.
        if (isVisible()) {
            super.act(delta);
        }
    }

    // Counts equipped slots and how many levels the current gold can buy
    public void countUpgrades() {
        int jinbi = 0;
        this.upgradeCount = 0;
        this.equippedCount = 0;
        DataFeiji df = GameData.dataFeiji.get(GameData.feijiID);

        int i;
        // An entry above -1 counts as an occupied slot.
        for(i = 0; i < df.zhuangbeiID.length; ++i) {
            if(df.zhuangbeiID[i] > -1) {
                ++this.equippedCount;
            }
        }

        // Adds each level's cost in turn and stops at the first total above current gold: level 3
        // with costs 100 and 200 and 250 gold counts 1, since 300 exceeds 250. A plane at lvMax -
        // 1 or higher counts 0.
        if(df.lv < df.lvMax - 1) {
            for(i = df.lv; i < df.lvMax; ++i) {
                jinbi += df.getJinbishengji(i);
                if(jinbi > GameData.getJinBi()) {
                    return;
                }

                ++this.upgradeCount;
            }

        }
    }

    @Override
    public void dispose() {
    }
}
