/*
 * Builds and draws the treasure-search screen: four buttons, rotating glows, two looping
 * animations and cost labels. Each button's listener calls purchase with a row index of
 * GameData.dataXunbao. purchase charges that row's cost in gold, gems or scrolls, rolls rewards
 * with GameData.getBoxs, applies them through grantItems and shows them in the reward panel on the
 * game stage. openBoxPanel must run before buildLayout, which loads the reward panel's resources,
 * and buildLayout must run before the first draw. The current tutorial step both locks buttons in
 * draw and can replace the rewards of a scroll-paid search.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBeibao;
import com.jalnetor.game.bean.DataFeiji;
import com.jalnetor.game.bean.DataXunbao;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

//寻宝界面
public class XunbaoPanel extends Group implements Disposable {

	SpineActor topAnim;
	SpineActor bottomAnim;

	public ImageButton jinbiButton;
	public ImageButton zuanshiButton;
	public ImageButton juanzhouButton;
	public ImageButton bonusButton;

	public boolean canOpen;

	float rotation;
	private NinePatch titleFrame;
	private TextureRegion titleRegion;
	private TextureRegion scrollBigRegion;
	private TextureRegion scrollRegion;
	/**
	 * glowRegions and baseRegions each hold two entries, one per section, with the second section
	 * drawn 240 pixels below the first.
	 */
	private TextureRegion[] glowRegions;
	private TextureRegion[] baseRegions;
	private TextureRegion coinRegion;
	private TextureRegion gemRegion;
	private TextureRegion firstPullRegion;
	private TextureRegion secondPullRegion;

	/**
	 * This reward panel is shared by every purchase and is created only in openBoxPanel.
	 */
	private RewardPanel boxPanel;

	/**
	 * Creates the reward panel once and lays it out again on every call.
	 */
	public void openBoxPanel() {
		if (boxPanel == null) {
			boxPanel = new RewardPanel();
		}
		boxPanel.setupLayout();
	}

	int xunbaoCounts[] = new int[4];

	public XunbaoPanel() {

	}

	public void buildLayout() {
		setSize(480f, 800f);

		// 标题框
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"),
				15, 15, 20, 20);
		titleRegion = MenuRes.uiAtlas.findRegion("biaoti_xunbao");
		scrollBigRegion = MenuRes.uiAtlas.findRegion("juanzhouda");
		scrollRegion = MenuRes.uiAtlas.findRegion("juanzhou");
		firstPullRegion = MenuRes.buttonAtlas.findRegion("chouyici");
		secondPullRegion = MenuRes.buttonAtlas.findRegion("chouwuci");

		topAnim = new SpineActor(MenuRes.winboxSpine);
		topAnim.setAnimation("action_0", true);

		bottomAnim = new SpineActor(MenuRes.winbox1Spine);
		bottomAnim.setAnimation("action_0", true);

		glowRegions = new TextureRegion[2];
		baseRegions = new TextureRegion[2];

		int index = 0;
		for (index = 0; index < glowRegions.length; ++index) {
			// findRegion with an index picks variant 0 or 1 of each named region.
			glowRegions[index] = MenuRes.buttonAtlas.findRegion("guang", index);
			baseRegions[index] = MenuRes.uiAtlas.findRegion("xunbaodi", index);
		}

		coinRegion = MenuRes.uiAtlas.findRegion("jinbi1");
		gemRegion = MenuRes.uiAtlas.findRegion("zuanshi1");

		// Buttons are created once; later buildLayout calls only move and re-add them.
		if (jinbiButton == null) {
			jinbiButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("xunbaoButton", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"xunbaoButton", 1)));
			jinbiButton.addListener(new XunbaoJinbiListener(this));
		}

		if (zuanshiButton == null) {
			zuanshiButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("xunbaoButton", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"xunbaoButton", 1)));
			zuanshiButton.addListener(new XunbaoZuanshiListener(this));
		}

		if (juanzhouButton == null) {
			juanzhouButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("xunbaoButton", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"xunbaoButton", 1)));
			juanzhouButton.addListener(new XunbaoJuanzhouListener(this));
		}

		if (bonusButton == null) {
			bonusButton = new ImageButton(new TextureRegionDrawable(
					MenuRes.buttonAtlas.findRegion("xunbaoButton", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion(
							"xunbaoButton", 1)));
			bonusButton.addListener(new XunbaoZuanshiBonusListener(this));
		}

		// The rows at 365 and 312 belong to the top section and those at 125 and 72 to the section
		// 240 pixels lower, matching the labels drawn in draw.
		jinbiButton.setPosition(328f, 365f);
		zuanshiButton.setPosition(328f, 312f);
		juanzhouButton.setPosition(328f, 125f);
		bonusButton.setPosition(328f, 72f);

		addActor(jinbiButton);
		addActor(zuanshiButton);
		addActor(juanzhouButton);
		addActor(bonusButton);

		// Needs boxPanel from openBoxPanel; it is null here if that method has not run.
		boxPanel.loadResources();
		boxPanel.setCallback(new XunbaoPanelCallback(this));
	}

	/**
	 * Every index goes through the cost-type switch of its own dataXunbao row: 0 is gold, 1 is
	 * gems, 2 is scrolls, and any other type does nothing. The cost is deducted before rewards are
	 * rolled. With too little balance, nothing is charged or granted, and a shortfall dialog, the
	 * shop or a message appears instead.
	 */
	public void purchase(int index) {

		switch (index) {
		default:
			switch (GameData.dataXunbao.get(index).xiaofeiType) {
			case 0: {
				// Example: a cost of 100 with 250 gold leaves 150 and rolls rewards; with 80 gold,
				// openJinbibuzu is called with 100.
				if (GameData.getJinBi() >= GameData.dataXunbao.get(index).xiaofeiNum) {
					GameData.addJinBi(-GameData.dataXunbao.get(index).xiaofeiNum);

					int dropsArr[][] = new int[GameData.dataXunbao
							.get(index).chanchuType.length][2];
					for (int i = 0; i < dropsArr.length; ++i) {
						dropsArr[i][0] = GameData.dataXunbao.get(index).chanchuType[i];
						dropsArr[i][1] = GameData.dataXunbao.get(index).chanchuID[i];
					}

					// Each row of boxes is {item type, item id}, which is the layout that
					// grantItems and showRewards read.
					int[][] boxes = GameData.getBoxs(GameData.dataXunbao
							.get(index));
					// 给奖励
					grantItems(boxes);

					// 显示奖励
					boxPanel.showRewards(boxes);
					// The same panel instance is added to the stage on every purchase.
					JalneTorGame.getGameStage().addActor(boxPanel);

					// Statistics get code 11 with the gold cost unscaled; gem purchases report the
					// cost times 10 and scroll purchases the cost times 1000.
					JalneTorGame.statisticsService.onPurchase(11, 1,
							GameData.dataXunbao.get(index).xiaofeiNum);
				} else {
					GameData.openJinbibuzu(GameData.dataXunbao.get(index).xiaofeiNum);
				}
			}
				break;
			case 1:
				if (GameData.getZuanShi() >= GameData.dataXunbao.get(index).xiaofeiNum) {
					GameData.addZuanShi(-GameData.dataXunbao.get(index).xiaofeiNum);
					int dropsArr[][] = new int[GameData.dataXunbao
							.get(index).chanchuType.length][2];
					for (int i = 0; i < dropsArr.length; ++i) {
						dropsArr[i][0] = GameData.dataXunbao.get(index).chanchuType[i];
						dropsArr[i][1] = GameData.dataXunbao.get(index).chanchuID[i];
					}

					int box[][] = GameData.getBoxs(GameData.dataXunbao
							.get(index));

					// 把第一个未拥有的指定背包物品放进奖励
					if (index == 1) {
						// For row 1, finds the first dataBeibao entry with id 2 that is not yet
						// owned; petIndex takes that entry's type. If one is found, setBox is
						// given its type, id and 0, and its result replaces the rolled boxes. If
						// every such entry is owned, the rolled boxes stay unchanged.
						int petId = -1;
						int petIndex = -1;
						for (int dataIndex = 0; dataIndex < GameData.dataBeibao.size; ++dataIndex) {
							if (GameData.dataBeibao.get(dataIndex).id == 2
									&& !GameData.dataBeibao.get(dataIndex).yongyou) {
								petId = GameData.dataBeibao.get(dataIndex).id;
								petIndex = GameData.dataBeibao.get(dataIndex).type;
								break;
							}
						}

						if (petIndex > -1) {
							box = GameData.setBox(box, petIndex, petId, 0);
						}
					} else if (index == 3) {
						// Row 3 does the same search with id 3 and passes 1 to setBox instead of
						// 0.
						int petId = -1;
						int petIndex = -1;
						for (int dataIndex = 0; dataIndex < GameData.dataBeibao.size; ++dataIndex) {
							if (GameData.dataBeibao.get(dataIndex).id == 3
									&& !GameData.dataBeibao.get(dataIndex).yongyou) {
								petId = GameData.dataBeibao.get(dataIndex).id;
								petIndex = GameData.dataBeibao.get(dataIndex).type;
								break;
							}
						}

						if (petIndex > -1) {
							box = GameData.setBox(box, petIndex, petId, 1);
						}
					}
					// 给奖励
					grantItems(box);

					// 显示奖励
					boxPanel.showRewards(box);
					JalneTorGame.getGameStage().addActor(boxPanel);

					JalneTorGame.statisticsService.onPurchase(13, 1,
							GameData.dataXunbao.get(index).xiaofeiNum * 10);
				} else {
					GameData.openZuanshibuzu(GameData.dataXunbao.get(index).xiaofeiNum);
				}
				break;

			case 2: {
				if (GameData.getjuanzhouNum() >= GameData.dataXunbao
						.get(index).xiaofeiNum) {
					GameData.addjuanzhouNum(-GameData.dataXunbao.get(index).xiaofeiNum);
					int dropsArr[][] = new int[GameData.dataXunbao
							.get(index).chanchuType.length][2];
					for (int i = 0; i < dropsArr.length; ++i) {
						dropsArr[i][0] = GameData.dataXunbao.get(index).chanchuType[i];
						dropsArr[i][1] = GameData.dataXunbao.get(index).chanchuID[i];
					}

					int[][] box = GameData.getBoxs(GameData.dataXunbao
							.get(index));

					// Applies only in tutorial step 23. The search stops at the first entry of
					// type 2 and id 0, and a missing entry counts as not owned.
					if (TutorialGuide.step == 23) {
						boolean haveRocket = false;
						for (int i = 0; i < GameData.dataBeibao.size; ++i) {
							if (GameData.dataBeibao.get(i).type == 2
									&& GameData.dataBeibao.get(i).id == 0) {
								if (GameData.dataBeibao.get(i).yongyou) {
									haveRocket = true;
								}
								// Stops at the first match, whether or not it is owned.
								break;
							}
						}

						// 教程中未拥有时，奖励固定为类型2、编号0的物品
						if (!haveRocket) {
							// Only column 0 is set; column 1 is 0 from array initialisation,
							// giving {2, 0}, which grantItems passes to addItem(2, 0, 1).
							box = new int[1][2];
							box[0][0] = 2;
						}
					}

					// 给奖励
					grantItems(box);

					// 显示奖励
					boxPanel.showRewards(box);

					JalneTorGame.getGameStage().addActor(boxPanel);

					// Only row 1 reports code 12; every other scroll-paid row reports 14.
					if (index == 1) {
						JalneTorGame.statisticsService.onPurchase(12, 1,
								GameData.dataXunbao.get(index).xiaofeiNum * 1000);
					} else {
						JalneTorGame.statisticsService.onPurchase(14, 1,
								GameData.dataXunbao.get(index).xiaofeiNum * 1000);
					}
				} else {
					// While vipLv is below the number of dataVip entries, the shop opens; at or
					// past that count, only a message appears.
					if (GameData.vipLv < GameData.dataVip.size) {
						// Set before showPanel so the shop type is already in place when dialog
						// 52 opens.
						ShopDialog.shopType = 6;
						GameController.instance.showPanel(52);
					} else {
						MessageDialog.instance.show("寻宝卷不足，无法抽奖，请等待明日更新领取。");
					}
				}

			}
				break;
			}
			break;
		}
	}

	/**
	 * Applies each {type, id} row in turn. Type 4 calls addhudunNum for id 0 and addbombNum for
	 * any other id. Type 5 adds one scroll whatever the id. Types 6 and 7 add the getItemRes
	 * amount as gold or gems. Type 8 marks dataFeiji entry id as owned. Any other type calls
	 * addItem once and setAddChengjiu(5, 1). Example: {{6, 2}, {4, 0}} adds getItemRes(6, 2).num
	 * gold and one addhudunNum.
	 */
	private void grantItems(int boxes[][]) {
		for (int i = 0; i < boxes.length; ++i) {
			switch (boxes[i][0]) {
			case 4:
				if (boxes[i][1] == 0) {
					System.out.println("添加护盾");
					GameData.addhudunNum(1);
				} else {
					System.out.println("添加核弹");
					GameData.addbombNum(1);
				}
				break;
			case 5:
				GameData.addjuanzhouNum(1);
				break;
			case 6:
				GameData.addJinBi( GameData.getItemRes(boxes[i][0], boxes[i][1]).num);
				break;
			case 7:
				GameData.addZuanShi (GameData.getItemRes(boxes[i][0], boxes[i][1]).num);
				break;
			case 8:
				GameData.dataFeiji.get(boxes[i][1]).yongyou = true;
				break;
			default:
				GameData.addItem(boxes[i][0], boxes[i][1], 1);
				GameData.setAddChengjiu(5, 1);
				break;
			}
		}
		// Plays once per call, after all rows, even when boxes is empty.
		ActivityManager.actionSound.play();
	}

	/**
	 * Advances the tutorial only when it is at step 22.
	 */
	public void onClose() {
		if (TutorialGuide.step == 22) {
			TutorialGuide.getInstance().nextStep();
		}
	}

	@Override
	public void draw(Batch batch, float delta) {

		// Columns 34 to 37 of the current tutorial step's row lock the four buttons in order. A
		// value above -1 disables the button and -1 or lower re-enables it, and this is refreshed
		// every frame.
		if (TutorialGuide.stepTable[TutorialGuide.step][34] > -1) {
			jinbiButton.setTouchable(Touchable.disabled);
		} else {
			jinbiButton.setTouchable(Touchable.enabled);
		}
		if (TutorialGuide.stepTable[TutorialGuide.step][35] > -1) {
			zuanshiButton.setTouchable(Touchable.disabled);
		} else {
			zuanshiButton.setTouchable(Touchable.enabled);
		}
		if (TutorialGuide.stepTable[TutorialGuide.step][36] > -1) {
			juanzhouButton.setTouchable(Touchable.disabled);
		} else {
			juanzhouButton.setTouchable(Touchable.enabled);
		}
		if (TutorialGuide.stepTable[TutorialGuide.step][37] > -1) {
			bonusButton.setTouchable(Touchable.disabled);
		} else {
			bonusButton.setTouchable(Touchable.enabled);
		}

		batch.setColor(1, 1, 1, 1);
		MenuRes
				.drawKuang1(batch, getX() + 7, getY(), 466, 565);

		// The title frame is 120 wide (180 / 3 * 2) and centred. With width 480, it starts at x +
		// 180 and y + 522; the title image sits 7 higher, at y + 529.
		titleFrame.draw(batch, getX() + getWidth() / 2 - 180 / 3, getY() + 557
				+ 23 - 44 - 14, 180 / 3 * 2, 44);
		batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion
				.getRegionWidth() / 2, getY() + 557 + 23 - 37 - 14);

		batch.draw(scrollBigRegion, getX() + 25, getY() + 490);
		GameFont.setColor(0f, 255f, 0f, 255f);
		// Shows the current scroll count next to the large scroll image.
		GameFont.drawMultiLine(batch, "X"
				+ GameData.getjuanzhouNum(), getX() + 45 + 30, getY()
				+ 490 + 25, 0, HAlignment.LEFT);
		GameFont.setColor(255f, 255f, 255f, 255f);

		int index2 = 0;
		for (index2 = 0; index2 < glowRegions.length; ++index2) {

			batch.draw(baseRegions[index2], getX() + getWidth() / 2
					- baseRegions[index2].getRegionWidth() / 2 + 5, getY()
					+ 290 - index2 * 240);
			// Each glow is centred on x + 116, at y + 365 for the top section or y + 125 for the
			// lower one, and turns about its own centre by rotation degrees.
			batch.draw(glowRegions[index2], getX() + 60 + 56
					- glowRegions[index2].getRegionWidth() / 2, getY()
					+ 320 - index2 * 240 + 45 - glowRegions[index2].getRegionHeight() / 2,
					glowRegions[index2].getRegionWidth() / 2,
					glowRegions[index2].getRegionHeight() / 2,
					glowRegions[index2].getRegionWidth(),
					glowRegions[index2].getRegionHeight(), 1, 1, rotation);

			topAnim.setPosition(getX() + 110, this.getY() + 362);
			bottomAnim.setPosition(getX() + 110, this.getY() + 362 - 240);

			topAnim.draw(batch, delta);
			bottomAnim.draw(batch, delta);
		}
		// Adds one degree per frame, so each glow turns a full circle every 360 draws.
		rotation += 1;

		// Buttons are drawn after the frames, bases and glows, and before the images, labels and
		// icons below, which lie over them.
		super.draw(batch, delta);

		// The two images per section are 58 pixels apart (373 and 315), with their right edges at
		// x + 316, beside the section's two buttons.
		batch.draw(firstPullRegion, getX() + 316 - firstPullRegion.getRegionWidth(),
				getY() + 373);
		
		batch.draw(secondPullRegion, getX() + 316 - secondPullRegion
				.getRegionWidth(), getY() + 365 - 50);
		
		batch.draw(firstPullRegion, getX() + 316 - firstPullRegion.getRegionWidth(),
				getY() + 373-240);
		batch.draw(secondPullRegion, getX() + 316 - secondPullRegion
				.getRegionWidth(), getY() + 365 - 50 - 240);
		
		
		GameFont.setColor(109f, 25f, 23f, 255f);

		// Cost labels sit at x + 356: row 0 at y + 392 and row 2 at y + 152, then row 1 at y + 339
		// and row 3 at y + 99.
		if(JalneTorGame.isDrawRMB){
			GameFont.drawMultiLine(batch, " x "
					+ GameData.dataXunbao.get(0).xiaofeiNum, 36 + (getX() + 320),
					getY() + 337 + 55, 0, HAlignment.LEFT);
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(2).xiaofeiNum,
					 36 + (getX() + 320), getY() + 337 + 55 - 240,
					0, HAlignment.LEFT);
		}else{
			GameFont.drawMultiLine(batch, " x "
					+ GameData.dataXunbao.get(0).xiaofeiNum, 36 + (getX() + 320),
					getY() + 337 + 55, 0, HAlignment.LEFT);
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(2).xiaofeiNum,
					 36 + (getX() + 320), getY() + 337 + 55 - 240,
					0, HAlignment.LEFT);
		}

		// Icons sit at x + 328: a scroll for row 0 at y + 371, a coin for row 2 at y + 133, and
		// gems for rows 1 and 3 at y + 319 and y + 79.
		batch.draw(scrollRegion, getX() + 308 + 20, getY() + 373 - 2);
		batch.draw(coinRegion, getX() + 308 + 20, getY() + 373 - 240);
		
		if(JalneTorGame.isDrawRMB){
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(1).xiaofeiNum,
					36 + (getX() + 320), getY() + 337 + 2, 0, HAlignment.LEFT);
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(3).xiaofeiNum,
					36 + (getX() + 320), getY() + 337 + 2 - 240, 0,
					HAlignment.LEFT);
		}else{
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(1).xiaofeiNum,
					36 + (getX() + 320), getY() + 337 + 2, 0, HAlignment.LEFT);
			GameFont.drawMultiLine(batch, "x" + GameData.dataXunbao.get(3).xiaofeiNum,
					36 + (getX() + 320), getY() + 337 + 2 - 240, 0,
					HAlignment.LEFT);
		}

		batch.draw(gemRegion, getX() + 308 + 20, getY() + 319);
		batch.draw(gemRegion, getX() + 308 + 20, getY() + 319 - 240);
	}

	@Override
	public void act(float delta) {

		// Both animations are advanced here as well as drawn. The null check covers act calls
		// before buildLayout; bottomAnim is created together with topAnim.
		super.act(delta);

		if (topAnim != null) {
			topAnim.act(delta);
			bottomAnim.act(delta);
		}

	}

	@Override
	public void dispose() {

	}
}
