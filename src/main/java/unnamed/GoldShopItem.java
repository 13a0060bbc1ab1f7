/*
 * Shows one gold pack in the shop list. The constructor takes the pack data and price image from
 * dataJinbi when GameData.zhifu is 0, and from dataJinbi1 otherwise, and chooses the buy button's
 * animation from payType; GoldShopItemListener handles the button. act hides the row for its first
 * frames and then slides it in from the right, and draw paints nothing until that slide starts.
 * completePurchase and completeDefaultBuy credit the gold and save.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataJinbi;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

public class GoldShopItem extends Group implements Disposable {
	NinePatch frame;// 九宫边框
	TextureRegion bgRegion;// 背景图片
	TextureRegion hotRegion;// 热销
	//价格区域
	TextureRegion buyRegion;//价格
	SpineActor buyButton;//购买按钮
	
	//道具信息
	DataJinbi jinbiData;
	
	/**
	 * Read from the shop panel once, when the row is created; it indexes the pack's infor, num and
	 * rexiao arrays.
	 */
	int payType=GameController.instance.shopPanel.lastSelected;
	int index;
	//动画
	int animTicks;
	
	//文字高度
	int textHeight;
	
	public GoldShopItem(int index) {
		this.index = index;
		
		if(GameData.zhifu == 0){
			jinbiData = GameData.dataJinbi.get(this.index);
			// Index 0 gives buy0-3 in this branch, and index 1 gives buy0-4 in the other branch.
			buyRegion = MenuRes.uiAtlas.findRegion("buy0-" + (3-this.index));
		}else{
			jinbiData = GameData.dataJinbi1.get(this.index);
			buyRegion = MenuRes.uiAtlas.findRegion("buy0-" + (5-this.index));
		}
		frame = new NinePatch(MenuRes.uiAtlas.findRegion("chengjiukuang", 0), 32, 32, 42, 43);
		bgRegion = MenuRes.uiAtlas.findRegion("chengjiukuang", -1);
		hotRegion = MenuRes.uiAtlas.findRegion("rexiao");
		
		if(buyButton == null){
			buyButton = new SpineActor(MenuRes.ansgSpine);
			buyButton.setSize(62, 39);
			if(payType == 0){
				if(JalneTorGame.isDrawRMB)
					buyButton.setAnimation("action_0", true);
				else
					buyButton.setAnimation("action_7", true);
			}else
				buyButton.setAnimation("action_10", true);
			buyButton.addListener(new GoldShopItemListener(this));
		}
		buyButton.setPosition(300, 25);
		addActor(buyButton);
		
		this.setSize(370, 87);	
		// Line count for the text wrapped at width 200; draw adds half of it to the text's y, so
		// longer text starts higher.
		textHeight = GameFont.countLines(jinbiData.infor[payType], 200);		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1, 1, 1, 1);
		GameFont.setColor(255, 255, 255, 255);
		
		// The row and its children stay undrawn until act has placed it at x = 480 on the fifth
		// frame.
		if(animTicks >= 5){
			frame.draw(batch, getX(), getY(), getWidth(), 85);
			
			batch.draw(bgRegion, getX() + 10, getY() + 11);
			batch.draw(buyRegion, getX() + 10 + bgRegion.getRegionWidth()/2 - buyRegion.getRegionWidth()/2,
					getY() + 11 + bgRegion.getRegionHeight()/2 - buyRegion.getRegionHeight()/2);
			
			if(GameData.zhifu == 0){
				if(jinbiData.rexiao[payType] > 0)
					batch.draw(hotRegion, getX() + 2, getY() + 43);					
				// For payType 0 the text is built from coinGiftTexts and talkindata.getRMB(14 -
				// index), so index 2 reads getRMB(12).
				if(payType == 0)							
					GameFont.drawWrapped(batch, CoinShopPanel.coinGiftTexts[index]
							+ talkindata.getRMB(14-index) + "元", 
							getX() + 80, getY() + 60 + textHeight/2, 200, HAlignment.LEFT);
				else
					GameFont.drawWrapped(batch, jinbiData.infor[payType], getX() + 80, getY() + 60 + textHeight/2, 200, HAlignment.LEFT);

			}else{
				// zhifu 1 and 2 read elements 0 and 1 of rexiao and infor.
				if(jinbiData.rexiao[GameData.zhifu-1] > 0)
					batch.draw(hotRegion, getX() + 2, getY() + 43);				
				GameFont.drawWrapped(batch, jinbiData.infor[GameData.zhifu-1], getX() + 80, getY() + 60 + textHeight/2, 200, HAlignment.LEFT);
			}			
			
			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void dispose() {
	}

	@Override
	public void act(float delta) {
		animTicks++;
		if(animTicks == 4)
			setX(480);
		else if(animTicks == 5){	
			setX(480);
			// setX(480) discards any x the parent set. The rows then start in turn: index 3 waits
			// 0.15 s, then moves 480 left over 0.2 s, ending at x = 0 after 0.35 s.
			addAction(Actions.sequence(Actions.delay(index * 0.05f),
					Actions.moveBy(-480, 0, 0.2f, Interpolation.pow5Out),
					Actions.run(new GoldShopItemCallback(this))));
		}
		
		
		super.act(delta);
	}

	public void completePurchase(){
		GameData.addJinBi(jinbiData.num[payType]);
		MessageDialog.instance.show("购买成功");
		GameController.isPaying = false;
		ActivityManager.instance.save();
	}
	
	public void completeDefaultBuy(){
		// Unlike completePurchase, this always credits num[0] and leaves GameController.isPaying
		// unchanged.
		GameData.addJinBi(jinbiData.num[0]);
		MessageDialog.instance.show("购买成功");
        ActivityManager.instance.save();
	}
	
}
