/*
 * Shows one boss at a time in a horizontal carousel with its lock state, stamina cost, power, four
 * drop slots and page dots, and changes boss through the arrow buttons or a horizontal drag.
 * buildUi must run first, because it creates the carousel entries, drop slots and arrows. The
 * arrows (PrevBossAction, NextBossAction) and pan only set slideState; act then moves slideOffset
 * 40 px per frame and, after a full 480 px, steps bossIndex and refreshes the name, drop
 * animations and owned marks. draw reads bossOwned, so refreshOwned or refreshBossStates must have
 * run before the first frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBoss;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.GameData;

public class BossSelectPanel extends Group implements GestureListener, Disposable {
	private TextureRegion ownedMark;
	private NinePatch nameFrame;
	private TextureRegion bossNameRegion;
	private NinePatch infoFrame;
	private TextureRegion staminaIcon;
	private TextureRegion powerIcon;
	private TextureRegion ownPowerIcon;
	private TextureRegion rewardIcon;
	/**
	 * Frame animations for the four drop slots; draw paints each item icon over its slot.
	 */
	private SpineActor[] rewardSlots;
	public int bossIndex;
	private CloseButton prevButton;
	private CloseButton nextButton;
	private LockableBossGroup[] bossEntries;
	private TextureRegion dotDim;
	private TextureRegion dotSelected;
	private TextureRegion[] boxIcons;
	/**
	 * 0 is idle, 1 is sliding to the previous boss and 2 is sliding to the next; the arrows and
	 * pan set it and act clears it.
	 */
	public int slideState;
	/**
	 * Progress of the current slide in px, running from 0 to plus or minus 480 and reset to 0 when
	 * the slide ends.
	 */
	int frameCounter = 0;
	/**
	 * Total carousel shift, never reset; each completed slide changes it by exactly 480, which
	 * matches one bossIndex step.
	 */
	public int slideOffset;
	/**
	 * Drag start x; a value of 0 means no drag is armed.
	 */
	float touchStartX;
	boolean[] bossOwned;
	float panX;
	public void onShow() {
	}

	public void buildUi() {
		TextureRegion buttonRegion;
		int i;
		int j;

		setSize(480, 542);
		if (prevButton == null) {
			buttonRegion = MenuRes.uiAtlas.findRegion("jiantou");
			buttonRegion.flip(false, false);
			prevButton = new CloseButton(buttonRegion);
			prevButton.setOnClick(SoundId.sound_ui_select_fighter,
					new PrevBossAction(this));
		}
		if (nextButton == null) {
			// Copies the region before flipping it, so the mirrored right arrow does not alter the
			// shared atlas region that the left arrow uses.
			buttonRegion = new TextureRegion(MenuRes.uiAtlas.findRegion("jiantou"));
			buttonRegion.flip(true, false);
			nextButton = new CloseButton(buttonRegion);
			nextButton.setOnClick(SoundId.sound_ui_select_fighter,
					new NextBossAction(this));
		}
		if (rewardSlots == null) {
			rewardSlots = new SpineActor[4];
			for (i = 0; i < rewardSlots.length; i++) {
				// Drop types below 4 play the frame animation for the matching item's pinzhi, e.g.
				// pinzhi 3 plays action_3; all other types play action_1.
				DataBoss boss = GameData.dataBoss.get(bossIndex);
				if (boss.diaoluoType[i] < 4) {
					for (j = 0; j < GameData.dataItem.size; j++) {
						DataItem item = GameData.dataItem.get(j);
						if (boss.diaoluoType[i] == item.type && boss.diaoluoID[i] == item.id) {
							rewardSlots[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
							rewardSlots[i].setAnimation("action_" + item.pinzhi, true);
							break;
						}
					}
				} else {
					rewardSlots[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
					rewardSlots[i].setAnimation("action_1", true);
				}
				rewardSlots[i].setSize(63, 63);
				// Slot x = 134 + i * 80 is the same x that draw uses for the drop icons, which are
				// inset 3 px.
				rewardSlots[i].setPosition(

						134 + i * 80, getY() + 15);
				rewardSlots[i].clearListeners();
				// 奖励物品点击监听
				rewardSlots[i].addListener(new BossDropListener(
						this, i));
				addActor(rewardSlots[i]);
			}
		}
		dotDim = MenuRes.buttonAtlas.findRegion("icon", 7);
		dotSelected = MenuRes.buttonAtlas.findRegion("icon", 8);
		nameFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		bossNameRegion = MenuRes.uiAtlas.findRegion("bossName", bossIndex);
		infoFrame = new NinePatch(MenuRes.uiAtlas.findRegion("tiao"), 128, 128, 12, 13);
		staminaIcon = MenuRes.uiAtlas.findRegion("tilixiaohao");
		powerIcon = MenuRes.uiAtlas.findRegion("difangzhanli");
		ownPowerIcon = MenuRes.uiAtlas.findRegion("wofangzhanli");
		rewardIcon = MenuRes.uiAtlas.findRegion("guanqiajiangli");
		// Boss 已拥有掉落角标
		ownedMark = MenuRes.uiAtlas.findRegion("yiyongyou");
		boxIcons = new TextureRegion[3];
		boxIcons[0] = MenuRes.uiAtlas.findRegion("box-icon1");
		boxIcons[1] = MenuRes.uiAtlas.findRegion("box-icon0");
		boxIcons[2] = MenuRes.uiAtlas.findRegion("box-icon2");
		if (bossEntries == null) {
			// One carousel entry per boss in dataBoss, created once; later unlock changes go
			// through refreshBossStates.
			bossEntries = new LockableBossGroup[GameData.dataBoss.size];
			for (i = 0; i < bossEntries.length; i++) {
				bossEntries[i] = new LockableBossGroup();
				bossEntries[i].initBoss(i);
				// A boss is unlocked once its unlockMapID is at most getGuanqia(); the lock text
				// shows unlockMapID + 1, so unlockMapID 4 reads as stage 5.
				if (GameData.dataBoss.get(i).unlockMapID <= GameData.getGuanqia()) {
					bossEntries[i].setTint(Color.WHITE);
					bossEntries[i].setLockState(false, "");
				} else {
					bossEntries[i].setTint(Color.BLACK);
					bossEntries[i].setLockState(true, "通过闯关普通难度第"
							+ (GameData.dataBoss.get(i).unlockMapID + 1) + "关解锁");
				}
				addActor(bossEntries[i]);
			}
		}
		prevButton.setPosition(25, 280);
		// Keeps the right arrow 25 px from the right edge of the panel width.
		nextButton.setPosition(getWidth() - nextButton.getWidth() - 25, 280);
		addActor(prevButton);
		addActor(nextButton);
	}

	public void refreshBossStates() {
		// 刷新所有BOSS的解锁状态
		for (int i = 0; i < bossEntries.length; i++) {
			if (GameData.dataBoss.get(i).unlockMapID <= GameData.getGuanqia()) {
				bossEntries[i].setTint(Color.WHITE);
				bossEntries[i].setLockState(false, "");
			} else {
				bossEntries[i].setTint(Color.BLACK);
				bossEntries[i].setLockState(true, "通过闯关普通难度第"
						+ (GameData.dataBoss.get(i).unlockMapID + 1) + "关解锁");
			}
		}
		refreshOwned();
	}

	public void refreshOwned() {
		// Builds a fresh array on each call; drops of type 4 or more are never marked. A drop
		// counts as owned when a backpack entry with the same type and id has yongyou set.
		bossOwned = new boolean[4];
		for (int i = 0; i < 4; i++) {
			if (GameData.dataBoss.get(bossIndex).diaoluoType[i] < 4) {
				for (int j = 0; j < GameData.dataBeibao.size; j++) {
					if (GameData.dataBeibao.get(j).type == GameData.dataBoss.get(bossIndex).diaoluoType[i]
							&& GameData.dataBeibao.get(j).id == GameData.dataBoss.get(bossIndex).diaoluoID[i]
									&& GameData.dataBeibao.get(j).yongyou) {
						bossOwned[i] = true;
						break;
					}
				}
			}
		}
	}

	/**
	 * Frames, stats and icons are drawn before super.draw, so the children (carousel, slot
	 * animations, arrows) appear over them; drop icons, owned marks and dots come afterwards, so
	 * they sit on top of the slot animations.
	 */
	@Override
	public void draw(Batch batch, float delta) {
		batch.setColor(Color.WHITE);
		GameFont.setColor(255, 255, 255, 255);
		MenuRes.drawKuang1(batch, getX() + 7, getY(), 466, 564);
		nameFrame.draw(batch, getX() + getWidth() / 2 - 60, getY() + 565 - 44, 120, 44);
		batch.draw(bossNameRegion, getX() + getWidth() / 2 - bossNameRegion.getRegionWidth() / 2, getY()
				+ 565 - 37);
		// 体力框
		infoFrame.draw(batch, 20 + getX(), 115 + getY(), 440, 25);
		// 体力图标
		batch.draw(staminaIcon, getX() + 330, getY() + 142);
		GameFont.drawMultiLine(batch, new StringBuilder(String.valueOf(GameData.dataBoss.get(bossIndex).tili))
				.toString(), getX() + 330 + staminaIcon.getRegionWidth(), 162 + getY(), 0,
				HAlignment.LEFT);

		// 战力图标
		batch.draw(powerIcon, getX() + 35, getY() + 93);
		GameFont.drawMultiLine(batch, new StringBuilder(String.valueOf(GameData.dataBoss.get(bossIndex).power))
				.toString(), getX() + 35 + powerIcon.getRegionWidth(), 113 + getY(), 0,
				HAlignment.LEFT);

		// 己方战力图标
		batch.draw(ownPowerIcon, getX() + 290, getY() + 93);
		// Own power is taken from the plane at GameData.feijiID.
		GameFont.drawMultiLine(batch, new StringBuilder(
				String.valueOf(GameData.dataFeiji.get(GameData.feijiID).getPower())).toString(), getX()
				+ 290 + ownPowerIcon.getRegionWidth(), 113 + getY(), 0, HAlignment.LEFT);
		// 关卡奖励图标
		batch.draw(rewardIcon, getX() + 35, getY() + 35);
		super.draw(batch, delta);
		for (int i = 0; i < 4; i++) {
			// 装备掉落：绘制装备图标
			if (GameData.dataBoss.get(bossIndex).diaoluoType[i] < 4) {
				batch.draw(
						MenuRes.iconRegions[GameData.dataBoss.get(bossIndex).diaoluoType[i]][GameData.dataBoss
						                                                                      .get(bossIndex).diaoluoID[i]], getX()
						                                                                      + 134 + i * 80 + 3, getY() + 15 + 3);
			} else if (GameData.dataBoss.get(bossIndex).diaoluoType[i] == 4) {
				batch.draw(boxIcons[GameData.dataBoss.get(bossIndex).diaoluoID[i]], getX()
						+ 134 + i * 80 + 3, getY() + 15 + 3);
			} else if (GameData.dataBoss.get(bossIndex).diaoluoType[i] == 5) {
				batch.draw(boxIcons[2], getX() + 134 + i * 80 + 3, getY() + 15 + 3);
			}
			if (bossOwned[i]) {
				batch.draw(ownedMark, getX() + 134 + i * 80, getY() + 40);
			}
		}

		// 底部 BOSS 索引圆点指示
		drawBossIndicators(batch, delta, 240 + getX(), 290);
	}

	/**
	 * Centres a row of dots on centerX, one step apart, and highlights the current boss. With 5
	 * bosses and a dot width of 20: step is 25 and startX = -125 / 2 = -62 by integer division, so
	 * dot 0 sits at centerX - 72 and dot 4 at centerX + 28.
	 */
	private void drawBossIndicators(Batch batch, float delta, float centerX, float baseY) {
		int total = bossEntries.length;
		int step = dotSelected.getRegionWidth() + 5;
		int startX = -total * step / 2;
		for (int idx = 0; idx < total; idx++) {
			if (idx == bossIndex) {
				batch.draw(dotSelected,
						(startX + centerX
								- dotSelected.getRegionWidth() / 2) + step
								* idx, baseY);
			} else {
				batch.draw(dotDim,
						(startX + centerX - dotDim.getRegionWidth() / 2) + step
						* idx, baseY);
			}
		}
	}

	/**
	 * Applies the same animation choice as buildUi for the current bossIndex, reusing the existing
	 * slots.
	 */
	public void refreshRewards() {
		for (int i = 0; i < rewardSlots.length; i++) {
			DataBoss boss = GameData.dataBoss.get(bossIndex);
			if (boss.diaoluoType[i] < 4) {
				for (int j = 0; j < GameData.dataItem.size; j++) {
					DataItem item = GameData.dataItem.get(j);
					if (boss.diaoluoType[i] == item.type && boss.diaoluoID[i] == item.id) {
						rewardSlots[i].setAnimation("action_" + item.pinzhi, true);
						break;
					}
				}
			} else {
				rewardSlots[i].setAnimation("action_1", true);
			}
		}
	}

	@Override
	public void act(float delta)
	{
		int i;

		// Each frame of a slide moves 40 px, so one boss change takes 480 / 40 = 12 frames.
		if (slideState == 1) {
			frameCounter -= 40;
			slideOffset -= 40;
			if (frameCounter <= -480) {
				slideState = 0;
				frameCounter = 0;
				// bossIndex changes only when the slide ends, so the name, drops and owned marks
				// switch after the carousel has moved.
				bossIndex--;
				bossNameRegion = MenuRes.uiAtlas.findRegion("bossName", bossIndex);
				refreshRewards();
				// 刷新所有者标记
				refreshOwned();
			}
		} else if (slideState == 2) {
			frameCounter += 40;
			slideOffset += 40;
			if (frameCounter >= 480) {
				slideState = 0;
				frameCounter = 0;
				bossIndex++;
				bossNameRegion = MenuRes.uiAtlas.findRegion("bossName", bossIndex);
				refreshRewards();
				// 刷新所有者标记
				refreshOwned();
			}
		}
		// Entry i sits at x = i * 480 + 240 - slideOffset; with slideOffset 960, entry 2 is at 240
		// and its neighbours are one panel width off each side.
		for (i = 0; i < bossEntries.length; i++) {
			bossEntries[i].setPosition(i * 480 + 240 - slideOffset, 300);
		}
		super.act(delta);
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		// The drag start is recorded only when currentStage is 11.
		if (GameController.currentStage == 11) {
			touchStartX = x;
		}
		// Returns false, so the gesture is not consumed and other processors still receive it.
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Drags are ignored unless currentStage is 11 and currentPage is not 51.
		if (GameController.currentStage == 11 && GameController.currentPage != 51) {
			if (touchStartX > 0.0f) {
				panX = x;
				// A drag more than 150 px to the left starts a slide to the next boss unless the
				// last boss is shown; clearing touchStartX makes one drag trigger at most one
				// slide. E.g. a start of 300 and a drag to 140 give slideState 2.
				if (panX < touchStartX - 150.0f && bossIndex < bossEntries.length - 1) {
					if (slideState == 0) {
						slideState = 2;
						touchStartX = 0.0f;
					}
				} else if (panX > touchStartX + 150.0f && bossIndex > 0 && slideState == 0) {
					slideState = 1;
					touchStartX = 0.0f;
				}
			}
		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}
