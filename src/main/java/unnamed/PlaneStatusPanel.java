/*
 * Status panel for the selected plane, GameData.feijiID. It draws an inset frame, then the HP and
 * attack rows and any equipped wingman or missile rows, each with a bar, then the total power and
 * the plane name. All of this is drawn over an EffectHolderGroup holding the plane effect and
 * three Spine glow actors. initLayout must run before build, because build configures and adds
 * layout, and build creates the glows that draw and act use without null checks. On every frame,
 * act keeps the effect and the glows aligned with the panel's x position, and updateGlow wobbles
 * two of the glows and ramps all three animation speeds up while layout's effect is active and
 * down otherwise.
 */
package unnamed;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class PlaneStatusPanel extends Group implements Disposable{
	
	EffectHolderGroup layout;
	
	private NinePatch titleFrame;//标题框背景
	
	private TextureRegion[] nameRegions;//战机名
	
	private TextureRegion powerIcon;//战斗力
	private TextureRegion hpIcon;//血量
	private TextureRegion attIcon;//攻击力
	private TextureRegion liaojiIcon;//僚机攻击力
	private TextureRegion daodanIcon;//导弹攻击力
	
	private NinePatch barFrame;//进度条外框
	private TextureRegion barFill;//进度条内容
	
	private SpineActor glowLarge;     // 大光球
	private SpineActor glowMedium;    // 中光球
	private SpineActor glowSmall;     // 小光球
	
	/**
	 * Scratch value reused for each bar in draw: the bar frame width, taken as the stat's max as a
	 * percentage of its overall cap.
	 */
	int barPercent = 0;
	/**
	 * Counts the optional rows drawn so far this frame. Only the missile bar's y reads it: 417-72
	 * with no wingman row, and 30 px lower when the wingman row was drawn.
	 */
	int equipCount = 0;
	
	// 光球移动参数
	private float wobbleOffset = 0f;
	/**
	 * wobbleOffset swings between 0 and just past -10 in steps of 0.1. wobbleOffsetY moves 0.05
	 * per frame the opposite way, so it stays between 0 and about +5.
	 */
	private float wobbleOffsetY = 0f;
	/**
	 * True while wobbleOffset is falling; it flips when either end is crossed.
	 */
	private boolean wobbleUp = true;
	
	// 光球速度参数（根据选中状态动态调整）
	private float glowLargeMin = 1.0f;    // 大光球最小速度
	/**
	 * updateGlow steps the large, medium and small glows by 0.1, 0.06 and 0.03, so each needs
	 * about 290 to 325 frames to go from min to max, e.g. (30-1)/0.1 = 290. The bound is checked
	 * before the step is added, so a speed can pass its bound by up to one step.
	 */
	private float glowLargeMax = 30.0f;   // 大光球最大速度
	private float glowMediumMin = 0.6f;   // 中光球最小速度
	private float glowMediumMax = 20.0f;  // 中光球最大速度
	private float glowSmallMin = 0.3f;    // 小光球最小速度
	private float glowSmallMax = 10.0f;   // 小光球最大速度
	
	/**
	 * Creates the effect holder once and reinitialises it on every call; build depends on layout
	 * being non-null.
	 */
	public void initLayout(){
		if(layout == null){
			layout = new EffectHolderGroup();
		}
		layout.init();
	}
	
	public void build(){
		// 初始化属性
		GameData.initShuxing(GameData.feijiID);
		
		// 尺寸与位置
		setSize(480, 450);
		
		// 飞机特效 初始化
		layout.attachEffect();
		// Effect position and clip bounds are in the panel's own 480x450 space; act later offsets
		// the effect x by getX().
		layout.setEffectPosition(240, 200);
		layout.setEffectId(210);
		layout.setClipBounds(28, 35, 424, 420);
		layout.setEffectFlag(false);
		
		// 飞机名字框背景
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		// One name region per entry in GameData.dataFeiji, looked up by index, so that draw can
		// index nameRegions directly by feijiID.
		nameRegions = new TextureRegion[GameData.dataFeiji.size];
		for(int i=0;i<nameRegions.length;i++){
			nameRegions[i] = MenuRes.uiAtlas.findRegion("name",i);
		}
		
		// 飞机属性部分
		powerIcon = MenuRes.uiAtlas.findRegion("zhandouli");
		hpIcon = MenuRes.uiAtlas.findRegion("zhanjishengming");
		attIcon = MenuRes.uiAtlas.findRegion("zhanjigongji");
		liaojiIcon = MenuRes.uiAtlas.findRegion("liaojigongji");
		daodanIcon = MenuRes.uiAtlas.findRegion("daodangongji");
		
		barFrame = new NinePatch(MenuRes.uiAtlas.findRegion("jdt",0),2,2,4,4);
		barFill = MenuRes.uiAtlas.findRegion("jdt",1);
		
		// 战机展示框添加
		addActor(layout);
		
		// 三个光球动画
		if (glowLarge == null) {
			// 大光球：速度变化幅度大（1.0 - 30.0）
			glowLarge = new SpineActor(MenuRes.yuanSpine);
			// All three glows share yuanSpine and the position 240,340. They differ in animation,
			// scale, alpha and starting time scale, and each starting time scale equals that
			// glow's min speed. Creation is guarded on glowLarge alone, so a second build keeps
			// the existing glows.
			glowLarge.setPosition(240, 340);
			glowLarge.setAnimation("action_0", true);
			glowLarge.setScaleX(0.97f);
			glowLarge.setScaleY(0.3f);
			glowLarge.setTint(new Color(1, 1, 1, 0.6f));
			glowLarge.setTimeScale(1.0f); // 初始慢速
			
			// 中光球：速度变化中等（0.6 - 20.0）
			glowMedium = new SpineActor(MenuRes.yuanSpine);
			glowMedium.setPosition(240, 340);
			glowMedium.setAnimation("action_1", true);
			glowMedium.setScaleX(0.6f);
			glowMedium.setScaleY(0.2f);
			glowMedium.setTint(new Color(1, 1, 1, 1f));
			glowMedium.setTimeScale(0.6f); // 初始慢速
			
			// 小光球：速度变化小（0.3 - 10.0）
			glowSmall = new SpineActor(MenuRes.yuanSpine);
			glowSmall.setPosition(240, 340);
			glowSmall.setAnimation("action_0", true);
			glowSmall.setScaleX(0.45f);
			glowSmall.setScaleY(0.15f);
			glowSmall.setTint(new Color(1, 1, 1, 0.3f));
			glowSmall.setTimeScale(0.3f); // 初始慢速
		}
	}
	
	/**界面绘制*/
	public void draw(Batch batch, float parentAlpha){
		
		batch.setColor(1,1,1,1);
		MenuRes.drawKuang1(batch, getX()+7, getY()+20, 466, 450);//内陷框
		
		// 设置字体颜色
		GameFont.setColor(255, 255, 255, 255 * parentAlpha);
		
		// Rows are laid out from y = 485-72 downward, 30 px apart: HP, attack, wingman, missile.
		batch.draw(hpIcon, getX()+35, getY()+485-72);//血量
		//计算总血量加成
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]>-1){
			
			// If equipment slot 0 is filled, HP adds that item's getShuxing at the item's own lv
			// to the plane's getHp at the plane's lv. Both branches then add getXinpianPower(0) to
			// the displayed number.
			int hp = GameData.dataFeiji.get(GameData.feijiID).getHp(GameData.dataFeiji.get(GameData.feijiID).lv)+GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).lv);
			GameFont.drawMultiLineSmall(batch, ""+(GameData.dataFeiji.get(GameData.feijiID).getXinpianPower(0)+hp), getX()+100, getY()+485+18-72, 0, HAlignment.LEFT);
		}else{
			int hp = GameData.dataFeiji.get(GameData.feijiID).getHp(GameData.dataFeiji.get(GameData.feijiID).lv);
			GameFont.drawMultiLineSmall(batch, ""+(GameData.dataFeiji.get(GameData.feijiID).getXinpianPower(0)+hp), getX()+100, getY()+485+18-72, 0, HAlignment.LEFT);
		}
		// Frame width is 100*max1/maxA, e.g. max1 = 500 and maxA = 1000 give 50 px. The fill is
		// trimmed to hp*(50-2)/max1, so a full stat spans the frame minus its 1 px inset on each
		// side. Integer division truncates, and maxA and max1 must be non-zero.
		barPercent = 100*GameData.max1/GameData.maxA;
		barFrame.draw(batch, getX()+40,getY()+477-72,barPercent,8);//总血框
		// barFill is a single shared region, so every bar sets its width right before drawing it.
		barFill.setRegionWidth(GameData.hp*(barPercent-2)/GameData.max1);
		batch.draw(barFill, getX()+41, getY()+478-72);//血量
		
		
		batch.draw(attIcon, getX()+35, getY()+455-72);//攻击力
		//计算总攻击力加成
		int att = GameData.dataFeiji.get(GameData.feijiID).getAtt(GameData.dataFeiji.get(GameData.feijiID).lv);
		GameFont.drawMultiLineSmall(batch, ""+(GameData.dataFeiji.get(GameData.feijiID).getXinpianPower(1)+att), getX()+100, getY()+455+18-72, 0, HAlignment.LEFT);
		barPercent = 100*GameData.max2/GameData.maxB;
		barFrame.draw(batch, getX()+40,getY()+447-72,barPercent,8);//总攻击力框
		barFill.setRegionWidth(GameData.att*(barPercent-2)/GameData.max2);
		batch.draw(barFill, getX()+41, getY()+448-72);//攻击力
		
		equipCount = 0;//玩家是否装备装备，累计何种物品
		// The wingman row appears only when equipment slot 1 is filled; its value combines that
		// item's getShuxing with getXinpianPower(2).
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]>-1){//僚机
			batch.draw(liaojiIcon, getX()+35, getY()+425-72);//僚机攻击力
			int shuxing = GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).lv);
			GameFont.drawMultiLineSmall(batch, ""+(GameData.dataFeiji.get(GameData.feijiID).getXinpianPower(2)+shuxing), getX()+100, getY()+425+18-72, 0, HAlignment.LEFT);
			barPercent = 100*GameData.max3/GameData.maxC;
			barFrame.draw(batch, getX()+40,getY()+417-72,barPercent,8);//总僚机攻击力框
			barFill.setRegionWidth(GameData.liaoji*(barPercent-2)/GameData.max3);
			batch.draw(barFill, getX()+41, getY()+418-72);//僚机攻击力
			equipCount++;
		}
		// The missile row uses equipment slot 2 and getXinpianPower(3); its icon and text keep a
		// fixed y, while the bar shifts with equipCount.
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]>-1){//导弹
			batch.draw(daodanIcon, getX()+35, getY()+395-72);//导弹攻击力
			int shuxing = GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).getShuxing(GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).lv);
			GameFont.drawMultiLineSmall(batch, ""+(GameData.dataFeiji.get(GameData.feijiID).getXinpianPower(3)+shuxing), getX()+100, getY()+395+18-72, 0, HAlignment.LEFT);
			barPercent = 100*GameData.max4/GameData.maxD;
			barFrame.draw(batch, getX()+40,getY()+417-equipCount*30-72,barPercent,8);//总导弹攻击力框
			barFill.setRegionWidth(GameData.daodan*(barPercent-2)/GameData.max4);
			batch.draw(barFill, getX()+41, getY()+418-equipCount*30-72);//导弹攻击力
		}
		
		batch.draw(powerIcon, getX()+27, getY()+30);//总战斗力符号
		// Alpha is reset to full here, so the power total ignores parentAlpha, unlike the rows
		// above.
		GameFont.setColor(255, 255, 255, 255);
		GameFont.drawMultiLine(batch, ""+GameData.dataFeiji.get(GameData.feijiID).getPower(), getX()+85, getY()+50, 0, HAlignment.LEFT);//战机总战斗力
		
		// 绘制光球
		glowLarge.draw(batch, parentAlpha);
		glowMedium.draw(batch, parentAlpha);
		glowSmall.draw(batch, parentAlpha);
		
		// The glows are not children of this group, so draw and act call them directly. super.draw
		// then renders layout over them, and the title frame and name come last so they sit above
		// both.
		super.draw(batch, parentAlpha);
		
		titleFrame.draw(batch, getX()+getWidth()/2-60, getY()+485-44, 120, 44);//标题框
		// The name is centred on the panel's width by subtracting half the region width.
		batch.draw(nameRegions[GameData.feijiID], getX()+getWidth()/2-nameRegions[GameData.feijiID].getRegionWidth()/2, getY()+485-37);//标题名
		
	}
	
	/**界面重置*/
	public void resetLayout(){
		// Restores the clip bounds that build set and turns the effect flag on.
		layout.setClipBounds(28, 35, 424, 420);
		layout.setEffectFlag(true);
	}
	
	@Override
	public void act(float delta) {
		// Only x follows the panel, so a horizontal slide moves the effect and the glows together;
		// y stays fixed.
		layout.setEffectPosition(240 + getX(), 200);
		super.act(delta);
		
		// 更新光球动画
		glowLarge.act(delta);
		glowMedium.act(delta);
		glowSmall.act(delta);
		
		// 更新光球位置和速度（常态时摇动和速度变化）
		updateGlow();
	}
	
	/**
	 * 更新光球（摇动 + 速度变化）
	 */
	private void updateGlow() {
		// 上下摇动动画
		if (wobbleUp) {
			wobbleOffset -= 0.1f;
			wobbleOffsetY += 0.05f;  // 小光球垂直移动较小
			// Each leg is about 100 frames, so one full swing takes about 200 calls to act.
			if (wobbleOffset < -10) {
				wobbleUp = !wobbleUp;
			}
		} else {
			wobbleOffset += 0.1f;
			wobbleOffsetY -= 0.05f;
			if (wobbleOffset > 0) {
				wobbleUp = !wobbleUp;
			}
		}
		
		// 根据选中状态调整速度
		if (layout.isEffectActive()) {
			// 选中/激活：加速
			if (glowLarge.getAnimationState().getTimeScale() < glowLargeMax)
				glowLarge.setTimeScale(glowLarge.getAnimationState().getTimeScale() + 0.1f);
			if (glowMedium.getAnimationState().getTimeScale() < glowMediumMax)
				glowMedium.setTimeScale(glowMedium.getAnimationState().getTimeScale() + 0.06f);
			if (glowSmall.getAnimationState().getTimeScale() < glowSmallMax)
				glowSmall.setTimeScale(glowSmall.getAnimationState().getTimeScale() + 0.03f);
		} else {
			// 未选中：减速
			if (glowLarge.getAnimationState().getTimeScale() > glowLargeMin)
				glowLarge.setTimeScale(glowLarge.getAnimationState().getTimeScale() - 0.1f);
			if (glowMedium.getAnimationState().getTimeScale() > glowMediumMin)
				glowMedium.setTimeScale(glowMedium.getAnimationState().getTimeScale() - 0.06f);
			if (glowSmall.getAnimationState().getTimeScale() > glowSmallMin)
				glowSmall.setTimeScale(glowSmall.getAnimationState().getTimeScale() - 0.03f);
		}
		
		// 应用位置
		glowLarge.setPosition(240 + getX(), 340);
		// The medium glow moves with wobbleOffset, and the small glow sits 20 px lower and moves
		// with wobbleOffsetY; the large glow keeps y = 340.
		glowMedium.setPosition(240 + getX(), 340 + wobbleOffset);
		glowSmall.setPosition(240 + getX(), 320 + wobbleOffsetY);
	}

	@Override
	public void dispose() {
	}
}
