/*
 * Draws an activity screen: a title, a promotional picture, the power of the current plane, and a
 * 2x2 grid of purchasable items from GameData.dataZhengbasaiItem with owned counts, names,
 * descriptions and gold or diamond prices. init loads atlas regions and creates four buy buttons,
 * each with a BuyItemListener that calls grantItem after a purchase. loadActivityPic must run
 * before the first draw, since draw uses activityPic directly. The ownsPic flag records whether
 * the current picture's texture was created here, so that only such textures are freed, either
 * when the picture is replaced or in dispose.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

public class ActivityPanel extends Group implements Disposable {
	private NinePatch frameNinePatch, titleNinePatch;	
	private TextureRegion titleImage;
	private TextureRegion[] itemIcons;
	private TextureRegion[] zhengbaIcons;
	private TextureRegion activityPic;		
	private TextureRegion equipFrame;
	private TextureRegion countFrame;
	private TextureRegion goldIcon;
	private TextureRegion diamondIcon;
	
	private ImageButton[] buyButtons;
	
	public void onShow() {
		
	}	
	
	/**
	 * Name of the picture last applied, compared with GameData.sv_huodong_go.getPic() so an
	 * unchanged picture is not loaded again.
	 */
	private String currentPic = "";	
	
	/**
	 * True when activityPic's texture was created here rather than taken from the asset manager.
	 */
	private boolean ownsPic;
	
	public void init() {		
		setSize(480, 542);
		
		itemIcons = new TextureRegion[4];
		for (int i = 0; i < itemIcons.length; i++) {
			// Of these regions only index 2 is drawn, next to the power figure.
			itemIcons[i] = MenuRes.uiAtlas.findRegion("hdxq", i);
		}
		
		zhengbaIcons = new TextureRegion[4];
		for (int i = 0; i < zhengbaIcons.length; i++) {
			zhengbaIcons[i] = MenuRes.uiAtlas.findRegion("zhengbasaiIcon", i);
		}				
		
		frameNinePatch = new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang", 0), 30, 30, 40, 40);
		titleNinePatch = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleImage = MenuRes.uiAtlas.findRegion("huodongjiangli");
		equipFrame = MenuRes.uiAtlas.findRegion("zhuangbeikuang", 0);
		countFrame = MenuRes.uiAtlas.findRegion("shuliangkuang");
		this.goldIcon = MenuRes.uiAtlas.findRegion("jinbi1");
		this.diamondIcon = MenuRes.uiAtlas.findRegion("zuanshi1");
		
		buyButtons = new ImageButton[4];
		for (int i = 0; i < buyButtons.length; i++) {
			// isDrawRMB selects the goumai or the goumaihuoqu artwork; the listener is the same in
			// both cases.
			if(JalneTorGame.isDrawRMB)
			{
				buyButtons[i] = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumai", 2)), 
						new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumai", 3)));
			}
			else
			{
				buyButtons[i] = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumaihuoqu", 2)), 
						new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("goumaihuoqu", 3)));				
			}
			buyButtons[i].addListener(new BuyItemListener(this, i));
			// Grid slot from the index: column i%2 shifts right by 212 and row i/2 moves down by
			// 105, so i=3 gives (342, 25). The draw loop uses the same formula, so each button
			// lines up with its item frame.
			buyButtons[i].setPosition(i % 2 * 212 + 130, 130 - i / 2 * 105);
			addActor(buyButtons[i]);
		}
	}
	
	/**
	 * Adds one unit of the item at index type; BuyItemListener calls it after taking the price.
	 */
	public void grantItem(int type) {
		//系统发放
		GameData.addwujinItemNum(1, type);      
	}
	
	//加载活动图片
	public void loadActivityPic() {
		Texture texture;
		
		// On the first call a texture is built from the bundled default image and marked as owned;
		// sv_huodong_go is not read until a later call.
		if (activityPic == null) {
			texture = new Texture(GameLoader.loadPixmap("Xplane2/activitygo.png"));
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			activityPic = new TextureRegion(texture);
			ownsPic = true;
			
		} else {
			//已经加载过图片
			if (!currentPic.equals(GameData.sv_huodong_go.getPic())) {
				//换为新的
				currentPic = GameData.sv_huodong_go.getPic();
				
				System.out.println("GameData.sv_huodong_go.getPic() =" + GameData.sv_huodong_go.getPic());
				// If there is no local copy, the default comes from the asset manager.
				// finishLoading blocks until it is loaded, so getAsset returns a ready texture.
				// That texture belongs to the manager, so ownsPic becomes false.
				if (Gdx.files.local("Xplane2/" + GameData.sv_huodong_go.getPic()).exists() == false) {
					//本地没有则使用默认图片
					GameLoader.loadAsset("Xplane2/", "activitygo.png", Texture.class);
					GameLoader.instance.finishLoading();
					texture = (Texture) GameLoader.getAsset("Xplane2/", "activitygo.png");
					// The previous texture is freed only if this class created it.
					if (ownsPic) {
						activityPic.getTexture().dispose();
					}
					ownsPic = false;
				} else {
					//从本地磁盘加载
					texture = new Texture(GameLoader.loadLocalPixmap("Xplane2/" + GameData.sv_huodong_go.getPic()));
					if (ownsPic) {
						activityPic.getTexture().dispose();
					}
					ownsPic = true;
				}
				texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				activityPic = new TextureRegion(texture);
			}
		}
	}	
	
	
	@Override
	public void draw(Batch batch, float delta) {
		batch.setColor(1, 1, 1, 1);
		
		MenuRes.drawKuang1(batch, getX()+7, getY(), 466, 565);
		
		// getWidth()/2 - 60 centres the 120-wide title box; with a width of 480 it starts 180 from
		// the left edge.
		titleNinePatch.draw(batch, getX() + getWidth() / 2 - 60, getY() + 557 + 23 - 44 - 14, 120, 44);
		batch.draw(titleImage, getX() + getWidth() / 2 - titleImage.getRegionWidth() / 2, getY() + 557 + 23 - 37 - 14);
		
		frameNinePatch.draw(batch, getX()+30, getY()+230, 420, 290);
		// The picture is centred by its own region width, so pictures of any size stay centred.
		batch.draw(activityPic, getX() + getWidth() / 2 - activityPic.getRegionWidth() / 2, getY() + 270);
		
			batch.draw(itemIcons[2], 
					getX() + 50 + 220, 
					getY() + 238 - 0);
		   
		GameFont.setColor(0, 255, 0, 255);
		// Power of the plane chosen by GameData.feijiID, drawn to the right of icon 2.
		GameFont.drawMultiLine(batch, "" + GameData.dataFeiji.get(GameData.feijiID).getPower(), getX()+147+220, getY() + 258 - 0, 0, HAlignment.LEFT);
		GameFont.setColor(255, 255, 255, 255);
		
		// Item i uses the same two-column slot formula as the buy buttons: x + i%2*212 and y -
		// i/2*105.
		for (int i = 0; i < GameData.dataZhengbasaiItem.size; i++) {
			frameNinePatch.draw(batch, getX()+30 + i % 2 * 212, getY()+125 - i / 2 * 105, 208, 95);
			
			batch.draw(equipFrame, getX() + 40 + i % 2 * 212, getY() + 150 - i / 2 * 105);			
			batch.draw(zhengbaIcons[i], getX() + 43 + i % 2 * 212, getY() + 153 - i / 2 * 105);
			batch.draw(countFrame, getX() + 90 + i % 2 * 212, getY() + 147 - i / 2 * 105);
			GameFont.drawMultiLineSmall(batch, "" + GameData.getwujinItemNum(i), getX() + 100 + i % 2 * 212, getY() + 162 - i / 2 * 105, 0, HAlignment.CENTER);

			GameFont.drawMultiLineSmall(batch, GameData.dataZhengbasaiItem.get(i).name, getX() + 40 + i % 2 * 212 + equipFrame.getRegionWidth() / 2, getY() + 145 - i / 2 * 105, 0, HAlignment.CENTER);
			GameFont.drawWrappedSmall(batch, GameData.dataZhengbasaiItem.get(i).infor, getX() + 105 + i % 2 * 212, getY() + 212 - i / 2 * 105, 130, HAlignment.CENTER);			
		}		
		
		// The children, the buy buttons, are drawn over the item frames, and the price lines below
		// are drawn after them so they sit on top.
		super.draw(batch, delta);
		
		batch.setColor(1, 1, 1, delta);
		GameFont.setColor(109, 25, 23, 255);
		for (int i = 0; i < GameData.dataZhengbasaiItem.size; i++) {
			// A positive gold price shows the gold icon and amount, otherwise the diamond price is
			// shown, the same choice BuyItemListener makes when charging.
			if (GameData.dataZhengbasaiItem.get(i).jinbiNum > 0) {
				batch.draw(goldIcon, getX() + 137 + i % 2 * 212, getY() + 133 - i / 2 * 105, goldIcon.getRegionWidth() * 0.8f, goldIcon.getRegionHeight() * 0.8f);
				GameFont.drawMultiLineSmall(batch, "X" + GameData.dataZhengbasaiItem.get(i).jinbiNum, getX() + 177 + i % 2 * 212, getY() + 150 - i / 2 * 105, 0, HAlignment.CENTER);
			} else {
				batch.draw(diamondIcon, getX() + 137 + i % 2 * 212, getY() + 133 - i / 2 * 105, diamondIcon.getRegionWidth() * 0.8f, diamondIcon.getRegionHeight() * 0.8f);
				GameFont.drawMultiLineSmall(batch, "X" + GameData.dataZhengbasaiItem.get(i).zuanshiNum, getX() + 177 + i % 2 * 212, getY() + 150 - i / 2 * 105, 0, HAlignment.CENTER);
			}			
		}
			
	}
 
	@Override
	public void dispose() {
		// Frees only a texture created here and leaves the asset-manager default to the manager;
		// clearing ownsPic makes a second dispose skip the free.
		if (ownsPic) {
			activityPic.getTexture().dispose();
			ownsPic = false;
		}
	}
}
