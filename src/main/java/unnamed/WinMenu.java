/*
 * Runs the victory screen shown after a battle, as a 480×800 scene2d Group drawn over a
 * full-screen background. show() reads the finished battle from GameState and GameState2 and sets
 * up one of four layouts by mode (0 and 1 normal levels, 2, and 4). act() then advances that
 * mode's counters each frame, and draw() paints the background, the child actors and the counters.
 * onNext() first jumps a running count to its totals; on a later call it grants rewards, saves
 * through saveGameResult and starts a load. reset() must run before load(), and load() before
 * show(), because each relies on objects the previous one creates.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataGuanqia;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

import java.util.Iterator;

/**
 * Regions and patches come from shared atlases, and dispose() is empty, so hiding or discarding
 * this group frees no textures.
 */
public class WinMenu extends Group implements Disposable {

	/**
	 * Drawn in place of the gem line at phase 4 of modes 0 and 1; null there means the challenge
	 * check passed and the gem counter is drawn instead.
	 */
	private TextureRegion statusRegion;
	private NinePatch barBackground;
	private NinePatch barFillLow;
	private NinePatch barFillHigh;
	/**
	 * Only entry 10 is ever read, and only as the mask argument that makes drawBarText add percent
	 * signs.
	 */
	private Array itemIcons;
	/**
	 * Left counter shows displayedScore (gems in modes 0 and 1, score in mode 2, a fixed 100 in
	 * mode 4); the right one shows displayedMoney.
	 */
	private NumberDisplay leftPortrait;
	private NumberDisplay rightPortrait;
	/**
	 * Animated values that count up toward their targets: gemReward or getMapScore() for the
	 * score, and targetMoney or getMapMoney() for the money.
	 */
	private int displayedScore;
	private int displayedMoney;
	private int targetMoney;
	/**
	 * Bar fill widths in pixels, 0 to 100, drawn inside the 104-pixel bar background with a
	 * 2-pixel inset on each side.
	 */
	private int killPercent;
	private int scorePercent;
	private int hpPercent;
	SpineActor leftAnimation;
	/**
	 * Copied from GameState2.getCombo() in show(); any value other than 0, 1, 2 or 4 updates and
	 * draws nothing beyond the background and children.
	 */
	int mode;
	/**
	 * Mode 4 only: 0 until the first onNext after the count finishes grants the rewards, then 1,
	 * so they are granted once and drawBoxLayout switches to the reward panel.
	 */
	int rewardStep;
	SpineActor animationB;
	private RewardPanel rewardPanel;
	/**
	 * Numbers printed beside the bars: the kill value is a percentage, but the score value counts
	 * raw score and the hp value counts raw hp capped at hpGoal.
	 */
	private int killPercentShown;
	private int scorePercentShown;
	private int hpPercentShown;
	/**
	 * Set by updateRecords for modes 0 and 1 and left at 0 otherwise; they feed both the challenge
	 * check in show() and the score and hp bars.
	 */
	private int scoreGoal;
	private int hpGoal;
	/**
	 * Cleared by reset() and set to 1 when phase 3 takes the showLevel path.
	 */
	public int planeRewardFlag;
	private TextureRegion background;
	/**
	 * Created once in load(); addStarAnimation consumes them in order through starIndex.
	 */
	private Image[] starImages;
	/**
	 * In mode 2 the slot is detached and only re-added when a reward slot was selected, and
	 * hasItem records whether it was.
	 */
	Image itemSlot;
	private TextureRegion itemIcon;
	CloseButton nextButton;
	boolean hasItem;
	private TextureRegion mapRemainLabel;
	private TextureRegion mapScoreLabel;
	private TextureRegion planeHpLabel;
	private TextureRegion gemLabel;
	private TextureRegion moneyLabel;
	private TextureRegion chengLabel;
	private TextureRegion defenLabel;
	private TextureRegion rewardLabel;
	/**
	 * Fire-target values that unlock achievement 1; the array position is the achievement index,
	 * so target 23 records setChengjiu(1, 2).
	 */
	int[] milestoneIds = new int[]{5, 13, 23, 35, 46, 59};
	/**
	 * Stays 0 unless the challenge check in show() passes, in which case it takes
	 * GameState2.getGold().
	 */
	private int gemReward = 0;

	/**
	 * Gates counter updates and phase drawing; show() clears it.
	 */
	boolean active = false;
	/**
	 * 0 while the money and score counters are still stepping, 1 once they reach their targets or
	 * onNext has jumped them there.
	 */
	private int animStep = 0;
	/**
	 * Modes 0 and 1: 0 fills the kill bar, 1 the score bar, 2 the hp bar, 3 fires the post-win
	 * panels for one tick, and 4 counts the money and gems.
	 */
	private int phase = 0;
	/**
	 * Number of stars awarded so far in this show(); saveGameResult stores starIndex + 1 as the
	 * level's star value.
	 */
	private int starIndex = 0;
	/**
	 * Set once the reward panel replaces the children, so draw() stops painting the bars and
	 * counters over it.
	 */
	private boolean rewardShown = false;

	/**
	 * Starting at -1 makes the first updateLeftIcon call always push a number. A changed value
	 * resets the scale to 0.4, and each unchanged call shrinks it by 0.03 down to 0.3: 0.4, 0.37,
	 * 0.34, 0.31, 0.3.
	 */
	int leftShownValue = -1;
	float leftScale = 0.40000001F;
	final float leftMinScale = 0.30000001F;
	int rightShownValue = -1;
	float rightScale = 0.40000001F;
	final float rightMinScale = 0.30000001F;
	/**
	 * Static so other classes can read it; cleared at the start of every show() and set true only
	 * for mode 0.
	 */
	public static boolean levelWinShowing = false;
	private int gameSubMode;

	public WinMenu() {
		super();
	}

	/**
	 * Must run before load(), which calls rewardPanel.loadResources() with no null check; the
	 * panel is created once and only re-laid-out on later calls.
	 */
	public void reset() {
		if (rewardPanel == null) {
			this.rewardPanel = new RewardPanel();
		}

		this.rewardPanel.setupLayout();
		this.planeRewardFlag = 0;
	}

	/**
	 * Regions and nine-patches are fetched again on every call, but actors are built only when
	 * null, so repeated loads keep the existing listeners and click actions instead of stacking
	 * new ones.
	 */
	public void load() {
		this.setBounds(0, 0, 480F, 800F);
		this.rewardPanel.loadResources();
		this.rewardPanel.setCallback(new ResultCallback(this));
		this.background = GameAssets.publicResAtlas.findRegion("tm");
		this.mapRemainLabel = GameResources.uiAtlas.findRegion("win-mapremain");
		this.mapScoreLabel = GameResources.uiAtlas.findRegion("win-mapscore");
		this.planeHpLabel = GameResources.uiAtlas.findRegion("win-planehp");
		this.gemLabel = GameResources.uiAtlas.findRegion("win-gem");
		this.moneyLabel = GameResources.uiAtlas.findRegion("win-money");
		this.chengLabel = GameResources.uiAtlas.findRegion("win-cheng");
		// NinePatch(region, left, right, top, bottom): the 3-pixel ends stay fixed, so a fill
		// width of W stretches only its middle W − 6 pixels.
		this.barBackground = new NinePatch(GameResources.uiAtlas.findRegion("win-tiao0"), 3, 3, 10, 0);
		this.barFillLow = new NinePatch(GameResources.uiAtlas.findRegion("win-tiao1"), 3, 3, 6, 0);
		this.barFillHigh = new NinePatch(GameResources.uiAtlas.findRegion("win-tiao2"), 3, 3, 6, 0);
		this.itemIcons = GameAssets.winNumRegions;
		if (this.starImages == null) {
			this.starImages = new Image[3];

			for (int i = 0; i < 3; i++) {
				this.starImages[i] = new Image(GameResources.uiAtlas.findRegion("ui-win-xx"));
			}
		}

		if (this.itemSlot == null) {
			this.itemSlot = new Image(MenuRes.uiAtlas.findRegion("zhuangbeikuang", 0));
			this.itemSlot.addListener(new BonusClickListener(this));
		}

		if (this.nextButton == null) {
			this.nextButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-win-next"));
			this.nextButton.setClickAction(new RefreshRunnable(this));
		}

		if (this.leftPortrait == null) {
			this.leftPortrait = new NumberDisplay(Anchor.Left_Bottom);
			this.rightPortrait = new NumberDisplay(Anchor.Left_Bottom);
		}

		if (this.leftAnimation == null) {
			this.leftAnimation = new SpineActor(GameResources.menuWinAnimation);
		}

		this.leftAnimation.setPosition(40F, 100F);
		if (this.animationB == null) {
			this.animationB = new SpineActor(GameResources.winBoxAnimation);
		}

		this.animationB.setPosition(240F, 100F);
		// A fresh listener replaces the previous one on every load.
		ActionListener2 animListener = new ActionListener2(this);
		this.leftAnimation.setAnimationListener(animListener);
		// Ends hidden and inactive; nothing is drawn or updated until show() makes the group
		// visible.
		this.active = false;
		this.setVisible(false);
	}

	/**
	 * Each mode follows the same two-press pattern: while the counters are short of their targets,
	 * a call jumps them there and sets animStep to 1; once they match, a call does the mode's
	 * finishing work.
	 */
	final void onNext() {
		switch (this.mode) {
			case 0:
			case 1:
				// Modes 0 and 1 ignore calls until the bars have finished and phase 4 is counting.
				if (this.phase > 3) {
					if (this.displayedMoney == this.getMapMoney() && this.displayedScore == this.gemReward) {
						// While the tutorial is unfinished, only step 18 does anything: it grants
						// a fixed reward, advances the tutorial and swaps the children for the
						// reward panel, with no save or load.
						if (!Tutorial.finished) {
							if (Tutorial.getInstance().isStep(18)) {
								Tutorial.getInstance().nextStep();
								int[][] tutorialReward = new int[][]{{1, 0}};
								this.rewardPanel.showRewards(tutorialReward);
								GameData.addItem(1, 0, 1);
								GameData.setAddChengjiu(5, 1);
								this.clear();
								this.addActor(this.rewardPanel);
								this.rewardShown = true;
							}
						} else {
							// With getShielded() set, the grid rewards are shown and granted here,
							// and the screen stays up without saving or loading.
							if (GameState2.instance.getShielded()) {
								int[][] bonusResult = GameState2.instance.getGrid();
								this.rewardPanel.showRewards(bonusResult);

								this.grantItems(bonusResult);
								this.clear();
								this.addActor(this.rewardPanel);
								this.rewardShown = true;
							} else {
								// Unpauses, detaches and saves before requesting the load; the
								// load argument is 6 for a new aircraft (fire target not 3) or for
								// the boss-alive, bonusC 1, bonusPanel.mode 2 case, and 1
								// otherwise.
								GameScreen.paused = false;
								this.setVisible(false);
								this.remove();
								this.saveGameResult();

								if (VipRewardPanel.hasNewAircraft && GameState2.instance.getFireTarget() != 3) {
									GameLoader.instance.startLoad(1, 6);
								} else if (GameState2.instance.getBossAlive() && GameState2.instance.getBonusC() == 1 && MainStage.instance.bonusPanel.mode == 2) {
									GameLoader.instance.startLoad(1, 6);
								} else {
									GameLoader.instance.startLoad(1, 1);
								}
							}

							// Runs whether or not the grid branch was taken, once the tutorial is
							// finished.
							if (GameState2.instance.getFireTarget() == 3 && TutorialGuide.step < 13) {
								TutorialGuide.step = 13;
								System.out.println("开启挑战教学");
							}
						}
					} else {
						// Skips the count-up by jumping both counters to their totals; the icon
						// updates restart the scale pulse, and animStep 1 stops updateNormal from
						// stepping further.
						this.displayedMoney = this.getMapMoney();
						this.displayedScore = this.gemReward;
						this.updateRightIcon(this.displayedMoney);
						this.updateLeftIcon(this.displayedScore);
						this.animStep = 1;
					}

					ActivityManager.instance.refresh();
				}
				break;
			case 2:
				// Mode 2 has no phase gate: the first call skips the count, and the next call
				// saves and loads with argument 1.
				if (this.displayedMoney == this.getMapMoney() && this.displayedScore == this.getMapScore()) {
					GameScreen.paused = false;
					this.setVisible(false);
					this.remove();
					this.saveGameResult();
					GameLoader.instance.startLoad(1, 1);
				} else {
					this.displayedMoney = this.getMapMoney();
					this.displayedScore = this.getMapScore();
					this.updateRightIcon(this.displayedMoney);
					this.updateLeftIcon(this.displayedScore);
					this.animStep = 1;
				}

				ActivityManager.instance.refresh();
				break;
			case 4:
				// Mode 4 checks only the money counter; the first call after it settles grants the
				// rewards, and rewardStep keeps them from being granted again.
				if (this.targetMoney == this.displayedMoney) {
					if (this.rewardStep == 0) {
						this.grantChallengeRewards();
						this.rewardStep = 1;
					} else if (this.rewardStep != 1) {
					}
				} else {
					this.displayedMoney = this.targetMoney;
					this.updateRightIcon(this.displayedMoney);
					this.animStep = 1;
				}

				ActivityManager.instance.refresh();
		}
	}

	/**
	 * Shows the GameState2 grid rewards, passes targetMoney to GameData.addZuanShi, and adds the
	 * reward panel as a child without clearing the others. The tiaozhan count drops by one only
	 * once TutorialGuide.step is at least 20.
	 */
	private void grantChallengeRewards() {
		int index = 0;
		int[][] rewards = GameState2.instance.getGrid();
		this.rewardPanel.showRewards(rewards);
		if (TutorialGuide.step >= 20) {
			GameData.addTiaozhanNum(-1);
		}
		GameData.addZuanShi(targetMoney);
		this.addActor(this.rewardPanel);

		for (int i = 0; i < rewards.length; ++i) {
			// Type 4 with id 0 adds a hudun and any other id adds a bomb; 5 adds a juanzhou; 6 and
			// 7 add the getItemRes amount to JinBi or ZuanShi; every other type is an equipment
			// item and counts toward achievement 5. Type 8 is not special-cased here as it is in
			// grantItems.
			switch (rewards[i][0]) {
				case 4:
					if (rewards[i][1] == 0) {
						GameData.addhudunNum(1);
						System.out.println("护盾++");
					} else {
						GameData.addbombNum(1);
						System.out.println("核弹++");
					}
					break;
				case 5:
					GameData.addjuanzhouNum(1);
					System.out.println("寻宝卷++");
					break;
				case 6:
					System.out.println("金币+" + GameData.getItemRes(6, rewards[i][1]).num);
					GameData.addJinBi(GameData.getItemRes(6, rewards[i][1]).num);
					break;
				case 7:
					System.out.println("钻石+" + GameData.getItemRes(7, rewards[i][1]).num);
					GameData.addZuanShi(GameData.getItemRes(7, rewards[i][1]).num);
					break;
				default:
					GameData.addItem(rewards[i][0], rewards[i][1], 1);
					GameData.setAddChengjiu(5, 1);
					System.out.println("装备++");
					break;
			}
		}


		// Multiplier 2 selects dataTiaozhan entry 1, 3 selects entry 2, and anything else selects
		// entry 0; that entry's lv rises by one up to a cap of 30, so 29 becomes 30 and 30 stays
		// 30.
		switch (GameState2.instance.multiplier) {
			case 2:
				index = 1;
				break;
			case 3:
				index = 2;
		}

		if (GameData.dataTiaozhan.get(index).lv < 30) {
			GameData.dataTiaozhan.get(index).lv++;
		}

		ActivityManager.instance.refresh();
	}

	/**
	 * Credits getMapMoney() and gemReward, subtracts the skill cooldown from TiLi, then records
	 * progress for modes 0 and 1 and grants the selected-slot reward for every mode that calls it.
	 */
	final void saveGameResult() {
		GameData.addJinBi(this.getMapMoney());
		GameData.addZuanShi(this.gemReward);
		GameData.addTiLi(-GameState2.instance.getSkillCooldown());
		// 保存关卡（星级）数据
		if (this.mode == 0) {
			// Clearing the current frontier level (below 59) sets the wcId and mapbuffPower
			// values; mode 1 repeats this with the separate guanqia1 data.
			if (GameState2.instance.getFireTarget() == GameData.getGuanqia() && GameState2.instance.getFireTarget() < 59) {
				GameData.wcId = 1;
				GameData.mapbuffPower = 1F;
			}

			// The star value is written only when it beats the stored one, so replays never lower
			// a record.
			if (GameData.getGuanqiaStar(GameState2.instance.getFireTarget()) < this.starIndex + 1) {
				GameData.setGuanqia(GameState2.instance.getFireTarget(), this.starIndex + 1);
			}
		} else if (this.mode == 1) {
			if (GameState2.instance.getFireTarget() == GameData.getGuanqia1() && GameState2.instance.getFireTarget() < 59) {
				GameData.wcId1 = 1;
				GameData.mapbuffPower_hero = 1F;
			}

			if (GameData.getGuanqiaStar1(GameState2.instance.getFireTarget()) < this.starIndex + 1) {
				GameData.setGuanqia1(GameState2.instance.getFireTarget(), this.starIndex + 1);
			}
		}

		// Starts the TiLi recovery timer only when none is running; for example, tiliHuifuTime 5
		// sets it 300,000 ms ahead of now.
		if (GameData.tiliTime <= 0) {
			GameData.tiliTime = System.currentTimeMillis() + GameData.tiliHuifuTime * 60 * 1000;
		}

		// Slot codes match grantItems; any other slot does not add an item but marks every
		// matching dataBeibao entry yongyou and counts once toward achievement 5.
		if (GameState2.instance.getSelectedSlot() >= 0) {
			if (GameState2.instance.getSelectedSlot() == 4) {
				if (GameState2.instance.getSelectedRow() == 0) {
					GameData.addhudunNum(1);
				} else {
					GameData.addbombNum(1);
				}
			} else if (GameState2.instance.getSelectedSlot() == 5) {
				GameData.addjuanzhouNum(1);
			} else if (GameState2.instance.getSelectedSlot() == 6) {
				GameData.addJinBi(GameData.getItemRes(6, GameState2.instance.getSelectedRow()).num);
			} else if (GameState2.instance.getSelectedSlot() == 7) {
				GameData.addZuanShi(GameData.getItemRes(7, GameState2.instance.getSelectedRow()).num);
			} else {
				Iterator iterator = GameData.dataBeibao.iterator();

				while (iterator.hasNext()) {
					DataBeibao beibao = (DataBeibao) iterator.next();
					if (beibao.type == GameState2.instance.getSelectedSlot() && beibao.id == GameState2.instance.getSelectedRow()) {
						beibao.yongyou = true;
					}
				}

				GameData.setAddChengjiu(5, 1);
			}
		}
	}

	/**
	 * Every field a previous show() could have changed is reset here, because the same instance is
	 * reused for each win. clear() also detaches the stars, the item slot and the reward panel, so
	 * only the actors added below return.
	 */
	public void show() {
		GameScreen.transitioning = true;
		rewardShown = false;
		levelWinShowing = false;
		this.clear();
		PlayerLayer.getPlane().setActive(false);
		this.mode = GameState2.instance.getCombo();
		this.gameSubMode = GameState2.instance.getChain();
		this.displayedScore = 0;
		this.displayedMoney = 0;
		this.gemReward = 0;
		this.animStep = 0;
		this.phase = 0;
		this.rewardStep = 0;
		this.starIndex = 0;
		this.active = false;
		this.itemIcon = null;
		this.statusRegion = null;
		this.killPercent = 0;
		this.scorePercent = 0;
		this.hpPercent = 0;
		this.killPercentShown = 0;
		this.scorePercentShown = 0;
		this.hpPercentShown = 0;
		this.itemSlot.setVisible(false);
		this.hasItem = false;
		// Modes 0 and 1 call updateRecords before the challenge check because it sets the
		// scoreGoal and hpGoal the check compares against.
		switch (this.mode) {
			case 0:
			case 1:
				JalneTorGame.statisticsService.onLevelMy(1, this.mode, GameState2.instance.getFireTarget());
				AudioManager.playSound(SoundId.s_gamewin);
				this.targetMoney = this.getMapMoney();
				this.updateAchievements();
				this.updateRecords();
				this.leftAnimation.queueAnimation("action_0", "action_1", true);
				// When needsRefresh is set, the status region is always drawn and gemReward stays
				// 0.
				if (GameState2.instance.needsRefresh) {
					this.statusRegion = GameResources.uiAtlas.findRegion("win-yilingqu");
				} else {
					// The challenge passes only when shield equals weaponLevel, getMapScore()
					// reaches scoreGoal and plane hp reaches hpGoal; for example, 30 of 30, 12000
					// against 10000 and hp 80 against 50 passes and awards getGold() gems.
					boolean challengeMet;
					if (GameState.instance.shield != GameState.instance.weaponLevel) {
						challengeMet = false;
					} else {
						challengeMet = true;
					}

					if (this.getMapScore() < this.scoreGoal) {
						challengeMet = false;
					}

					if (PlayerLayer.getPlane().getBattleState().getHp() < this.hpGoal) {
						challengeMet = false;
					}
					// 挑战条件满足
					if (challengeMet) {
						this.statusRegion = null;
						this.gemReward = GameState2.instance.getGold();
					} else {
						this.statusRegion = GameResources.uiAtlas.findRegion("win-weiwancheng");
					}

					System.out.println("关卡 挑战is=" + challengeMet + "   gameModeGetGem=" + this.gemReward);
				}

				this.leftPortrait.setNumber(0);
				this.leftPortrait.setScale(0.3F);
				this.rightPortrait.setNumber(0);
				this.rightPortrait.setScale(0.3F);
				this.rightPortrait.setPosition(240F, (float) 244);
				this.nextButton.setPosition(240F - this.nextButton.getWidth() / 2F, (float) 100);
				if (this.mode == 0) {
					levelWinShowing = true;
				}
				break;
			case 2:
				JalneTorGame.statisticsService.onLevelMy(1, this.mode, GameState2.instance.getFireTarget());
				AudioManager.playSound(SoundId.voice_congratulations);
				this.itemSlot.remove();
				this.defenLabel = GameResources.uiAtlas.findRegion("ui-win-defen");
				this.rewardLabel = GameResources.uiAtlas.findRegion("ui-win-huodejiangli");
				this.leftAnimation.queueAnimation("action_6", "action_7", true);
				// Types 4 to 7 use frame variant 1. For equipment the loop keeps scanning, so the
				// last dataItem matching type and id sets the frame quality, and quality stays 0
				// when none matches.
				if (GameState2.instance.getSelectedSlot() >= 0) {
					int quality;
					if (GameState2.instance.getSelectedSlot() == 4) {
						if (GameState2.instance.getSelectedRow() == 0) {
							this.itemIcon = MenuRes.uiAtlas.findRegion("chengjiubaohu");
						} else {
							this.itemIcon = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
						}

						this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1)));
					} else if (GameState2.instance.getSelectedSlot() == 5) {
						this.itemIcon = MenuRes.uiAtlas.findRegion("juanzhouda");
						this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1)));
					} else if (GameState2.instance.getSelectedSlot() == 6) {
						this.itemIcon = MenuRes.uiAtlas.findRegion("jb" + GameState2.instance.getSelectedRow());
						this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1)));
					} else if (GameState2.instance.getSelectedSlot() == 7) {
						this.itemIcon = MenuRes.uiAtlas.findRegion("zs" + GameState2.instance.getSelectedRow());
						this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", 1)));
					} else {
						this.itemIcon = MenuRes.iconRegions[GameState2.instance.getSelectedSlot()][GameState2.instance.getSelectedRow()];
						quality = 0;

						for (int itemIndex = 0; itemIndex < GameData.dataItem.size; itemIndex++) {
							quality = GameData.dataItem.get(itemIndex).type == GameState2.instance.getSelectedSlot()&& GameData.dataItem.get(itemIndex).id == GameState2.instance.getSelectedRow() ?GameData.dataItem.get(itemIndex).pinzhi : quality;
						}

						this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", quality)));
					}

					this.addActor(this.itemSlot);
					this.hasItem = true;
				}

				this.rightPortrait.setScale(0.3F);
				this.rightPortrait.setPosition(240F, (float) 244);
				this.nextButton.setPosition(240F - this.nextButton.getWidth() / 2F, (float) 70);
				break;
			// Mode 4 takes the icon from iconRegions for every slot type and never re-adds
			// itemSlot as a child here.
			case 4:
				AudioManager.playSound(SoundId.voice_congratulations);
				this.leftAnimation.queueAnimation("action_4", "action_5", true);
				this.animationB.setAnimation("action_0", true);
				this.animationB.setPosition(240F, 278F);
				this.animationB.setScale(0.5F);
				this.animationB.setAnimationListener(new ActionResultListener(this));
				this.defenLabel = GameResources.uiAtlas.findRegion("ui-win-defen");
				this.rewardLabel = GameResources.uiAtlas.findRegion("ui-win-huodejiangli");
				if (GameState2.instance.getSelectedSlot() >= 0) {
					this.itemIcon = MenuRes.iconRegions[GameState2.instance.getSelectedSlot()][GameState2.instance.getSelectedRow()];
					int quality = 0;

					for (int itemIndex = 0; itemIndex < GameData.dataItem.size; itemIndex++) {
						if (GameData.dataItem.get(itemIndex).type == GameState2.instance.getSelectedSlot() && GameData.dataItem.get(itemIndex).id == GameState2.instance.getSelectedRow()) {
							quality = GameData.dataItem.get(itemIndex).pinzhi;
						}
					}

					this.itemSlot.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("zhuangbeikuang", quality)));
				}

				this.rightPortrait.setScale(0.3F);
				this.rightPortrait.setPosition(240F, (float) 244);
				this.nextButton.setPosition(240F - this.nextButton.getWidth() / 2F, (float) 100);
				this.targetMoney = 0;
				// Multiplier 0 and 4 take the getCycle() of map0 and map1, 2 and 3 take the
				// getTotal() of map3 and map2, and 1 or any other value leaves the target at 0;
				// statistics are reported only for 0, 2 and 3.
				switch (GameState2.instance.multiplier) {
					case 0:
						this.targetMoney = FightMap.instance.map0.getCycle();
						JalneTorGame.statisticsService.onLevelMy(1, 3, FightMap.instance.map0.level);
						break;
					case 1:
					default:
						break;
					case 2:
						this.targetMoney = FightMap.instance.map3.getTotal();
						JalneTorGame.statisticsService.onLevelMy(1, 4, FightMap.instance.map3.count);
						break;
					case 3:
						this.targetMoney = FightMap.instance.map2.getTotal();
						JalneTorGame.statisticsService.onLevelMy(1, 5, FightMap.instance.map2.count);
						break;
					case 4:
						this.targetMoney = FightMap.instance.map1.getCycle();
				}
		}

		this.clearActions();
		// Clearing first drops a sequence left by an earlier show(); the new one runs
		// ResumeRunnable after one second and UpdateRunnable a second later, driven by
		// super.act().
		this.addAction(Actions.sequence(Actions.delay(1F), Actions.run(new ResumeRunnable(this)), Actions.delay(1F), Actions.run(new UpdateRunnable(this))));
		this.leftPortrait.setScale(0.3F);
		this.leftPortrait.setPosition(240F, (float) 200);
		this.addActor(this.leftAnimation);
		this.setVisible(true);
		// Runs on every show(), adding this battle's coins and kills to their achievement
		// counters.
		this.updateSmallDeadAchievement();
	}

	/**
	 * Marks the level fully cleared and raises the best score and hp, never lowering them; mode 0
	 * writes dataGuanqia and mode 1 writes dataGuanqia1.
	 */
	private void updateRecords() {
		this.scoreGoal = 0;
		this.hpGoal = 0;
		if (this.mode == 0) {
			this.scoreGoal = GameState2.instance.getSkillLevel();
			this.hpGoal = GameState2.instance.getBombCount();
			GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).tongguanJindu = 100;
			if (GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).tongguanCount < GameState.instance.getScore()) {
				GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).tongguanCount = GameState.instance.getScore();
			}

			if (GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).tongguanHp < PlayerLayer.getPlane().getBattleState().getHp()) {
				GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).tongguanHp = PlayerLayer.getPlane().getBattleState().getHp();
			}
		} else if (this.mode == 1) {
			this.scoreGoal = GameState2.instance.getSkillLevel();
			this.hpGoal = GameState2.instance.getBombCount();
			GameData.dataGuanqia1.get(GameState2.instance.getFireTarget()).tongguanJindu = 100;
			if (GameData.dataGuanqia1.get(GameState2.instance.getFireTarget()).tongguanCount < GameState.instance.getScore()) {
				GameData.dataGuanqia1.get(GameState2.instance.getFireTarget()).tongguanCount = GameState.instance.getScore();
			}

			if (GameData.dataGuanqia1.get(GameState2.instance.getFireTarget()).tongguanHp < PlayerLayer.getPlane().getBattleState().getHp()) {
				GameData.dataGuanqia1.get(GameState2.instance.getFireTarget()).tongguanHp = PlayerLayer.getPlane().getBattleState().getHp();
			}
		}

		ActivityManager.instance.refresh();
	}

	private void updateAchievements() {
		int index;
		// Stops at the first matching milestone; the mode-based achievement then records the fire
		// target plus one.
		for (index = 0; index < this.milestoneIds.length; index++) {
			if (GameState2.instance.getFireTarget() == this.milestoneIds[index]) {
				GameData.setChengjiu(1, index);
				break;
			}
		}

		if (this.mode == 0) {
			GameData.setChengjiu(3, GameState2.instance.getFireTarget() + 1);
		} else if (this.mode == 1) {
			GameData.setChengjiu(10, GameState2.instance.getFireTarget() + 1);
		}

		ActivityManager.instance.refresh();
	}

	private void updateSmallDeadAchievement() {
		GameData.setAddChengjiu(2, GameState.instance.coins);
		System.out.println("UI_WinMenu.setChengJiu_smallDead()enemyDead_bomber==" + GameState.instance.kills);
		GameData.setAddChengjiu(9, GameState.instance.kills);
	}

	/**
	 * Callers must keep starIndex below 3: phases 0, 1 and 2 each add at most one star because
	 * each advances the phase in the same step.
	 */
	private void addStarAnimation() {
		this.starImages[this.starIndex].clearActions();
		this.starImages[this.starIndex].setColor(1F, 1F, 1F, 0F);
		this.starImages[this.starIndex].setOrigin(this.starImages[this.starIndex].getWidth() / 2F, this.starImages[this.starIndex].getHeight() / 2F);
		// Star centres land at x = 170, 240 and 310 for indexes 0 to 2, all at y = 492.
		this.starImages[this.starIndex].setPosition(this.starIndex * 70F + 170F - this.starImages[this.starIndex].getWidth() / 2F, 492F - this.starImages[this.starIndex].getHeight() / 2F);
		this.starImages[this.starIndex].setScale(5F);
		this.starImages[this.starIndex].remove();
		// Each star starts transparent at 5× scale, waits 0.1 s per index, fades in over 0.1 s and
		// shrinks to 1× over 0.2 s.
		this.starImages[this.starIndex].addAction(Actions.sequence(Actions.delay(this.starIndex * 0.1F), Actions.parallel(Actions.alpha(1F, 0.1F), Actions.scaleTo(1F, 1F, 0.2F)), Actions.run(new NoopRunnable2(this))));
		this.addActor(this.starImages[this.starIndex]);
		this.starIndex++;
	}

	/**
	 * Type 4 grants only for id 0 or 1, and type 8 marks the dataFeiji entry owned and sets its lv
	 * to that same id; other types add equipment, passing a third element when the row has one.
	 */
	private void grantItems(int[][] items) {
		for (int i = 0; i < items.length; i++) {
			switch (items[i][0]) {
				case 4:
					if (items[i][1] == 0) {
						GameData.addhudunNum(1);
					} else if (items[i][1] == 1) {
						GameData.addbombNum(1);
					}
					break;
				case 5:
					GameData.addjuanzhouNum(1);
					break;
				case 6:
					GameData.addJinBi(GameData.getItemRes(6, items[i][1]).num);
					break;
				case 7:
					GameData.addZuanShi(GameData.getItemRes(7, items[i][1]).num);
					break;
				case 8:
					GameData.dataFeiji.get(items[i][1]).yongyou = true;
					GameData.dataFeiji.get(items[i][1]).lv = items[i][1];
					break;
				default:
					if (items[i].length > 2) {
						GameData.addItem(items[i][0], items[i][1], 1, items[i][2]);
					} else {
						GameData.addItem(items[i][0], items[i][1], 1);
					}

					GameData.setAddChengjiu(5, 1);
			}
		}
	}

	public void onHide() {
	}

	/**
	 * The background is drawn before the children and the counters after them, so text and bars
	 * sit on top of every actor.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isVisible()) {
			batch.setColor(1F, 1F, 1F, 1F);
			batch.draw(background, 0, 0, 480F, 800F);
			super.draw(batch, parentAlpha);
			batch.setColor(1F, 1F, 1F, 1F);
			if (!rewardShown) {
				if (!Tutorial.finished) {
					// During tutorial step 19 the phase content is hidden even though the children
					// still draw.
					if(!Tutorial.getInstance().isStep(19)) {
						this.drawPhaseContent(batch, parentAlpha);
					}
				} else {
					this.drawPhaseContent(batch, parentAlpha);
				}
			}
		}
	}

	/**
	 * Draws nothing until active is set, so the delays scheduled in show() pass with only the
	 * background and children showing.
	 */
	public void drawPhaseContent(Batch batch, float parentAlpha) {
		if (this.active) {
			switch (this.mode) {
				case 0:
					this.drawNormalLayout(batch, parentAlpha);
					break;
				case 1:
					this.drawNormalLayout(batch, parentAlpha);
					break;
				case 2:
					this.drawChallengeLayout(batch, parentAlpha);
					break;
				case 4:
					this.drawBoxLayout(batch, parentAlpha);
			}

		}
	}

	/**
	 * The label sits at (leftX, startY), the bar 15 pixels below it, and the text is centred 180
	 * pixels right. The fill switches to the second patch only at exactly 100.
	 */
	private void drawKillBar(Batch batch, float parentAlpha, float leftX, float startY) {

		batch.draw(this.mapRemainLabel, leftX, startY);
		this.drawBarText(batch, parentAlpha, leftX + 180F, startY - 15F, this.killPercentShown, 100, (TextureRegion) this.itemIcons.get(10));
		this.barBackground.draw(batch, leftX, startY - 15F, 104F, 10F);
		if (this.killPercent > 0) {
			if (this.killPercent < 100) {
				this.barFillLow.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.killPercent, 6F);
			} else {
				this.barFillHigh.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.killPercent, 6F);
			}
		}

	}


	private void drawScoreBar(Batch batch, float parentAlpha, float leftX, float startY) {

		batch.draw(this.mapScoreLabel, leftX, startY);
		// A null mask prints raw values, such as "12000/10000" for the score and its goal.
		this.drawBarText(batch, parentAlpha, leftX + 180F, startY - 15F, this.scorePercentShown, this.scoreGoal, null);
		this.barBackground.draw(batch, leftX, startY - 15F, 104F, 10F);
		if (this.scorePercent > 0) {
			if (this.scorePercent < 100) {
				this.barFillLow.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.scorePercent, 6F);
			} else {
				this.barFillHigh.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.scorePercent, 6F);
			}
		}

	}

	private void drawHpBar(Batch batch, float parentAlpha, float leftX, float startY) {

		batch.draw(this.planeHpLabel, leftX, startY);
		// Prints raw hp against hpGoal with percent signs, so hp 40 against a goal of 50 reads
		// "40%/50%" while the bar fill is 80.
		this.drawBarText(batch, parentAlpha, leftX + 180F, startY - 15F, this.hpPercentShown, this.hpGoal, (TextureRegion) this.itemIcons.get(10));
		this.barBackground.draw(batch, leftX, startY - 15F, 104F, 10F);
		if (this.hpPercent > 0) {
			if (this.hpPercent < 100) {
				this.barFillLow.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.hpPercent, 6F);
			} else {
				this.barFillHigh.draw(batch, leftX + 2F, startY - 15F + 2F, (float) this.hpPercent, 6F);
			}
		}

	}


	/**
	 * With a non-null mask the text reads "45%/100%"; without one it reads "45/100". The mask
	 * region itself is never drawn.
	 */
	private void drawBarText(Batch batch, float parentAlpha, float centerX, float baseY, int current, int max, TextureRegion maskIcon) {

		float centerY = baseY + 14F;
		GameFont.setColor(64F, 244F, 255F, 255F);
		if (maskIcon == null) {
			GameFont.drawMultiLineSmall(batch, new StringBuilder(String.valueOf(current)).append("/").append(max).toString(), centerX, centerY, 0F, HAlignment.CENTER);
		} else {
			GameFont.drawMultiLineSmall(batch, new StringBuilder(String.valueOf(current)).append("%").append("/").append(max).append("%").toString(), centerX, centerY, 0F, HAlignment.CENTER);
		}
	}


	/**
	 * The bars stack 40 pixels apart, with the money row at y 266. At phase 4 the status region is
	 * centred at 232, or, when it is null, the gem counter row is drawn at 220.
	 */
	private void drawNormalLayout(Batch batch, float parentAlpha) {
		this.drawKillBar(batch, parentAlpha, 125, 395);
		this.drawScoreBar(batch, parentAlpha, 125, 355);
		this.drawHpBar(batch, parentAlpha, 125, 315);
		this.rightPortrait.setPosition(240F, 266);
		this.rightPortrait.draw(batch, parentAlpha);
		batch.draw(this.moneyLabel, 240 - this.moneyLabel.getRegionWidth() - 30, 266);
		batch.draw(this.chengLabel, 240 - this.chengLabel.getRegionWidth() - 5, 266);
		if (!GameState2.instance.needsRefresh) {
			if (this.phase == 4) {
				if (this.statusRegion != null) {
					batch.draw(this.statusRegion, 240 - this.statusRegion.getRegionWidth() / 2, 232);
				} else {
					this.leftPortrait.setPosition(240F, 220);
					this.leftPortrait.draw(batch, parentAlpha);
					batch.draw(this.gemLabel, 240 - this.gemLabel.getRegionWidth() - 30, 220);
					batch.draw(this.chengLabel, 240 - this.chengLabel.getRegionWidth(), 220);
				}
			}
		} else if (this.phase == 4 && this.statusRegion != null) {
			batch.draw(this.statusRegion, 240 - this.statusRegion.getRegionWidth() / 2, 232);
		}

		// The next button is positioned and drawn here directly on every frame.
		this.nextButton.setPosition(240, 150, Align.center);
		this.nextButton.draw(batch,parentAlpha);
	}

	/**
	 * The score sits beside the defen label at y 380 and the money at 290; the item frame is drawn
	 * only when hasItem is set, but the icon is drawn whenever one was chosen.
	 */
	private void drawChallengeLayout(Batch batch, float parentAlpha) {
		batch.draw(this.defenLabel, 240F - this.defenLabel.getRegionWidth(),  380F);
		batch.draw(this.rewardLabel, 240 - this.rewardLabel.getRegionWidth() / 2, 330F);
		this.itemSlot.setPosition(240, 252, Align.center);
		if ( this.itemIcon != null) {
			if (this.hasItem) {
				this.itemSlot.draw(batch, parentAlpha);
			}

			batch.draw(this.itemIcon, this.itemSlot.getX(Align.center) - this.itemIcon.getRegionWidth() / 2, this.itemSlot.getY(Align.center) - this.itemIcon.getRegionHeight() / 2);
		}

		this.rightPortrait.setPosition(240F, 290F);
		this.rightPortrait.draw(batch, parentAlpha);
		this.leftPortrait.setPosition(240F, 380F);
		this.leftPortrait.draw(batch, parentAlpha);
		batch.draw(this.moneyLabel, 240F - this.moneyLabel.getRegionWidth() - 30F, 290F);
		batch.draw(this.chengLabel, 240F - this.chengLabel.getRegionWidth() - 10F, 290F);
	}

	/**
	 * Before the rewards are granted, the right counter shows targetMoney with the gem label and
	 * the box animation; afterwards only the reward panel is drawn by this method.
	 */
	private void drawBoxLayout(Batch batch, float parentAlpha) {
		if (this.rewardStep == 0) {
			batch.draw(this.rewardLabel, 240 - this.rewardLabel.getRegionWidth() / 2, 380F);
			this.itemSlot.setPosition(240, 280, Align.center);
			this.rightPortrait.setPosition(240F, 330F);
			this.rightPortrait.draw(batch, parentAlpha);
			batch.draw(this.gemLabel, 240F - this.gemLabel.getRegionWidth() - 30F, 330F);
			batch.draw(this.chengLabel, 240F - this.chengLabel.getRegionWidth() - 10F, 330F);
			this.animationB.draw(batch, parentAlpha);
		}

		if (this.rewardStep > 0) {
			this.rewardPanel.draw(batch, parentAlpha);
		}

	}

	@Override
	public void act(float delta) {
		// The per-mode update runs before super.act(), so the delayed runnables and star actions
		// advance only while the group is visible.
		if (this.isVisible()) {
			switch (this.mode) {
				case 0:
				case 1:
					this.updateNormal(delta);
					break;
				case 2:
					this.updateChallenge(delta);
					break;
				case 4:
					this.updateBox(delta);
			}

			super.act(delta);
		}
	}

	private void updateNormal(float delta) {
		if (this.active) {
			if (this.phase == 0) {
				// Steps of 5, 2 and 1 slow the fill as it nears the target; for a target of 73 it
				// takes 5 steps of 5 to reach 25, 14 steps of 2 to reach 53, then 20 steps of 1.
				int next = GameState.instance.shield * 100 / GameState.instance.weaponLevel;
				if (this.killPercent < next) {
					if (next - this.killPercent > 50) {
						this.killPercent += 5;
						this.killPercentShown += 5;
					} else if (next - this.killPercent > 20) {
						this.killPercent += 2;
						this.killPercentShown += 2;
					} else if (next - this.killPercent > 0) {
						this.killPercent += 1;
						this.killPercentShown += 1;
					}

					if (this.killPercent > next) {
						this.killPercent = next;
					}
					if (this.killPercentShown > next) {
						this.killPercentShown = next;
					}
				} else {
					// The phase advances once the fill reaches the target, and a full bar awards
					// the first star.
					this.phase = 1;
					if (this.killPercent >= 100) {
						this.addStarAnimation();
					}
				}
			} else if (this.phase == 1) {
				// The score bar is the score as a percentage of scoreGoal, capped at 100, while
				// the text counts the raw score in steps of 1000 down to 1 that shrink with the
				// gap.
				int next = this.getMapScore() * 100 / this.scoreGoal;
				if (next > 100) {
					next = 100;
				}

				if (this.getMapScore() - this.scorePercentShown > 2000) {
					this.scorePercentShown += 1000;
				} else if (this.getMapScore() - this.scorePercentShown > 1000) {
					this.scorePercentShown += 100;
				} else if (this.getMapScore() - this.scorePercentShown > 100) {
					this.scorePercentShown += 50;
				} else if (this.getMapScore() - this.scorePercentShown > 50) {
					this.scorePercentShown += 10;
				} else if (this.getMapScore() - this.scorePercentShown > 10) {
					this.scorePercentShown += 5;
				} else if (this.getMapScore() - this.scorePercentShown > 0) {
					this.scorePercentShown += 1;
				}

				if (this.scorePercentShown >= this.getMapScore()) {
					this.scorePercentShown = this.getMapScore();
				}

				if (this.scorePercent < next) {
					if (next - this.scorePercent > 50) {
						this.scorePercent += 5;
					} else if (next - this.scorePercent > 20) {
						this.scorePercent += 2;
					} else if (next - this.scorePercent > 0) {
						this.scorePercent += 1;
					}

					if (this.scorePercent > next) {
						this.scorePercent = next;
					}
				}

				// Both the bar and the text must settle before the phase advances; a full bar also
				// awards the star in the same tick.
				if (this.scorePercent == next && this.scorePercentShown == this.getMapScore()) {
					this.phase = 2;
				}

				if (this.scorePercent >= 100 && this.scorePercentShown == this.getMapScore()) {
					this.phase = 2;
					this.addStarAnimation();
				}
			} else if (this.phase == 2) {
				// hp at or above hpGoal fills the bar, otherwise it is the integer percentage; hp
				// 30 against 60 gives a 50-pixel fill, while the text counts to 30.
				int hp = PlayerLayer.getPlane().getBattleState().getHp();
				int next = PlayerLayer.getPlane().getBattleState().getHp();
				int percent;
				if (hp >= this.hpGoal) {
					percent = 100;
				} else {
					percent = hp * 100 / this.hpGoal;
				}

				if (next >= this.hpGoal) {
					next = this.hpGoal;
				}

				if (this.hpPercentShown < next) {
					if (next - this.hpPercentShown > 50) {
						this.hpPercentShown += 5;
					} else if (next - this.hpPercentShown > 20) {
						this.hpPercentShown += 2;
					} else if (next - this.hpPercentShown > 0) {
						this.hpPercentShown += 1;
					}

					if (this.hpPercentShown > next) {
						this.hpPercentShown = next;
					}
				}

				if (this.hpPercent < percent) {
					if (percent - this.hpPercent > 50) {
						this.hpPercent += 5;
					} else if (percent - this.hpPercent > 20) {
						this.hpPercent += 2;
					} else if (percent - this.hpPercent > 0) {
						this.hpPercent += 1;
					}

					if (this.hpPercent > percent) {
						this.hpPercent = percent;
					}
				}

				if (this.hpPercentShown == next && this.hpPercent == percent) {
					this.phase = 3;
					if (this.hpPercent >= 100) {
						this.addStarAnimation();
					}
				}
			} else if (this.phase == 3) {
				// Setting phase 4 before opening any panel makes this block run for exactly one
				// tick; only mode 0 opens panels.
				this.phase = 4;
				if (this.mode == 0) {
					if (GameState2.instance.getBossAlive()) {
						if (GameState2.instance.getBonusC() == 0) {// 0装备
							GameData.isOpenTryOn[GameState2.instance.getBonusB()] = false;
							// The showVideo path runs when ZhuangBeiBox is 1, and showDaily runs
							// otherwise.
							if (JalneTorGame.ZhuangBeiBox == 1) {
								MainStage.instance.showVideo(null, new FinishRunnable(this));
							} else {
								MainStage.instance.showDaily();
							}
						} else { // 1飞机
							GameData.isOpenTryOnPlane[GameState2.instance.getBonusB()] = false;
							// With planeBox set to 1 the ad panel opens only while some plane is
							// still unowned; otherwise showLevel runs and planeRewardFlag is
							// raised.
							if ((JalneTorGame.planeBox ==1)) {
								if(!GameData.getHasAllPlane()){
									MainStage.instance.showAdSecond(null, new ShowPanelRunnable(this));
								}
							} else {
								MainStage.instance.showLevel();
								planeRewardFlag = 1;
							}
						}
					} else if (JalneTorGame.gameWinZhanlipinOpen == 1) {
						MainStage.instance.showReward();
					}
				}
			} else if (this.phase == 4) {
				if (this.animStep == 0) {
					// counters advance every third tick
					if (ScreenSize.mode % 3 == 0) {
						// Each step is smaller than the gap that selects it (more than 2000 gets
						// 1000, more than 50 gets 20, more than 10 gets 10), so the counters never
						// overshoot. A target of 75 goes 20, 40, 50, 60, 70, then 1 at a time.
						if (this.gemReward - this.displayedScore > 2000) {
							this.displayedScore += 1000;
						} else if (this.gemReward - this.displayedScore > 1000) {
							this.displayedScore += 500;
						} else if (this.gemReward - this.displayedScore > 500) {
							this.displayedScore += 200;
						} else if (this.gemReward - this.displayedScore > 200) {
							this.displayedScore += 50;
						} else if (this.gemReward - this.displayedScore > 50) {
							this.displayedScore += 20;
						} else if (this.gemReward - this.displayedScore > 10) {
							this.displayedScore += 10;
						} else if (this.gemReward - this.displayedScore > 0) {
							this.displayedScore += 1;
						}

						if (this.targetMoney - this.displayedMoney > 2000) {
							this.displayedMoney += 1000;
						} else if (this.targetMoney - this.displayedMoney > 1000) {
							this.displayedMoney += 500;
						} else if (this.targetMoney - this.displayedMoney > 500) {
							this.displayedMoney += 200;
						} else if (this.targetMoney - this.displayedMoney > 200) {
							this.displayedMoney += 50;
						} else if (this.targetMoney - this.displayedMoney > 50) {
							this.displayedMoney += 20;
						} else if (this.targetMoney - this.displayedMoney > 10) {
							this.displayedMoney += 10;
						} else if (this.targetMoney - this.displayedMoney > 0) {
							this.displayedMoney += 1;
						}
					}

					if (this.targetMoney == this.displayedMoney && this.gemReward == this.displayedScore) {
						this.animStep = 1;
					}
				}

				// The icons are updated on every tick, even after counting ends, so the scale
				// pulse keeps decaying to 0.3.
				this.updateRightIcon(this.displayedMoney);
				this.updateLeftIcon(this.displayedScore);
			}
		}

	}

	/**
	 * Static entry that lets other classes in the package reach the private startCountThread.
	 */
	static void startCountThreadAccessor(WinMenu menu, int value) {
		menu.startCountThread(value);
	}

	private void startCountThread(int value) {
		new DelayedTaskThread(this, value).start();
	}

	/**
	 * Mode 2 counts the score toward getMapScore() and the money toward getMapMoney(), both
	 * recomputed on each call, using the same non-overshooting steps as phase 4.
	 */
	private void updateChallenge(float delta) {
		if ( this.active) {
			if ( this.animStep == 0) {
				if (ScreenSize.mode % 3 == 0) {
					if (this.getMapScore() - this.displayedScore > 2000) {
						this.displayedScore += 1000;
					} else if (this.getMapScore() - this.displayedScore > 1000) {
						this.displayedScore += 500;
					} else if (this.getMapScore() - this.displayedScore > 500) {
						this.displayedScore += 200;
					} else if (this.getMapScore() - this.displayedScore > 200) {
						this.displayedScore += 50;
					} else if (this.getMapScore() - this.displayedScore > 50) {
						this.displayedScore += 20;
					} else if (this.getMapScore() - this.displayedScore > 10) {
						this.displayedScore += 10;
					} else if (this.getMapScore() - this.displayedScore > 0) {
						this.displayedScore += 1;
					}

					if (this.getMapMoney() - this.displayedMoney > 2000) {
						this.displayedMoney += 1000;
					} else if (this.getMapMoney() - this.displayedMoney > 1000) {
						this.displayedMoney += 500;
					} else if (this.getMapMoney() - this.displayedMoney > 500) {
						this.displayedMoney += 200;
					} else if (this.getMapMoney() - this.displayedMoney > 200) {
						this.displayedMoney += 50;
					} else if (this.getMapMoney() - this.displayedMoney > 50) {
						this.displayedMoney += 20;
					} else if (this.getMapMoney() - this.displayedMoney > 10) {
						this.displayedMoney += 10;
					} else if (this.getMapMoney() - this.displayedMoney > 0) {
						this.displayedMoney += 1;
					}
				}

				if (this.getMapMoney() == this.displayedMoney && this.getMapScore() == this.displayedScore) {
					this.animStep = 1;
				}
			}

			this.updateLeftIcon(this.displayedScore);
			this.updateRightIcon(this.displayedMoney);
		}
	}

	/**
	 * Mode 4 counts only the money, holds the left counter at 100 and advances animationB here,
	 * where drawBoxLayout draws it.
	 */
	private void updateBox(float delta) {
		if ( this.active) {
			if ( this.animStep == 0 && ScreenSize.mode % 3 == 0) {
				if (this.targetMoney - this.displayedMoney > 2000) {
					this.displayedMoney += 1000;
				} else if (this.targetMoney - this.displayedMoney > 1000) {
					this.displayedMoney += 500;
				} else if (this.targetMoney - this.displayedMoney > 500) {
					this.displayedMoney += 200;
				} else if (this.targetMoney - this.displayedMoney > 200) {
					this.displayedMoney += 50;
				} else if (this.targetMoney - this.displayedMoney > 50) {
					this.displayedMoney += 20;
				} else if (this.targetMoney - this.displayedMoney > 10) {
					this.displayedMoney += 10;
				} else if (this.targetMoney - this.displayedMoney > 0) {
					this.displayedMoney += 1;
				}

				if (this.targetMoney == this.displayedMoney) {
					this.animStep = 1;
				}
			}

			this.updateRightIcon(this.displayedMoney);
			this.updateLeftIcon(100);
			this.animationB.act(delta);
		}

	}

	/**
	 * Applies the plane's score bonus as a percentage with integer division; score 12345 with
	 * bonus 20 gives 120 × 12345 / 100 = 14814.
	 */
	private int getMapScore() {
		int score = GameState.instance.getScore();
		int bonus = GameData.dataFeiji.get(GameState2.instance.getSlotX()).getFeiji_addMapScore();
		return (100 + bonus) * score / 100;
	}

	private int getMapMoney() {
		// Combo 0 uses the level's jiangliNum, combo 1 scales jiangliNum by the spawn rate and
		// truncates, combo 2 uses getGold(), and any other combo yields 0. For example, 500 at
		// rate 1.5 gives 750, and a 10 bonus makes it 825.
		int reward = 0;
		if (GameState2.instance.getCombo() == 0) {
			reward = GameData.dataGuanqia.get(GameState2.instance.getFireTarget()).jiangliNum;
		} else if (GameState2.instance.getCombo() == 1) {
			DataGuanqia guanqia = GameData.dataGuanqia1.get(GameState2.instance.getFireTarget());
			float rate = GameModeData.instance.getSpawnRate();
			reward = (int) ((float) guanqia.jiangliNum * rate);
		} else if (GameState2.instance.getCombo() == 2) {
			reward = GameState2.instance.getGold();
		}

		int bonus = GameData.dataFeiji.get(GameState2.instance.getSlotX()).getFeiji_addMapMoney();
		return (100 + bonus) * reward / 100;
	}

	/**
	 * A changed value restarts the pulse at 0.4; repeated calls with the same value shrink it
	 * toward the resting 0.3.
	 */
	private void updateLeftIcon(int value) {
		if (this.leftShownValue != value) {
			this.leftScale = 0.40000001F;
			this.leftShownValue = value;
			this.leftPortrait.setNumber(this.leftShownValue);
			this.leftPortrait.setScale(this.leftScale);
		} else if (this.leftScale > 0.3F) {
			this.leftScale -= 0.03F;
			if (this.leftScale < 0.3F) {
				this.leftScale = 0.3F;
			}

			this.leftPortrait.setScale(this.leftScale);
		}

	}

	/**
	 * Same pulse as updateLeftIcon, tracked separately for the money counter.
	 */
	private void updateRightIcon(int value) {
		if (this.rightShownValue != value) {
			this.rightScale = 0.40000001F;
			this.rightShownValue = value;
			this.rightPortrait.setNumber(this.rightShownValue);
			this.rightPortrait.setScale(this.rightScale);
		} else if (this.rightScale > 0.3F) {
			this.rightScale -= 0.03F;
			if (this.rightScale < 0.3F) {
				this.rightScale = 0.3F;
			}

			this.rightPortrait.setScale(this.rightScale);
		}

	}

	@Override
	public void dispose() {
	}
}
