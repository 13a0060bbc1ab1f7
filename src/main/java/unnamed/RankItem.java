/*
 * Draws one leaderboard row. The first constructor takes an entry from one of three lists chosen
 * by type. It loads regions and adds a clickable plane image that runs PlaneUnlockTask. The second
 * constructor stores a Data_historyRank for the history layout and adds no plane button. draw
 * shows nothing when the data for its type is missing. Types 0 and 1 are drawn as a scored row
 * that highlights the player's own uid; type 2 is drawn as a history card.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataPaihang;
import com.jalnetor.game.bean.Data_historyRank;
import com.jalnetor.game.bean.GameData;

public class RankItem extends Group implements Disposable
{
	int rankIndex; 
	int rankType;
	int planeId;
	TextureRegion rowBg,ownRowBg,bottomBg,flagIcon,rowFrame,tierIcon,topRankIcon,noneIcon,vipIcon;
	TextureRegion[] rankIcons;
	CloseButton planeButton;
	DataPaihang rankData; 
	Data_historyRank historyRankData;
	
	public RankItem(int index,int type)
	{
		this.rankIndex = index;
		this.rankType = type;
		// Type 0, 1 or 2 selects dataPaihang1, 2 or 3. rankData must be non-null after this
		// switch, because its feijiID is read right away.
		switch (this.rankType) {
		case 0:
			rankData = GameData.dataPaihang1.get(rankIndex);
			break;
		case 1:
			rankData = GameData.dataPaihang2.get(rankIndex);
			break;
		case 2:
			rankData = GameData.dataPaihang3.get(rankIndex);
			break;
		default:
			break;
		}
		
		this.planeId = rankData.feijiID;
		rowBg   = MenuRes.buttonAtlas.findRegion("paihangtiao", 0);
		ownRowBg = MenuRes.buttonAtlas.findRegion("paihangtiao", 1);
		bottomBg = MenuRes.lishiRegion;
		flagIcon  = MenuRes.uiAtlas.findRegion("paihangqi");
		rowFrame = MenuRes.uiAtlas.findRegion("paihangkuang");
		topRankIcon = MenuRes.uiAtlas.findRegion("zuigaopaiming");
		tierIcon   = MenuRes.uiAtlas.findRegion("duanwei");
		noneIcon   = MenuRes.uiAtlas.findRegion("wu");
		vipIcon = MenuRes.uiAtlas.findRegion("vipjiaobiao");
		
		rankIcons = new TextureRegion[3];
		for(int i=0;i<rankIcons.length;i++){
			rankIcons[i] = MenuRes.uiAtlas.findRegion("rank",i);
		}
		
		// Types 0 and 1 take the row strip's size. Type 2 uses the history region plus 3 pixels,
		// matching the 3-pixel offset used when it is drawn.
		if(rankType < 2 ){
			setSize(rowBg.getRegionWidth(), rowBg.getRegionHeight());
		}else{
			setSize(bottomBg.getRegionWidth(), bottomBg.getRegionHeight() + 3);
		}
		
		// The plane image is the feiji region numbered by planeId, shown at 80% scale and centred
		// vertically: a 100-high region becomes 80 high, placed at rowHeight/2 - 40.
		if(rankType < 3){
			TextureRegion tempTR =  MenuRes.uiAtlas.findRegion("feiji", planeId);
			planeButton = new CloseButton(tempTR);
			planeButton.setClickAction(SoundId.s_button, new PlaneUnlockTask(RankItem.this));
			planeButton.setPosition(this.getX() + 220, this.getY() + rowBg.getRegionHeight()/2 - tempTR.getRegionHeight() * 0.8f /2 );
			planeButton.setSize(tempTR.getRegionWidth() * 0.8f, tempTR.getRegionHeight() * 0.8f);
			addActor(planeButton);
		}
		
	}
	
	/**
	 * With this constructor rankData stays null and planeId stays 0, and no plane button or VIP
	 * icon is created. draw therefore shows it only when type is 2.
	 */
	public RankItem(int index,int type,Data_historyRank data)
	{
		this.rankIndex = index;
		this.rankType = type;
		this.historyRankData = data;
		rowBg   = MenuRes.uiAtlas.findRegion("paihangtiao", 0);
		ownRowBg = MenuRes.uiAtlas.findRegion("paihangtiao", 1);
		bottomBg = MenuRes.lishiRegion;
		flagIcon  = MenuRes.uiAtlas.findRegion("paihangqi");
		rowFrame = MenuRes.uiAtlas.findRegion("paihangkuang");
		topRankIcon = MenuRes.uiAtlas.findRegion("zuigaopaiming");
		tierIcon   = MenuRes.uiAtlas.findRegion("duanwei");
		noneIcon   = MenuRes.uiAtlas.findRegion("wu");
		rankIcons = new TextureRegion[3];
		for(int i=0;i<rankIcons.length;i++){
			rankIcons[i] = MenuRes.uiAtlas.findRegion("rank",i);
		}
		if(rankType < 2 ){
			setSize(rowBg.getRegionWidth(), rowBg.getRegionHeight());
		}else{
			setSize(bottomBg.getRegionWidth(), bottomBg.getRegionHeight() + 3);
		}
		
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) 
	{
		// Returning here skips super.draw too, so no children are drawn either.
		if((rankData == null && rankType < 2) || (historyRankData == null && rankType == 2)){
			return ;
		}
		
		batch.setColor(1, 1, 1 , 1);
		
		if(rankType < 2){
			// 背景
			if(rankData.getUid().equals(GameData.uid)){
				batch.draw(ownRowBg, getX(), getY());
				GameFont.setColor(71, 22, 0, 255);
			}else{
				batch.draw(rowBg, getX(), getY());
				GameFont.setColor(255,255,255,255);
			}
			
			// 排名
			if(rankType == 1 && rankData.rankMax < 4){
				if(rankData.rankMax == 1){
					batch.draw(rankIcons[rankData.rankMax - 1], getX() + 20, getY() + 5,rankIcons[rankData.rankMax - 1].getRegionWidth() * 0.6f, rankIcons[rankData.rankMax - 1].getRegionHeight() * 0.6f);
				}else{
					batch.draw(rankIcons[rankData.rankMax - 1], getX() + 20, getY() + 5);
				}
			}else{
				String rankTxt = new StringBuilder(String.valueOf(rankData.rankMax)).toString();
				
				// The font shrinks and the baseline drops as the rank gets longer: rank 7 is drawn
				// at 2.5x and rank 1234 at 1.4x. Ranks of seven or more digits draw nothing.
				switch (rankTxt.length()) {
				case 1:
					GameFont.drawMultiLineScaled(2.5f,batch, "" + rankData.rankMax, getX() + 40, getY() + 46, 0, HAlignment.CENTER);
					break;
				case 2:
					GameFont.drawMultiLineScaled(2.0f,batch, "" + rankData.rankMax, getX() + 40, getY() + 43, 0, HAlignment.CENTER);
					break;
				case 3:
					GameFont.drawMultiLineScaled(1.7f,batch, "" + rankData.rankMax, getX() + 40, getY() + 40, 0, HAlignment.CENTER);
					break;
				case 4:
					GameFont.drawMultiLineScaled(1.4f,batch, "" + rankData.rankMax, getX() + 40, getY() + 37, 0, HAlignment.CENTER);
					break;
				case 5:
					GameFont.drawMultiLineScaled(1.2f,batch, "" + rankData.rankMax, getX() + 40, getY() + 36, 0, HAlignment.CENTER);
					break;
				case 6:
					GameFont.drawMultiLineScaled(1.0f,batch, "" + rankData.rankMax, getX() + 40, getY() + 35, 0, HAlignment.CENTER);
					break;
				default:
					break;
				}
			}
			
			// 绘制名字
			if(rankData.nickName != null){
				// Other players' names are red when they have a VIP level and white otherwise. The
				// name "玩家" gets rankIndex + 1 appended, so index 4 shows 玩家5. The player's own
				// row uses GameData.name and GameData.vipLv instead.
				if(!rankData.getUid().equals(GameData.uid)){
					if(rankData.vipLv != 0){
						GameFont.setColor(255, 0, 0, 255);
					}else{
						GameFont.setColor(255, 255, 255, 255);
					}
					
					if(rankData.nickName.equals("玩家")){
						GameFont.drawMultiLine(batch, rankData.nickName + (rankIndex +1) , getX() + 130, getY() + 35, 0, HAlignment.CENTER);
					}else{
						GameFont.drawMultiLine(batch, rankData.nickName, getX() + 130, getY() + 35, 0, HAlignment.CENTER);
					}
					
				}else{
					if(GameData.vipLv != 0){
						GameFont.setColor(255, 0, 0, 255);
					}else{
						GameFont.setColor(71, 22, 0, 255);
					}
					
					GameFont.drawMultiLine(batch, GameData.name, getX() + 130, getY() + 35, 0, HAlignment.CENTER);
				}
			}
			// 绘制VIP 角标 
			if(!rankData.getUid().equals(GameData.uid)){
				if(rankData.vipLv != 0){
					batch.draw(vipIcon, getX(), getY() + rowBg.getRegionHeight() - vipIcon.getRegionHeight() - 2 );
				}
			}else{
				if(GameData.vipLv != 0){
					batch.draw(vipIcon, getX(), getY() + rowBg.getRegionHeight() - vipIcon.getRegionHeight() - 2 );
				}
			}
			
			
			// 绘制分数
			if(rankData.getUid().equals(GameData.uid)){
				GameFont.setColor(71, 22, 0, 255);
			}else{
				GameFont.setColor(255,217,0,255);
			}
			
			// The label and the score are right-aligned near the right edge; the score is 35
			// pixels further right and 20 lower than the label.
			GameFont.drawMultiLine(batch, "分数", getX() + getWidth() - 50, getY() + 47, 0,HAlignment.RIGHT);
			GameFont.drawMultiLine(batch,"" +  rankData.score, getX() + getWidth() -15 , getY() + 27,0,HAlignment.RIGHT);
		}else{// 历史榜单
			GameFont.setColor(0, 255, 0, 255);
			 
			// The background is raised 3 pixels to match the extra height set in the constructor.
			// The card then shows the activity id and the first entry of score_bestRank.
			batch.draw(bottomBg, getX(), getY() + 3);
			batch.draw(rowFrame, getX(), getY() + 98);
			batch.draw(flagIcon, getX() + 20,getY() + 105);
			GameFont.drawMultiLine(batch, "" + historyRankData.getActivityId(), getX() + 50, getY() +125, 0, HAlignment.CENTER);
			GameFont.drawMultiLineScaled(2.0f,batch,historyRankData.score_bestRank[0],getX()+300,getY() + 80,0,HAlignment.LEFT);
		}
		
		// Children such as the plane button are drawn over the row.
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	}
}
