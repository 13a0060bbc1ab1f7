/*
 * Builds and draws one row of the challenge menu for a mode index, and fills the global battle
 * state when that challenge is launched. The constructor reads the mode's DataTiaozhan entry,
 * loads atlas regions and adds a fight button wired to ChallengeButtonListener. It also asks the
 * matching FightMap map for the count shown on the row. startChallenge is reached from the
 * listener's click; it copies the player's bomb, shield, attack, hp and equipped-item ids into
 * GameState2, picks one drop from a tiered reward table, and sets map level and power. It then
 * resets GameModeData and GameState. Every frame, draw also sets whether the fight and close
 * buttons can be touched, based on the tutorial step table.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataTiaozhan;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class ChallengeItem extends Group implements Disposable{

  int mode;
  private TextureRegion bgRegion,bgFrame,targetIcon,rewardBg,levelIcon,difficultyIcon,infoRegion,chestIcon,plusIcon,rewardIcon;
  private ImageButton fightButton;
  DataTiaozhan challengeData;
  
  /**
   * Drawn after "x" on the row; it starts as "0" and is replaced by the constructor for modes 0 to
   * 2.
   */
  String countText = "0";
  
  public ChallengeItem(int mode) 
  {
    this.mode = mode;
    // mode doubles as the index into GameData.dataTiaozhan, so it must be a valid index there.
    challengeData = GameData.dataTiaozhan.get(this.mode);
    System.out.println("初始化时候 data lv="+challengeData.lv);
    bgRegion         = MenuRes.uiAtlas.findRegion("tiaozhandi");
    bgFrame       = MenuRes.uiAtlas.findRegion("tiaozhandi1");
    targetIcon       = MenuRes.uiAtlas.findRegion("renwumubiao");
    rewardBg         = MenuRes.uiAtlas.findRegion("jiangli");
    levelIcon        = MenuRes.buttonAtlas.findRegion("tiaozhanIcon",this.mode);
    difficultyIcon   = MenuRes.uiAtlas.findRegion("nandudengji");
    infoRegion        = MenuRes.uiAtlas.findRegion("tiaozhanInfor",this.mode);
    chestIcon        = MenuRes.uiAtlas.findRegion("xiangzi",2);
    plusIcon         = MenuRes.uiAtlas.findRegion("jiahao");
    
    // jiangliType 0, 1 or 2 picks the reward icon; any other value leaves rewardIcon null.
    switch (challengeData.jiangliType) 
    {
	case 0:
		rewardIcon = MenuRes.uiAtlas.findRegion("chengjiubaohu");
		break;
	case 1:
		rewardIcon = MenuRes.uiAtlas.findRegion("jinbi1");
		break;
	case 2:
		rewardIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
		break;
	default:
		break;
	}
    
    setSize(430, 140);
    fightButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("lijitiaozhan", 0)),new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("lijitiaozhan", 1)));
    fightButton.addListener(new ChallengeButtonListener(this));
    // Centres the button horizontally within the 430-wide row: for a 200-wide button, x = 0 + 215
    // - 100 = 115, since the group is still at 0,0 here.
    fightButton.setPosition(this.getX()+this.getWidth()/2-fightButton.getWidth()/2, this.getY()+7);
    this.addActor(fightButton);
    
    // Each mode configures a different FightMap map from the saved level before reading its count:
    // mode 0 calls setLevel on map0, and modes 1 and 2 call setCount on map3 or map2 and then sum
    // them.
    switch (mode) {
	case 0:
		FightMap.instance.map0.setLevel(challengeData.lv);
		countText = new StringBuilder(String.valueOf(FightMap.instance.map0.getCount())).toString();
		break;
	case 1:
		FightMap.instance.map3.setCount(challengeData.lv);
		countText = new StringBuilder(String.valueOf(FightMap.instance.map3.sumF())).toString();
		break;
	case 2:
		FightMap.instance.map2.setCount(challengeData.lv);
		countText = new StringBuilder(String.valueOf(FightMap.instance.map2.sumF())).toString();
		break;

	default:
		break;
	}
  }

  public void startChallenge()
  {
    // GameState2 is reset first so values from an earlier run do not carry into the fields set
    // below.
    GameState2.instance.reset();
    
    
    GameState2.instance.setSpawnRate(GameData.getbombNum());
    GameState2.instance.setLives(GameData.gethudunNum());
    int planeAllATK = GameData.getPlaneAllATK();
    int planeAllHp = GameData.getPlaneAllHp();
    GameState2.instance.setCoinCount(planeAllATK);
    GameState2.instance.setGemCount(planeAllHp);
    GameState2.instance.setFireTarget(0);
    int shipType = GameData.feijiID;
    GameState2.instance.setSlotPos(shipType, 0);
    // Slots 1 and 2 of the current plane's zhuangbeiID hold backpack indexes. A negative slot
    // means empty and is passed on as -1; otherwise the backpack item's id is used. Slots 0 and 3
    // below follow the same rule.
    int cellPos = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]<0?-1:GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).id;
    int frameOffset = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]<0?-1:GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).id;
    GameState2.instance.setCellPos(cellPos, 0);
    GameState2.instance.setFrameOffset(frameOffset);
    int anchorX = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0] < 0?-1:GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).id;
    int anchorY = GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3] < 0?-1:GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]).id;
    GameState2.instance.setAnchorX(anchorX);
    GameState2.instance.setAnchorY(anchorY);
    
    // Example: lv 7 gives tier 1 and lv 22 gives tier 3. The reward table entry then read is tier
    // + 4.
    int bombIndex = tierOf(challengeData.lv);// 宝箱
    int totalItems = GameData.dataXunbaoLV.get(bombIndex).getDownNum();// 掉落物品数量
    System.out.println("挑战模式掉落 宝箱id=="+bombIndex+"  掉落物品个数=="+totalItems);
    
    int[][] grid;
    int gridWidth;
    switch (mode) 
    {
	case 0:
	{
      // Only mode 0 stores the level as the fire target; it uses gridWidth 0.
      GameState2.instance.setFireTarget(challengeData.lv);
      grid = GameData.getDoubleChangeBeiBao(GameData.getBoxs(totalItems, GameData.dataXunbao.get(bombIndex+4)));
      for(int i=0;i<grid.length;i++){
    	  System.out.println(i+"号物品 type="+grid[i][0]+"  id="+grid[0][1]);
      }
      GameState2.instance.setGrid(grid);
      gridWidth = 0;
      // At tutorial step 20, GameState2 receives three fixed {5, 0} entries in place of the
      // generated grid.
      if(TutorialGuide.step == 20){
    	  // 引导中使用固定掉落，不影响下面的随机选取
    	  int[][] tutorialGrid = new int[3][];
    	  tutorialGrid[0] = new int[]{5, 0};
    	  tutorialGrid[1] = new int[]{5, 0};
    	  tutorialGrid[2] = new int[]{5, 0};
    	  GameState2.instance.setGrid(tutorialGrid);
    	  System.out.println("Study_ui.study_index==20   "+TutorialGuide.step);
      }
      
	}	    	  
      break;

	case 1:
	{
		grid = GameData.getDoubleChangeBeiBao(GameData.getBoxs(totalItems, GameData.dataXunbao.get(bombIndex+4)));
		// Until Tutorial.studyBulletDone is set, mode 1 uses a single fixed {5, 0} entry instead
		// of the generated list.
		if(!Tutorial.studyBulletDone){
			grid = new int[1][];
			grid[0] = new int[]{5, 0};
		}
		for(int i=0;i<grid.length;i++){
	    	  System.out.println(i+"号物品 type="+grid[i][0]+"  id="+grid[0][1]);
	      }
	      GameState2.instance.setGrid(grid);
		gridWidth = 2;
	}	 
		break;

	case 2:
	{
		grid = GameData.getDoubleChangeBeiBao(GameData.getBoxs(totalItems, GameData.dataXunbao.get(bombIndex+4)));
		for(int i=0;i<grid.length;i++){
	    	  System.out.println(i+"号物品 type="+grid[i][0]+"  id="+grid[0][1]);
	      }
	      GameState2.instance.setGrid(grid);
		gridWidth = 3;
	}   	
		break;

	default:
		grid = null;
		gridWidth = 0;
		break;
	}
    int index;
    
    // One row of the grid becomes the selected reward, with column 0 as its type and column 1 as
    // its id. MathUtils.random(n-1) is inclusive, so any row from 0 to n-1 can be chosen.
    if(grid.length == 1){
    	index = 0;
    }else{
    	index = MathUtils.random(grid.length-1);
    }
    GameState2.instance.setSelectedCol(grid[index][0]);
    GameState2.instance.setSelectedIndex(grid[index][1]);
    
    // chain is 1 only for gridWidth 1 or 2, which among the modes here means mode 1.
    int chain;
    switch (gridWidth) 
    {
	case 0:
	case 3:
	case 4:
		chain = 0;
		break;

	case 1:
	case 2:
		chain = 1;
		break;

	default:
		chain = 0;
		break;
	}
    
    // gridWidth, not mode, selects the map and the power formula. Modes 0 and 1 use lv * 1200 +
    // 1200 (lv 4 gives 6000), and mode 0 also sets the shield time from map0. Mode 2 takes
    // map2.sumD().
    FightMap.instance.setMapLevel(gridWidth,GameData.dataTiaozhan.get(mode).lv);
    switch (gridWidth) {
	case 0:
		GameState2.instance.setPowerLevel(GameData.dataTiaozhan.get(mode).lv * 1200 + 1200);
		GameState2.instance.setShieldTime(FightMap.instance.map0.getValue());
		JalneTorGame.statisticsService.onLevelMy(0,3,GameData.dataTiaozhan.get(mode).lv);
		break;
	case 2:
		GameState2.instance.setPowerLevel(GameData.dataTiaozhan.get(mode).lv * 1200 + 1200);
		System.out.println("男人挑战 战斗力="+GameState2.instance.getPowerLevel());
		JalneTorGame.statisticsService.onLevelMy(0,4,GameData.dataTiaozhan.get(mode).lv);
		break;
	case 3:
		 GameState2.instance.setPowerLevel(FightMap.instance.map2.sumD());
		 JalneTorGame.statisticsService.onLevelMy(0,5,GameData.dataTiaozhan.get(mode).lv);
			break;
	case 4:
			GameState2.instance.setPowerLevel(1000);
			break;
	default:
		break;
	}
    
    
    
    
    GameModeData.instance.reset();
    GameModeData.instance.load(4);
    
 
    GameState2.instance.setCombo(4);
    GameState2.instance.setMultiplier(gridWidth);
    GameState2.instance.setChain(chain);
    // Only gridWidth 0, which is mode 0, starts with the paused flag set.
    if(gridWidth == 0){
    	GameState2.instance.setPaused(true);
    }
    
    // GameState is reset last, after GameState2 and GameModeData have been filled.
    GameState.instance.reset();
  }

  /**
   * Maps a level to a reward tier: below 5 gives 0, 5 to 9 gives 1, 10 to 19 gives 2, 20 to 24
   * gives 3, 25 to 29 gives 4, and 30 or more gives 0.
   */
  private int tierOf(int lv) 
  {
    if(lv<5) return 0;
    if(lv<10) return 1;
    if(lv<20) return 2;
    if(lv<25) return 3;
    if(lv<30) return 4;
    return 0;
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {

	// Checks stepTable column 30 + mode for the current tutorial step. Any value above -1 disables
	// this row's fight button and the menu's close button; otherwise both are enabled. Every row
	// runs this each frame, so the last row drawn decides the close button's state.
	if(TutorialGuide.stepTable[TutorialGuide.step][30+this.mode]>-1){
		fightButton.setTouchable(Touchable.disabled);
		GameController.instance.challengeMenu.closeButton.setTouchable(Touchable.disabled);
    }else{
    	fightButton.setTouchable(Touchable.enabled);
    	GameController.instance.challengeMenu.closeButton.setTouchable(Touchable.enabled);
    }
	  
	  
    batch.setColor(1,1,1,1);
    // Background pieces are centred on the row's width, while the level icon sits at the left
    // edge.
    batch.draw(bgRegion,this.getX()+this.getWidth()/2-bgRegion.getRegionWidth()/2,this.getY()+30);
    batch.draw(levelIcon,this.getX(),this.getY()+25);
    batch.draw(bgFrame,this.getX()+this.getWidth()/2-bgFrame.getRegionWidth()/2,this.getY()+7);
    batch.draw(infoRegion,this.getX()+this.getWidth()/2-infoRegion.getRegionWidth()/2,this.getY()+75);
    
    GameFont.setColor(0, 255, 0, 255);
    
    // lv is zero-based, so lv 0 is shown as 1.
    GameFont.drawMultiLineSmall(batch,""+(challengeData.lv+1) , this.getX()+96,this.getY()+57,0,HAlignment.CENTER);
    GameFont.setColor(255, 255, 255, 255);
    
    GameFont.drawMultiLineSmall(batch,"x"+countText , this.getX()+350,this.getY()+66,0,HAlignment.RIGHT);
    // The level text is right-aligned 63 pixels further right than the count.
    GameFont.drawMultiLineSmall(batch,"Lv."+(challengeData.lv+1),63+(this.getX()+350),this.getY()+66,0,HAlignment.RIGHT);
    // Children, including the fight button, are drawn last, on top of the row.
    super.draw(batch, parentAlpha);
  }

@Override
public void dispose() {
}
}
