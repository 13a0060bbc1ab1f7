/*
 * Runs a pick-a-chest loot panel with seven slots: six ordinary chests the player can open and a
 * seventh VIP chest. setupDialog must be called first. It rebuilds the children, loads the
 * regions, lays out the slots and opens the VIP chest at once for VIP players. spinRewards then
 * fills the other slots from the GameData reward tables, and claimReward or finishRewards pays
 * them into GameData. The stage counter ties these calls to the draw and act methods, which show
 * buttons, prices and the frame size, and time the slot animations against animDelay.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataItem;
import com.jalnetor.game.bean.DataZhanlipin;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

/**
 * The panel is 480 by 800, and its slot, glow and text coordinates are absolute within that area.
 */
public class VipRewardPanel extends Group implements Disposable {

	TextureRegion slotFrame;
	NinePatch frame;
	TextureRegion background, glow, vipSlotFrame;
	TextureRegion[] rewardRegions;
	/**
	 * The item actor and slot actor at each index belong to the same slot. Index 6 is the VIP
	 * slot, which sits 30 pixels lower than the grid would place it.
	 */
	SpineActor[] rewardItemActors;
	SpineActor[] slotActors;
	DataZhanlipin[] rewardData;
	

	/**
	 * Slot indices that draw gets a rotating glow behind. lastSlot is set to the VIP slot by
	 * playVipBonus, and both are -1 after setupDialog.
	 */
	int selectedSlot;
	int lastSlot;
	int stageId;
	
	/**
	 * Set to 0 when idle, 1 after an ordinary spin and 2 after the VIP bonus. act returns it to 0
	 * once animDelay milliseconds have passed since lastTickTime.
	 */
	int animState;
	long lastTickTime;
	int animDelay = 500;
	private TextureRegion titleRegion;
	private NinePatch titleFrame;
	private CloseButton closeButton;
	
	/**
	 * Set by claimReward when a plane reward is not yet owned, and cleared by setupDialog.
	 */
	public static boolean hasNewAircraft; //抽到没拥有的机型

	private TextureRegion diamondIcon;
	private ImageButton promoButton;
	private ImageButton topUpButton;
	private SpineActor vipBuyButton;
	
	/**
	 * Counts reveals. A non-VIP player goes from 0 to 1 with the spin. A VIP player goes to 1 with
	 * the automatic bonus and to 2 with the spin. The buttons and the larger frame appear at stage
	 * 2, or at stage 1 when vipLv is 0.
	 */
	int stage = 0;
	
	@Override
	public void dispose() {		
	}

	public void initSize() {
		this.setSize(480, 800);
	}
	
	/**
	 * Needs slotFrame to be loaded already, because item actors are centred on the slot frame with
	 * a 28-pixel offset. The grid uses column i%3 times 120 and row i/3 times 125. For example,
	 * i=4 gives x = 70+120+w/2-28.
	 */
	public void initRewardSlots() {
		rewardData = new DataZhanlipin[7];
		rewardRegions = new TextureRegion[7];
		rewardItemActors = new SpineActor[rewardData.length];
		for (int i=0; i<rewardData.length; i++) {
			rewardData[i] = new DataZhanlipin();
			rewardItemActors[i] = new SpineActor(MenuRes.zhuangbeikuangSpine);
			rewardItemActors[i].setAnimation("action_0", true);
			if(i!=rewardData.length-1){
				rewardItemActors[i].setPosition(
						70+i%3*120+slotFrame.getRegionWidth()/2-28,
						552-i/3*125+slotFrame.getRegionHeight()/2-28);
			}else{
				rewardItemActors[i].setPosition(
						70+i%3*120+slotFrame.getRegionWidth()/2-28,
						522-i/3*125+slotFrame.getRegionHeight()/2-28);
			}
		}
	}

	/**
	 * The diamond cost shown under the buy button when goumaiType is not 0.
	 */
	int price = 450;
	
	/**
	 * Draws one roll from 0 to 99 and walks the table chosen by type in order (types 0 to 3 map to
	 * zhanlipin1 to zhanlipin4). It takes the first entry whose stage range holds stageId and
	 * whose jilv is above the roll. With a roll of 42 and entries of jilv 30 then 60, the second
	 * entry wins. If nothing matches, the slot keeps its previous data.
	 */
	public void rollRewards(int type, int i, boolean hasName) {
		int roll = MathUtils.random(99);
		switch (type) {
		case 0:
			for (int j=0; j<GameData.zhanlipin1.size; j++) {
				DataZhanlipin d = GameData.zhanlipin1.get(j);
				if (stageId >= d.startID && stageId <= d.endID) {
					if (roll < d.jilv) {
						rewardData[i].type = d.type;
						rewardData[i].id = d.id;
						rewardData[i].num = MathUtils.random(d.num1,d.num2);
						if(d.type>-1 && d.type<4){
							rewardItemActors[i].setAnimation("action_"+d.id, true);
							this.addActor(rewardItemActors[i]);
						}
						applyReward(i, d.type, d.id, hasName);
						break;
					}
				}
			}
			break;
		case 1:		
			for (int j=0; j<GameData.zhanlipin2.size; j++) {
				DataZhanlipin d = GameData.zhanlipin2.get(j);
				if (stageId >= d.startID && stageId <= d.endID) {
					if (roll < d.jilv) {
						rewardData[i].type = d.type;
						rewardData[i].id = d.id;
						rewardData[i].num = MathUtils.random(d.num1,d.num2);
						if(d.type>-1 && d.type<4){
							rewardItemActors[i].setAnimation("action_"+d.id, true);
							this.addActor(rewardItemActors[i]);
						}
						applyReward(i, d.type, d.id, hasName);
						break;
					}
				}
			}
			break;
		case 2:
			for (int j=0; j<GameData.zhanlipin3.size; j++) {
				DataZhanlipin d = GameData.zhanlipin3.get(j);
				if (stageId >= d.startID && stageId <= d.endID) {
					if (roll < d.jilv) {
						rewardData[i].type = d.type;
						rewardData[i].id = d.id;
						rewardData[i].num = MathUtils.random(d.num1,d.num2);
						if(d.type>-1 && d.type<4){
							rewardItemActors[i].setAnimation("action_"+d.id, true);
							this.addActor(rewardItemActors[i]);
						}
						applyReward(i, d.type, d.id, hasName);
						break;
					}
				}
			}
			break;	
		// The fourth table copies only type and id. num stays as it was and no item actor is added
		// here, so spinRewards adds the actor itself after any replacement.
		case 3:		
			for (int j=0; j<GameData.zhanlipin4.size; j++) {
				DataZhanlipin d = GameData.zhanlipin4.get(j);
				if (stageId >= d.startID && stageId <= d.endID) {
					if (roll < d.jilv) {
						rewardData[i].type = d.type;
						rewardData[i].id = d.id;
						applyReward(i, d.type, d.id, hasName);
						break;
					}
				}
			}
			break;
		}
	}
	
	/**
	 * Receives the display name of the last reward applied with hasName set.
	 */
	String rewardName = "";
	/**
	 * Picks the icon for slot i from type and id, and with hasName also builds a name. The counted
	 * types 4 to 7 read rewardData[i].num, so num must be set before this call, as rollRewards
	 * does. A type 4 id other than 0 or 1, or an unlisted type, leaves the region unchanged.
	 */
	public void applyReward(int i, int type, int id, boolean hasName) {
		switch (type) {
		case -1:
			rewardRegions[i] = (MenuRes.uiAtlas.findRegion("feiji", id));
			if(hasName){
				rewardName = GameData.dataFeiji.get(id).name;
			}
			break;
		case 0:
		case 1:
		case 2:
		case 3:
			// Item icons are indexed by category then id in the iconRegions grid.
			rewardRegions[i] = MenuRes.iconRegions[type][id];
			if(hasName){
				for (int k=0; k<GameData.dataItem.size;k++) {
					DataItem item =	GameData.dataItem.get(k);
					if (item.type == type && item.id == id) {
						rewardName = item.name;
						break;
					}
				}
			}
			break;	
		case 4:
			if(id == 0){
				rewardRegions[i] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
				if(hasName){
					rewardName = "护盾x"+rewardData[i].num;
				}
			}else if(id == 1){
				rewardRegions[i] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
				if(hasName){
					rewardName = "核弹x"+rewardData[i].num;
				}
			}
			break;	
		case 5:
			rewardRegions[i] = MenuRes.uiAtlas.findRegion("juanzhouda");
			if(hasName){
				rewardName = "寻宝卷x"+rewardData[i].num;
			}
			break;	
		case 6:
			rewardRegions[i] = MenuRes.uiAtlas.findRegion("chengjiujinbi");
			if(hasName){
				rewardName = "金币x"+rewardData[i].num;
			}
			break;	
		case 7:
			rewardRegions[i] = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
			if(hasName){
				rewardName = "钻石x"+rewardData[i].num;
			}
			break;	
		}
	}
	
	/**
	 * Although it loops over all slots, it acts only on slot n, and only when that slot has a
	 * region, so an empty slot pays nothing.
	 */
	public void claimReward(int n) {
		for (int i=0; i<rewardRegions.length; i++) {
			if (n == i && rewardRegions[i] != null) {
				switch (rewardData[i].type) {
				case -1:
					//飞机
					if(!GameData.dataFeiji.get(rewardData[i].id).yongyou){
						// Only an unowned plane is selected and flagged as new. An owned plane
						// reward grants nothing here.
						PlaneSelectPanel.currentPlane = rewardData[i].id;
						GameController.instance.planeSelect.refreshCurrentPlane();
						hasNewAircraft = true;
					}
					break;
				case 0:
				case 1:
				case 2:
				case 3:
					// The backpack list is indexed type*4+id, so type 2 id 1 reads entry 9. Only
					// an unowned item is added, with a count of 1, and only then are the backpack
					// list, the equip markers and the achievement counter updated.
					if(!GameData.dataBeibao.get(rewardData[i].type*4+rewardData[i].id).yongyou){
						GameData.addItem(rewardData[i].type,rewardData[i].id,1);
						GameController.instance.backpackPanel.rebuildList();
						GameController.instance.planeSelect.updateEquipNewMarks();
						GameData.setAddChengjiu(5, 1);
					}
					break;	
				case 4:
					if(rewardData[i].id == 0){
						GameData.addhudunNum(rewardData[i].num);
					}else if(rewardData[i].id == 1){
						GameData.addbombNum(rewardData[i].num);
					}
					break;	
				case 5:
					GameData.addjuanzhouNum(rewardData[i].num);
					break;	
				case 6:
					GameData.addJinBi(rewardData[i].num);
					break;	
				case 7:
					GameData.addZuanShi(rewardData[i].num);
					break;	
				}
			}
		}
	}
	
	/**
	 * Reports whether anything can still be given out: any unowned backpack entry first, then any
	 * unowned plane.
	 */
	public boolean hasUnownedItem(){
		boolean unhave = false;
		for (int i=0; i<GameData.dataBeibao.size; i++) {
			if(!GameData.dataBeibao.get(i).yongyou){
				unhave = true;
				break;
			}
		}
		if(!unhave){
			//检查飞机
			for (int j = 0; j < GameData.dataFeiji.size; j++) {
				if(!GameData.dataFeiji.get(j).yongyou){
					unhave = true;
					break;
				}
			}
		}
		return unhave;
	}
	
	/**
	 * Types 0 and above search the backpack for a matching owned entry. Type -1 reads the plane
	 * list directly by id, so id must be a valid plane index.
	 */
	public boolean isOwned(int type,int id){
		boolean own = false;
		if(type>-1){
			for (int i=0; i<GameData.dataBeibao.size; i++) {
				DataBeibao db = GameData.dataBeibao.get(i);
				if(db.type == type && db.id == id && db.yongyou){
					own = true;
					break;
				}
			}
		}else{
			//检查飞机
			if(GameData.dataFeiji.get(id).yongyou){
				own = true;
			}
		}
		return own;
	}
	
	/**
	 * Returns the first unowned backpack entry or, failing that, the first unowned plane with type
	 * -1. If everything is owned, the fresh object comes back with its fields untouched.
	 * spinRewards calls it only after hasUnownedItem has returned true.
	 */
	public DataZhanlipin pickUnownedReward(){
		boolean unhave = false;
		DataZhanlipin reward = new DataZhanlipin();
		for (int i=0; i<GameData.dataBeibao.size; i++) {
			DataBeibao db = GameData.dataBeibao.get(i);
			if(!db.yongyou){
				unhave = true;
				reward.type = db.type;
				reward.id = db.id;
				break;
			}
		}
		if(!unhave){
			//检查飞机
			for (int j = 0; j < GameData.dataFeiji.size; j++) {
				if(!GameData.dataFeiji.get(j).yongyou){
					reward.type = -1;
					reward.id = j;
					break;
				}
			}
		}
		return reward;
	}
	
	/**
	 * Pays out every filled slot, the VIP slot included. It then closes the panel, which also
	 * clears active through the remove override.
	 */
	public void finishRewards() {
		for (int i=0; i<rewardRegions.length; i++) {
			if (rewardRegions[i] != null) {
				claimReward(i);
			}
		}
		MessageDialog.instance.show("所有战利品获取成功");
		this.remove();
		ActivityManager.instance.refresh();
	}

	public void setStageId(int id) {
		this.stageId = id;
	}
	
	
	long lastTimestamp = 0;
	public boolean active = false;
	
	/**
	 * clear() drops every child, including buttons kept from earlier calls. They are re-added only
	 * when spinRewards reaches the right stage. The per-round state is reset before any reward is
	 * rolled.
	 */
	public void setupDialog() {
		clear();
		active = true;
		hasNewAircraft = false;
		rewardName = "";
		lastSlot = -1;
		selectedSlot = -1;
		stage = 0;

		titleRegion = MenuRes.uiAtlas.findRegion("zhanlipin");
		background = MenuRes.buttonAtlas.findRegion("di");		
		titleFrame = new NinePatch (MenuRes.uiAtlas.findRegion("biaotikuang"), 15,15,20,20);
		
		slotFrame = MenuRes.uiAtlas.findRegion("qiandao", 3);
		vipSlotFrame = MenuRes.uiAtlas.findRegion("qiandao", 2);
		glow = MenuRes.buttonAtlas.findRegion("guang", 2);
		frame = new NinePatch(MenuRes.uiAtlas.findRegion("kuang3"), 20,20,50,50);
		diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
		
		// Must come after slotFrame is assigned, because slot positions use its size.
		initRewardSlots();
		
		slotActors = new SpineActor[7];
		for (int i=0; i<slotActors.length; i++) {
			slotActors[i] = new SpineActor(MenuRes.cqbxSpine);
			// The VIP slot starts on its own animation and sits 30 pixels below the grid row. For
			// i=6 that is x=70 and y=500-250=250.
			if(i!=slotActors.length-1){
				slotActors[i].setAnimation("action_0", true);
			}else{
				slotActors[i].setAnimation("action_2", true);
			}
			if(i!=slotActors.length-1){
				slotActors[i].setPosition(70+i%3*120, 530-i/3*125);
			}else{
				slotActors[i].setPosition(70+i%3*120, 500-i/3*125);
			}
			slotActors[i].setSize(95, 95);
			slotActors[i].addListener(new SlotClickListener(this, i));
			addActor(slotActors[i]);
		}
		// The buttons are built once and reused across later setupDialog calls. Only their
		// listeners and positions are set here.
		if(vipBuyButton==null){
			vipBuyButton = new SpineActor(MenuRes.ansgSpine);
			vipBuyButton.setSize(126, 38);
			if(JalneTorGame.isDrawRMB){
				vipBuyButton.setAnimation("action_13", true);
			}else{
				vipBuyButton.setAnimation("action_6", true);
			}
			vipBuyButton.addListener(new BuyDiamondListener(this));
			vipBuyButton.setPosition(240-vipBuyButton.getWidth()/2, 185);
		}
		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close1"));
			closeButton.setClickAction(new RefreshPanelAction(this));
			closeButton.setPosition(379, 703); 					
		}
		if(promoButton==null){
			promoButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie1")));
			promoButton.addListener(new ShareReward23Listener(this));
			promoButton.setPosition(240-promoButton.getWidth()/2, 140);
		}
		if(topUpButton==null){
			topUpButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")));
			topUpButton.addListener(new ShareReward4Listener(this));
			topUpButton.setPosition(410-topUpButton.getWidth(), 245);
			// The top-up button is shown only to non-VIP players when a payment channel is open
			// and goumaiType is 0.
			if(GameData.vipLv == 0 && (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) &&
					JalneTorGame.goumaiType == 0){
				this.addActor(topUpButton);
			}
		}
		
		// VIP players get the seventh slot revealed straight away, which moves stage to 1.
		if(GameData.vipLv>0){
			playVipBonus();
		}
	}
	
	/**
	 * Keeps active in step with whether the panel is on the stage.
	 */
	@Override
	public boolean remove() {
		active = false;
		return super.remove();
	}

	public void removeTopUpButton(){
		this.topUpButton.remove();
	}
	
	/**
	 * The slot next to the chosen one becomes the locked slot. Choosing slot 0 picks from 1 to 5,
	 * choosing slot 5 picks from 0 to 4, and any other choice picks a neighbour at random. The
	 * other slots roll the third table. The locked slot rolls the fourth table, but only while
	 * something is still unowned.
	 */
	public void spinRewards() {
		animState = 1;
		
		int locked = -1;
		if (selectedSlot == 0) {
			locked = MathUtils.random(1, 5);
		} else if (selectedSlot == 5) {
			locked = MathUtils.random(0, 4);
		} else {
			if (MathUtils.random(0, 1) == 0) {
				locked = selectedSlot + 1;
			} else {
				locked = selectedSlot - 1;
			}
		}
		
		
		int type = 2;
		for (int i=0; i<6; i++) {
			if (i != selectedSlot) {
				if (i == locked) {
					type = 3;					
				} else {
					type = 2;
				}
				
				if(type == 3){
					if(hasUnownedItem()){
						rollRewards(type, i, false);
						// An owned result on the locked slot is swapped for the first unowned
						// reward. The icon is refreshed with applyReward.
						if(isOwned(rewardData[i].type,rewardData[i].id)){
							DataZhanlipin reward = pickUnownedReward();
							rewardData[i].type = reward.type;
							rewardData[i].id = reward.id;
							applyReward(i, rewardData[i].type, rewardData[i].id, false);
						}
						if(rewardData[i].type>-1 && rewardData[i].type<4){
							rewardItemActors[i].setAnimation("action_"+rewardData[i].id, true);
							this.addActor(rewardItemActors[i]);
						}
					}else{
						type = 2;
						rollRewards(type, i, false);
					}
				}else{
					rollRewards(type, i, false);
				}								
				// Plays the opening animation once on every slot except the chosen one.
				// selectedSlot itself is skipped.
				slotActors[i].setAnimation("action_1", false);
			}
		}
		lastTickTime = System.currentTimeMillis();
		
		stage++;
		// Stage 2 means a VIP player has had the bonus and the spin, and stage 1 with vipLv 0
		// means a normal player's only spin. Either way the buy and close buttons appear.
		if (stage == 2 || (stage == 1 && GameData.vipLv == 0)) {
			this.addActor(vipBuyButton);
			this.addActor(closeButton);
			if((JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) && JalneTorGame.goumaiType == 0){
				this.addActor(promoButton);
			}
		}
	}
	
	int spinAngle;

	@Override
	public void draw(Batch batch, float parent) { 
		batch.setColor(1, 1, 1, 1);
		if(GameController.currentPage == 59){
			batch.draw(background, 0, 0, 480, 800);
		}
		if(JalneTorGame.GAME_state == 2){
			batch.draw(background, 0, 0, 480, 800);
		}
			
		// Once the buttons show, the frame grows by 50 pixels and moves down 50 pixels to make
		// room for them.
		if(stage == 2 || (stage == 1 && GameData.vipLv == 0)){
			MenuRes.drawKuang(batch, this.getX()+50, this.getY()+170, 380, 520+50);
			
		}else{
			MenuRes.drawKuang(batch, this.getX()+50, this.getY()+170+50, 380, 520);
		}
		titleFrame.draw(batch, this.getX()+ this.getWidth()/2-70, this.getY()+755-46, 140, 44);
		batch.draw(titleRegion, this.getX()+this.getWidth()/2-titleRegion.getRegionWidth()/2, this.getY()+755-40); 
		GameFont.setColor(255, 255, 255, 255);
		GameFont.drawMultiLineSmall(batch, "当前vip等级："+GameData.vipLv, 70, 720, 0, HAlignment.LEFT);
		GameFont.setColor(255, 255, 0, 255);
		GameFont.drawMultiLineScaled(1.5f, batch, "请抽取胜利战利品", 240, 690, 0, HAlignment.CENTER);
		
		frame.draw(batch, this.getX()+70, this.getY()+235,  340, 155);
		
		if(GameData.vipLv == 0){
			GameFont.drawWrappedDefault(batch, "立即成为至尊VIP，可永久免费领取VIP至尊专属战利品", this.getX()+175, this.getY()+345, 225);
		}else{
			GameFont.drawWrappedDefault(batch, "您已是至尊VIP，系统将自动发放VIP专属战利品", this.getX()+175, this.getY()+345, 225);
		}
		
		for (int i=0; i<rewardItemActors.length; i++) {
			if (selectedSlot == i || lastSlot == i) {
				if(i!=rewardItemActors.length-1){
					// The glow rotates about its own centre by spinAngle degrees. spinAngle goes
					// up by one each frame.
					batch.draw(glow, 70+3+i%3*120+47-glow.getRegionWidth()/2,
							552+3-i/3*125+47-glow.getRegionHeight()/2,
							glow.getRegionWidth()/2, glow.getRegionHeight()/2,
							glow.getRegionWidth(), glow.getRegionHeight(),
							1, 1, spinAngle);
				}else{
					batch.draw(glow, 70+3+i%3*120+47-glow.getRegionWidth()/2,
							522+3-i/3*125+47-glow.getRegionHeight()/2,
							glow.getRegionWidth()/2, glow.getRegionHeight()/2,
							glow.getRegionWidth(), glow.getRegionHeight(),
							1, 1, spinAngle);
				}
			}
			
			// The slot frame is drawn at 73+col*120 with no getX offset. The VIP slot uses its own
			// frame and label.
			if(i<rewardItemActors.length-1){
				batch.draw(slotFrame, 70+3+i%3*120, 552+3-i/3*125);
			}else{
				batch.draw(vipSlotFrame, 70+3+i%3*120, 522+3-i/3*125);
				GameFont.setColor(255, 255, 0, 255);
				GameFont.drawMultiLineScaled(0.6f, batch, "Vip专属奖励", 70+3+i%3*120+vipSlotFrame.getRegionWidth()/2, 522+3-i/3*125+20, 0, HAlignment.CENTER);
			}

			// Everything here is drawn with the batch before super.draw, so the slot actors cover
			// it until act removes the VIP slot actor.
			if (rewardRegions[i] != null && rewardData[i]!=null) {
				if(i!=rewardItemActors.length-1){
					batch.draw(rewardRegions[i], 70+3+i%3*120+slotFrame.getRegionWidth()/2-rewardRegions[i].getRegionWidth()/2,
							552+3-i/3*125+slotFrame.getRegionHeight()/2-rewardRegions[i].getRegionHeight()/2);
				}else{
					batch.draw(rewardRegions[i], 70+3+i%3*120+slotFrame.getRegionWidth()/2-rewardRegions[i].getRegionWidth()/2,
							522+3-i/3*125+slotFrame.getRegionHeight()/2-rewardRegions[i].getRegionHeight()/2);
				}
				// Only the counted types 4 to 7 show a count. The four black copies at 1-pixel
				// offsets form an outline around the white text drawn last.
				if(rewardData[i].type>3){
					if(i!=rewardItemActors.length-1){
						GameFont.setColor(0, 0, 0, 255);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10+1, 552+3-i/3*125+35, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10-1, 552+3-i/3*125+35, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 552+3-i/3*125+35+1, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 552+3-i/3*125+35-1, 0, HAlignment.RIGHT);
						GameFont.setColor(255, 255, 255, 255);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 552+3-i/3*125+35, 0, HAlignment.RIGHT);
					}else{
						GameFont.setColor(0, 0, 0, 255);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10+1, 522+3-i/3*125+35, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10-1, 522+3-i/3*125+35, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 522+3-i/3*125+35+1, 0, HAlignment.RIGHT);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 522+3-i/3*125+35-1, 0, HAlignment.RIGHT);
						GameFont.setColor(255, 255, 255, 255);
						GameFont.drawMultiLine(batch, "x"+rewardData[i].num, 70+3+i%3*120+slotFrame.getRegionWidth()-10, 522+3-i/3*125+35, 0, HAlignment.RIGHT);
					}
				}
			}
			
		}
		
		spinAngle++;

		GameFont.setColor(1, 133, 161, 255);
		
		// Non-VIP players see the VIP price, either in money or, when goumaiType is not 0, as the
		// first VIP tier's diamond price.
		if(GameData.vipLv == 0){
			if(JalneTorGame.goumaiType == 0){
				if(JalneTorGame.offon_9_showRmb==1 && stage == 0){
					GameFont.setColor(255, 255, 255, 255);
					GameFont.drawMultiLineScaled(0.8f, batch, ""+JalneTorGame.jifei1 + talkindata.getRMB(4) +"元，"+JalneTorGame.jifei2, this.getX()+240, this.getY()+20, 0, HAlignment.CENTER );
				}else{
					if(JalneTorGame.isDrawRMB){
						GameFont.drawMultiLineScaled(0.8f, batch, "￥"+talkindata.getRMB(4)+".00元", 395, 375, 0, HAlignment.RIGHT);
					}					
				}
			}else{
				batch.draw(diamondIcon, 350, 360, 0.7f*diamondIcon.getRegionWidth(), 0.7f*diamondIcon.getRegionHeight());
				GameFont.drawMultiLineScaled(0.8f, batch, ""+GameData.dataVip.get(0).zuanshijiage, 395, 375, 0, HAlignment.RIGHT);
			}
		}
		
		// Under the buy button, the cost uses RMB entry 22 or the diamond price.
		if((stage == 1 && GameData.vipLv == 0) || stage == 2){
			if(JalneTorGame.goumaiType == 0){
				if(JalneTorGame.offon_9_showRmb==1){
					GameFont.setColor(255, 255, 255, 255);
					GameFont.drawMultiLineScaled(0.8f, batch, ""+JalneTorGame.jifei1 + talkindata.getRMB(22) +"元，"+JalneTorGame.jifei2, this.getX()+240, this.getY()+20, 0, HAlignment.CENTER );
				}else{
					if(JalneTorGame.isDrawRMB){
						GameFont.drawMultiLineScaled(0.8f, batch, "￥"+talkindata.getRMB(22)+".00元", 410, 200, 0, HAlignment.RIGHT);
					}
				}
			}else{
				batch.draw(diamondIcon, 237-diamondIcon.getRegionWidth(), this.getY()+145);
				GameFont.drawMultiLine(batch, ""+price, 243, this.getY()+145+18, 0, HAlignment.LEFT);
			}
		}

		// Called last so that child actors render on top of the batch drawing above.
		super.draw(batch, parent);
	}
	
	
	
	@Override
	public void act(float delta) {

		super.act(delta);
		
		// After an ordinary spin, the timer only returns the state to idle.
		if (animState == 1) {
			if (System.currentTimeMillis() - lastTickTime >= animDelay) {
				lastTickTime = 0;
				animState = 0;
			}
		}else if(animState == 2){
			// After the VIP bonus, the VIP slot actor is removed once the delay passes, which
			// uncovers the reward icon drawn beneath it.
			if (System.currentTimeMillis() - lastTickTime >= animDelay) {
				lastTickTime = 0;
				slotActors[slotActors.length-1].remove();
				animState = 0;
			}
		}
	}

    public void onShow(){
    	
    }
    
    /**
     * Raises the level before applyVipBenefits, which indexes the VIP tables with vipLv-1.
     */
    public void upgradeVip(){
    	GameData.vipLv++;
    	applyVipBenefits();
    	removeTopUpButton();
    }
    
    /**
     * Fills the VIP slot from the second table and plays its opening animation once. act removes
     * the slot actor about animDelay milliseconds later.
     */
    public void playVipBonus(){
		lastSlot = rewardItemActors.length-1;
		animState = 2;

		rollRewards(1, lastSlot, false);
		
		slotActors[lastSlot].setAnimation("action_3", false);
		
		lastTickTime = System.currentTimeMillis();
		
		stage++;
    }
    
    /**
     * vipLv must be at least 1. Tier data num[5] sets the stamina cap and refills stamina, num[3]
     * adds revives and num[4] adds challenges.
     */
    public void applyVipBenefits(){
		GameData.tiliMax = GameData.dataVip.get(GameData.vipLv-1).num[5];
		GameData.setInitTiLi(GameData.tiliMax);
		GameData.addfuhuoNum(GameData.dataVip.get(GameData.vipLv-1).num[3]);
		GameData.addTiaozhanNum(GameData.dataVip.get(GameData.vipLv-1).num[4]);
		
		// Each column of the sign-in table is one grant: row 0 is the category, row 1 the subtype
		// and row 2 the amount. A column of 0, 1, 3 adds three bombs and sets bombAdd to 3.
		int[][] reward = GameData.dataVipQiandao.get(GameData.vipLv-1);
		int bombAdd = 0;
		int protAdd = 0;
		
		for (int i = 0; i < reward[0].length; i++) {
			switch (reward[0][i]) {
			case 0:
				switch (reward[1][i]) {
				case 0:
					protAdd = reward[2][i];
					GameData.addhudunNum(reward[2][i]);
					break;
				case 1:
					bombAdd = reward[2][i];
					GameData.addbombNum(reward[2][i]);
					break;
				default:
					break;
				}
				break;
			case 1:
				GameData.addJinBi(reward[2][i]);
				break;
			case 2:
				GameData.addZuanShi(reward[2][i]);
				break;
			case 3:
				GameData.addjuanzhouNum(reward[2][i]);
				break;
			default:
				break;
			}
		}
		
		// The tip panel only appears in GAME_state 2. It receives the shield and bomb amounts
		// recorded above.
		if(JalneTorGame.GAME_state == 2){
			MainStage.instance.tipPanel.show(1,protAdd,bombAdd);
		}
		ActivityManager.instance.refresh();
    }
}
