/*
 * A Group that shows the upgrade screen for the plane chosen by GameData.feijiID. buildUi loads
 * textures, four SpineActor effects and the buttons. refresh re-reads the plane and shows the
 * upgrade controls only while plane.lv is below lvMax-1. draw renders the frame, stats and costs
 * from the displayed level field rather than from plane.lv. UpgradeTenAction raises plane.lv at
 * once but level by only one step, and act then advances level one step every 16 calls while
 * pendingUpgrades is positive. busy blocks both upgrade actions during that playback. buildUi must
 * run before refresh, draw or act, since they use the actors it creates.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.GameData;

public class PlaneUpgradePanel  extends Group implements Disposable {
	TextureRegion background;
	private NinePatch titleBackground;
	private TextureRegion titleImage;
	private NinePatch infoBackground;
	private TextureRegion nameBackground;
	private TextureRegion attrBackground;
	private TextureRegion dividerTop;
	private TextureRegion dividerBottom;
	private TextureRegion coinIcon;
	private TextureRegion diamondIcon;
	SpineActor levelEffect;
	SpineActor hpEffect;
	SpineActor attackEffect;
	SpineActor upgradeEffect;
	/**
	 * Playback tick counter: act raises it from 0 to 15, fires a level step on the next call and
	 * resets it, so each step takes 16 act calls.
	 */
	int effectFrame;
	CloseButton upgradeButton;// 升级
	CloseButton tenUpgradeButton;// 升级10级
	private CloseButton closeButton;
	/**
	 * Plane record taken from GameData.dataFeiji by refresh; the upgrade actions change its lv
	 * directly.
	 */
	DataFeiji plane;
	/**
	 * Zero-based level that draw displays. It can lag plane.lv during ten-level playback, which is
	 * why the labels show level+1 and level+2.
	 */
	int level;
	ArrowIndicator levelRow;
	ArrowIndicator hpRow;
	ArrowIndicator attackRow;
	/**
	 * Written by UpgradeTenAction; draw computes its own preview sum and does not read this.
	 */
	int tenUpgradeCost;// 升级10级的总费用
	/**
	 * Set by UpgradeTenAction while playback runs; both upgrade actions return early while it is
	 * true.
	 */
	boolean busy;
	int pendingUpgrades;// 剩余待播放的升级动画次数

	public void onShow(){
	}

	/**
	 * Removes the upgrade controls first, so that at the top level (lv >= lvMax-1) they stay off
	 * the panel. For example, with lvMax 50 they are shown for lv 0 to 48 but not for 49.
	 */
	public void refresh() {
		upgradeButton.remove();
		tenUpgradeButton.remove();
		levelRow.remove();
		hpRow.remove();
		attackRow.remove();
		plane = GameData.dataFeiji.get(GameData.feijiID);
		if(plane.lv < plane.lvMax-1){
			this.addActor(upgradeButton);
			this.addActor(tenUpgradeButton);
			this.addActor(levelRow);
			this.addActor(hpRow);
			this.addActor(attackRow);
		}
		// Reuses the shared MenuRes.feijiSpine: it sets the looping animation named after feijiID
		// and adds it to this group.
		MenuRes.feijiSpine.setAnimation("action_"+GameData.feijiID, true);
		MenuRes.feijiSpine.setPosition(101, 477);
		this.addActor(MenuRes.feijiSpine);
		// This is the only place that syncs level with plane.lv, so refresh also ends any lag left
		// by playback.
		level = plane.lv;
	}
	
	/**
	 * Texture regions and effects are recreated on every call. The buttons are created only once
	 * and keep their actions, while the close button is repositioned and re-added each time.
	 */
	public void buildUi(){
		this.setSize(480, 800);

		background = MenuRes.buttonAtlas.findRegion("di");
		titleBackground = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"),15,15,20,20);
		titleImage = MenuRes.uiAtlas.findRegion("biaoti_zhanji");
		infoBackground = new NinePatch(MenuRes.uiAtlas.findRegion("xinxidi"),9,9,8,8);
		nameBackground = MenuRes.uiAtlas.findRegion("nameKuang");
		attrBackground = MenuRes.uiAtlas.findRegion("shuxingKuang");
		dividerTop = MenuRes.uiAtlas.findRegion("xian", 0);
		dividerBottom = MenuRes.uiAtlas.findRegion("xian", 1);
		levelRow = new ArrowIndicator(314, 546, 0);
		hpRow = new ArrowIndicator(314, 516, 0);
		attackRow = new ArrowIndicator(314, 486, 0);
		coinIcon = MenuRes.uiAtlas.findRegion("jinbi1");
		diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
		
		TextureAtlas atlas = (TextureAtlas)GameLoader.getAsset("menu/", "shengji0.atlas");
		String json = StringUtil.readText("menu/shengji0.json").trim();
		// All four effects share one atlas and one skeleton JSON. The three row effects line up
		// with the 30 px-spaced rows at y 546, 516 and 486.
		levelEffect = new SpineActor(atlas, json, 1);
		hpEffect = new SpineActor(atlas, json, 1);
		attackEffect = new SpineActor(atlas, json, 1);
		upgradeEffect = new SpineActor(atlas, json, 1);
		levelEffect.setPosition(320-125, 546-53);
		hpEffect.setPosition(320-125, 516-53);
		attackEffect.setPosition(320-125, 486-53);
		upgradeEffect.setPosition(320-108, 530-28);
		
		if (upgradeButton == null) {
			upgradeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shengji",0));
			upgradeButton.setPosition(getWidth() / 2 + 20, 300);
			upgradeButton.setAction(new UpgradeOnceAction(this));
		}
		if (tenUpgradeButton == null) {
			tenUpgradeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shengji",3));
			// Mirrors upgradeButton: the ten-level button's right edge sits 20 px left of centre.
			// With width 480 the centre is 240, so upgradeButton starts at x 260.
			tenUpgradeButton.setPosition(getWidth() / 2 - tenUpgradeButton.getWidth() - 20, 300);
			tenUpgradeButton.setAction(new UpgradeTenAction(this));
		}
		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setAction(SoundId.sound_ui_close, new CloseAction(this));
		}
		closeButton.setPosition(479 - 110, 898 - 300);
		this.addActor(closeButton);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha){
		// Everything except the optional full background is drawn relative to getX/getY. The
		// background is drawn only when currentPage is 22.
		batch.setColor(1,1,1,1);
		GameFont.setColor(255, 255, 255, 255);
		if (GameController.currentPage==22) {
			batch.draw(background, 0, 0, 480, 800);
		}

		// 背景
		if(level < plane.lvMax-1){
			// Below the top level the frame spans 420 px from y 230, which leaves room for buttons
			// and costs. At the top level it spans 350 px from y 300. Both frames end at y 650.
			MenuRes.drawKuang(batch, getX() + 60, getY() + 230, getWidth() - 120, 420);
		}else{
			MenuRes.drawKuang(batch, getX() + 60, getY() + 300, getWidth() - 120, 350);
		}
		// 标题
		titleBackground.draw(batch, getX() + getWidth() / 2 - 60, getY() + 665 - 46, 120, 44);
		batch.draw(titleImage, getX() + getWidth() / 2 - titleImage.getRegionWidth() / 2, getY() + 665 - 39);

		// 战斗力
		GameFont.drawMultiLineSmall(batch, "战斗力：", getX() + 80, getY() + 630, 0, HAlignment.LEFT);
		GameFont.setColor(0, 255, 0, 255);
		GameFont.drawMultiLineSmall(batch, plane.getPowerFeiji() + "", getX() + 135, getY() + 630, 0, HAlignment.LEFT);
		GameFont.setColor(255, 255, 255, 255);

		// 名称
		GameFont.drawMultiLine(batch, plane.name, getX() + 110+36, getY() + 587, 0, HAlignment.CENTER);

		// 属性背景
		batch.draw(attrBackground, getX() + getWidth() / 2 + 20, getY() + 538, attrBackground.getRegionWidth() - 15, attrBackground.getRegionHeight());
		batch.draw(attrBackground, getX() + getWidth() / 2 + 20, getY() + 508, attrBackground.getRegionWidth() - 15, attrBackground.getRegionHeight());
		batch.draw(attrBackground, getX() + getWidth() / 2 + 20, getY() + 478, attrBackground.getRegionWidth() - 15, attrBackground.getRegionHeight());

		// 信息背景
		infoBackground.draw(batch, getX() + 95, getY() + 350, getWidth() - 190, 100);

		// 分割线
		batch.draw(dividerBottom, getX() + getWidth() / 2 - dividerBottom.getRegionWidth() / 2, getY() + 450);
		batch.draw(dividerBottom, getX() + getWidth() / 2 - dividerBottom.getRegionWidth() / 2, getY() + 350);

		GameFont.setColor(0, 126, 219, 255);
		// 属性标签
		GameFont.drawMultiLineSmall(batch, "等   级：", getX() + getWidth() / 2 + 20, getY() + 558, 0, HAlignment.RIGHT);
		GameFont.drawMultiLineSmall(batch, "生命值：", getX() + getWidth() / 2 + 20, getY() + 528, 0, HAlignment.RIGHT);
		GameFont.drawMultiLineSmall(batch, "攻击力：", getX() + getWidth() / 2 + 20, getY() + 498, 0, HAlignment.RIGHT);
		// 数值
		if(level < plane.lvMax-1){
			GameFont.setColor(255, 255, 255, 255);
			// Current values are drawn in white, right-aligned at centre+70, and next-level values
			// in green from centre+100. For example, level 4 with lvMax 50 shows 5/50 then 6/50.
			GameFont.drawMultiLineSmall(batch, (level+1) + "/" + plane.lvMax, getX() + getWidth() / 2 + 70, getY() + 558, 0, HAlignment.RIGHT);
			GameFont.drawMultiLineSmall(batch, plane.getHp(level) + "", getX() + getWidth() / 2 + 70, getY() + 528, 0, HAlignment.RIGHT);
			GameFont.drawMultiLineSmall(batch, plane.getAtt(level) + "", getX() + getWidth() / 2 + 70, getY() + 498, 0, HAlignment.RIGHT);
			
			GameFont.setColor(0, 255, 0, 255);
			GameFont.drawMultiLineSmall(batch, (level +2) + "/" + plane.lvMax, getX() + getWidth() / 2 + 100, getY() + 558, 0, HAlignment.LEFT);
			GameFont.drawMultiLineSmall(batch, plane.getHp(level+1) + "", getX() + getWidth() / 2 + 100, getY() + 528, 0, HAlignment.LEFT);
			GameFont.drawMultiLineSmall(batch, plane.getAtt(level+1) + "", getX() + getWidth() / 2 + 100, getY() + 498, 0, HAlignment.LEFT);
		}else{
			GameFont.setColor(0, 255, 0, 255);
			// At the top level only one centred value per row is shown, with no next-level column.
			GameFont.drawMultiLineSmall(batch, (level+1) + "", getX() + getWidth() / 2 + 85, getY() + 558, 0, HAlignment.CENTER);
			GameFont.drawMultiLineSmall(batch, plane.getHp(level) + "", getX() + getWidth() / 2 + 85, getY() + 528, 0, HAlignment.CENTER);
			GameFont.drawMultiLineSmall(batch, plane.getAtt(level) + "", getX() + getWidth() / 2 + 85, getY() + 498, 0, HAlignment.CENTER);
		}
		
		// 介绍文字
		GameFont.setColor(255, 255, 255, 255);
		GameFont.drawWrappedSmallDefault(batch, plane.infor, getX() + 105, getY() + 445, getWidth() - 210);

		levelEffect.draw(batch, parentAlpha);
		hpEffect.draw(batch, parentAlpha);
		attackEffect.draw(batch, parentAlpha);
		upgradeEffect.draw(batch, parentAlpha);

		// Children (buttons, arrow rows, the plane spine) are drawn after the text and effects, so
		// they appear on top.
		super.draw(batch, parentAlpha);

		GameFont.setColor(0, 255, 0, 255);
		
		if(level < plane.lvMax -1){
			// 升级十级的消耗
			batch.draw(coinIcon, getX() + getWidth() / 2 - tenUpgradeButton.getWidth() - 5, getY() + 265);
			// Preview of the ten-level cost. It sums getJinbishengji for up to ten levels and
			// skips any at or past lvMax-1, which matches UpgradeTenAction's loop. For example,
			// level 45 with lvMax 50 sums levels 45 to 48, four prices.
			int cost = 0;
			for (int i = 0; i < 10; i++) {
				if(level+i<plane.lvMax -1){
					cost += plane.getJinbishengji(level +i);
				}
			}
			GameFont.drawMultiLine(batch, cost+"", getX() + getWidth() / 2 - tenUpgradeButton.getWidth() + 25, getY() + 285, 0, HAlignment.LEFT);
			
			// 升级一级的消耗
			batch.draw(coinIcon, getX() + getWidth() / 2 + 35, getY() + 265);
			GameFont.drawMultiLine(batch, plane.getJinbishengji(level)+"", getX() + getWidth() / 2 + 65, getY() + 285, 0, HAlignment.LEFT);
		}
	}
	
	@Override
	public void dispose(){
	}

	public void act(float delta){
		super.act(delta);

		// Effects advance on every tick; upgrade playback runs only while pendingUpgrades is
		// positive.
		levelEffect.act(delta);
		hpEffect.act(delta);
		attackEffect.act(delta);
		upgradeEffect.act(delta);

		if (pendingUpgrades>0) {
			if (effectFrame<15) {
				effectFrame++;
			}else{
				// On each step it replays the effects and advances the displayed level. It hides
				// the controls once level reaches lvMax-1 and consumes one pending step. busy
				// clears when the last step is used or the top is reached.
				levelEffect.setAnimation("action_0", false);
				hpEffect.setAnimation("action_0", false);
				attackEffect.setAnimation("action_0", false);
				upgradeEffect.setAnimation("action_1", false);
				level++;
				if(level >= plane.lvMax-1){
					busy = false;
					upgradeButton.remove();
					tenUpgradeButton.remove();
					levelRow.remove();
					hpRow.remove();
					attackRow.remove();
				}
				effectFrame = 0;
				pendingUpgrades--;
				if(pendingUpgrades <= 0){
					busy = false;
				}
			}
		}
	}
}
