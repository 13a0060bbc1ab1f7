/*
 * Shows the pre-battle bar: a 480x138 base with two mirrored, pulsing glow strips, a rank button
 * on the left, a back button on the right and a centred battle button. build() creates the regions
 * and buttons once and lays them out again on every call. draw() animates the glow. A click on the
 * battle button makes its listener call buildBattleInfo(), which resets the game-state singletons
 * and copies the plane, its equipment, the stage power and the consumable items from GameData into
 * them before loading starts.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

import java.util.Date;

public class BattleReadyPanel extends Group implements Disposable {

	private TextureRegion bgRegion;
	private TextureRegion glowRegion;
	private TextureRegion flippedGlowRegion;
	private CloseButton backButton;
	private CloseButton rankButton;
	private ImageButton battleButton;

	/**
	 * pulsePhase 0 means the glow is fading out and 1 means it is fading in; pulseAlpha is the
	 * current glow alpha.
	 */
	int pulsePhase = 0;
	float pulseAlpha = 1.0f;

	public void onHide() {
	}

	public void build() {
		this.setSize(480, 138);

		// Regions and buttons are created only on the first call, so build() can run again safely;
		// draw() needs these regions, so build() must run before the first draw.
		if (bgRegion == null) {
			bgRegion = MenuRes.uiAtlas.findRegion("dizuo");
			glowRegion = MenuRes.buttonAtlas.findRegion("zuoguang");
			// A separate region, so the horizontal flip leaves glowRegion unflipped for the left
			// strip.
			flippedGlowRegion = new TextureRegion(MenuRes.buttonAtlas.findRegion("zuoguang"));
			flippedGlowRegion.flip(true, false);
		}

		if (backButton == null) {
			backButton = new CloseButton(MenuRes.buttonAtlas.findRegion("back"));
			backButton.setAction(new BattleReadyHomeAction(this));
		}

		if (rankButton == null) {
			rankButton = new CloseButton(MenuRes.buttonAtlas.findRegion("paihang"));
			rankButton.setAction(new BattleReadyRankAction(this));
		}

		if (battleButton == null) {
			battleButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chudong", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chudong", 1)));
			battleButton.addListener(new BattleReadyStartListener(this));
		}

		rankButton.setPosition(8, 38);
		// Mirrors the rank button: the right edge sits 8 px inside the 480 px width.
		backButton.setPosition(getWidth() - backButton.getWidth() - 8, 38);
		// Centred: a 100 px wide button gets x = 240 - 50 = 190.
		battleButton.setPosition(getWidth() / 2 - battleButton.getWidth() / 2, 65);
		addActor(rankButton);
		addActor(backButton);
		addActor(battleButton);
	}

	/**
	 * 构建战斗信息
	 * 将玩家选择的配置传递给战斗系统
	 */
	final void buildBattleInfo() {
		// 重置游戏状态
		GameState2.instance.reset();
		// 设置炸弹数量
		GameState2.instance.setSpawnRate(GameData.getbombNum());
		// 设置护盾数量
		GameState2.instance.setLives(GameData.gethudunNum());
		// 设置攻击力与生命值
		int zdlPower = GameData.getPlaneAllATK();
		int hpPower = GameData.getPlaneAllHp();
		// Total attack and total HP go into the coin and gem fields; the reset at the top of the
		// method runs before every setter, so none of these values is cleared afterwards.
		GameState2.instance.setCoinCount(zdlPower);
		GameState2.instance.setGemCount(hpPower);

		GameState2.instance.setFireTarget(-1);
		GameState2.instance.setSlotPos(GameData.feijiID, 0);
		// 装备槽1、2的道具ID与等级
		int weaponId = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).id;
		// Each slot holds an index into dataBeibao, or a negative value when empty; an empty slot
		// gives id -1 and level 0, while zhuangbeiID[1] = 4 reads the id and lv of dataBeibao
		// entry 4.
		int weaponLv = weaponId >= 0 ? GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).lv : 0;
		int over = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).id;
		int overLv = over >= 0 ? GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).lv : 0;
		// Slot 1 and slot 2 ids go to these setters, and slot 0 and slot 3 ids go to the anchor
		// setters below; the levels only appear in the message.
		GameState2.instance.setCellPos(weaponId, 0);
		GameState2.instance.setFrameOffset(over);
		// 装备槽0、3的道具ID与等级
		int head = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).id;
		int headLv = head >= 0 ? GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).lv : 0;
		int wing = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3] < 0 ? -1 : GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]).id;
		int wingLv = wing >= 0 ? GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]).lv : 0;
		GameState2.instance.setAnchorX(head);
		GameState2.instance.setAnchorY(wing);

		// 设置关卡数据
		GameModeData.instance.reset();
		// The stage data must be loaded before getSpeedMultiplier() is read below; a first-stage
		// power of 1000 with a multiplier of 1.5 sets a power level of 1500, and the int cast
		// drops any fraction.
		GameModeData.instance.load(3);
		GameState2.instance.setCombo(3);
		// 按第一关的战力设置
		GameState2.instance.setPowerLevel((int)(GameData.dataGuanqia.get(0).power * GameModeData.instance.getSpeedMultiplier()));
		// 设置道具状态
		GameState.instance.reset();
		// Items 0 and 1 only switch on a flag and are not used up, while items 2 and 3 lose one
		// each per battle.
		if (GameData.getwujinItemNum(0) > 0)
			GameState.instance.setHasShield(true);
		if (GameData.getwujinItemNum(1) > 0)
			GameState.instance.setDoubleScore(true);
		if (GameData.getwujinItemNum(2) > 0) {
			GameState.instance.incrementMultiplier();
			GameData.addwujinItemNum(-1, 2);
		}
		if (GameData.getwujinItemNum(3) > 0) {
			// Stars get the full count read before the decrement: 5 owned gives 5 stars and leaves
			// 4.
			GameState2.instance.setStars(GameData.getwujinItemNum(3));
			GameData.addwujinItemNum(-1, 3);
		}
		// 记录本局配置信息
		GameState2.instance.message = "zdl:" + GameData.dataFeiji.get(GameData.feijiID).getPower() + ";" +
				"p0:" + (GameData.getwujinItemNum(0) > 0 ? 1 : 0) + ";" +
				"p1:" + (GameData.getwujinItemNum(1) > 0 ? 1 : 0) + ";" +
				"p2:" + (GameData.getwujinItemNum(2) > 0 ? 1 : 0) + ";" +
				"p3:" + (GameData.getwujinItemNum(3) > 0 ? 1 : 0) + ";" +
				"t0:" + GameData.feijiID + ";" +
				"t1:" + head + ";" +
				"t2:" + weaponId + ";" +
				"t3:" + over + ";" +
				"t4:" + wing + ";" +
				"r0:" + GameData.dataFeiji.get(GameData.feijiID).lv + ";" +
				"r1:" + headLv + ";" +
				"r2:" + weaponLv + ";" +
				"r3:" + overLv + ";" +
				"r4:" + wingLv + ";" +
				"tu:" + GameData.clientid + ";" +
				"d0:" + new Date() + ";";
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		batch.setColor(1, 1, 1, 1);
		batch.draw(bgRegion, getX(), getY());
		batch.setColor(1, 1, 1, pulseAlpha);
		batch.draw(glowRegion, getX(), getY());
		batch.draw(flippedGlowRegion, getX() + 480 - flippedGlowRegion.getRegionWidth(), getY());
		// 光效透明度在 0.2 与 1 之间往返变化
		if (pulsePhase == 0) {
			// Alpha steps by 0.01 per draw, so from 1.0 it takes about 80 draws to reach 0.2 and
			// about 80 more to return, and then the phase flips.
			if (pulseAlpha > 0.2) {
				pulseAlpha -= 0.01;
			} else {
				pulsePhase = 1;
			}
		} else {
			if (pulseAlpha < 1) {
				pulseAlpha += 0.01;
			} else {
				pulsePhase = 0;
			}
		}
		// Restores opaque white so later drawing in this batch is not faded by pulseAlpha.
		batch.setColor(1, 1, 1, 1);
	}

	@Override
	public void dispose() {
	}
}
