/*
 * Builds one row of the activity list from the GameData.sv_huodong entry for an id. The
 * constructor loads the row's picture, then picks which button to attach, if any, from the entry's
 * status and type; for type 2 it also uses the current time and the two GameData.isTiLiLingQu
 * flags. Both buttons send clicks to handleClick, which acts per type: it selects the row, grants
 * stamina or diamonds and saves through ActivityManager, or opens a panel. draw paints the picture
 * and a status badge beneath the children, and dispose frees only a texture this row decoded
 * itself.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.game.service.SV_Huodong;
import com.jalnetor.game.service.ServiceToGameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.TextureFhLoader;

public class ActivityItem extends Group implements Disposable {
	private TextureRegion picRegion;
	private NinePatch titleFrame;
	private TextureRegion inProgressRegion;
	private TextureRegion notOpenRegion;
	private TextureRegion activityRegion;


	private int activityId;// 活动ID
	private SpineActor actionButton;
	
	private CloseButton claimButton;
	private SV_Huodong activity;
	/**
	 * Set only when the picture was decoded from a local file; a texture from GameLoader is left
	 * null here, so dispose leaves it to the loader.
	 */
	private Texture ownTexture;
	/**
	 * Computed in the constructor only for type 2 and cleared after a successful claim;
	 * handleClick refuses a type 2 claim while it is false.
	 */
	private boolean claimOpen;

	public ActivityItem(int id) {
		this.activityId = id;
		activity = GameData.sv_huodong.get(activityId);
		// The type must be 0–3, because only these cases set picRegion, which setSize reads below;
		// all four cases load the picture the same way.
		switch (activity.getType()) {
		case 0:
			if (picRegion == null) {
				// A decoded local file takes priority over the packaged asset.
				if (Gdx.files.local("Xplane2/" + activity.getPic()).exists()) {
					Texture texture = new Texture(TextureFhLoader
							.decipherPixmap(Gdx.files.local("Xplane2/"
									+ activity.getPic())));
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
					ownTexture = texture;
				} else {
					GameLoader.loadAsset("Xplane2/", activity.getPic(),
							Texture.class);
					// finishLoading blocks until the queued texture is loaded, so getAsset on the
					// next line can return it.
					GameLoader.instance.finishLoading();
					Texture texture = (Texture) GameLoader.getAsset("Xplane2/",
							activity.getPic());
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
				}
			}
			break;
		case 1:
			if (picRegion == null) {
				if (Gdx.files.local("Xplane2/" + activity.getPic()).exists()) {
					Texture texture = new Texture(TextureFhLoader
							.decipherPixmap(Gdx.files.local("Xplane2/"
									+ activity.getPic())));
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
					ownTexture = texture;
				} else {
					GameLoader.loadAsset("Xplane2/", activity.getPic(),
							Texture.class);
					GameLoader.instance.finishLoading();
					Texture texture = (Texture) GameLoader.getAsset("Xplane2/",
							activity.getPic());
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
				}
			}
			break;
		case 2:
			if (picRegion == null) {
				if (Gdx.files.local("Xplane2/" + activity.getPic()).exists()) {
					Texture texture = new Texture(TextureFhLoader
							.decipherPixmap(Gdx.files.local("Xplane2/"
									+ activity.getPic())));
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
					ownTexture = texture;
				} else {
					GameLoader.loadAsset("Xplane2/", activity.getPic(),
							Texture.class);
					GameLoader.instance.finishLoading();
					Texture texture = (Texture) GameLoader.getAsset("Xplane2/",
							activity.getPic());
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
				}
			}
			break;
		case 3:
			if (picRegion == null) {
				if (Gdx.files.local("Xplane2/" + activity.getPic()).exists()) {
					Texture texture = new Texture(TextureFhLoader
							.decipherPixmap(Gdx.files.local("Xplane2/"
									+ activity.getPic())));
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
					ownTexture = texture;
				} else {
					GameLoader.loadAsset("Xplane2/", activity.getPic(),
							Texture.class);
					GameLoader.instance.finishLoading();
					Texture texture = (Texture) GameLoader.getAsset("Xplane2/",
							activity.getPic());
					texture.setFilter(TextureFilter.Linear,
							TextureFilter.Linear);
					picRegion = new TextureRegion(texture);
				}
			}
			break;
		}
		titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15,15, 20, 20);// 标题框
		inProgressRegion = MenuRes.uiAtlas.findRegion("jinxingzhong");// 进行中
		notOpenRegion = MenuRes.uiAtlas.findRegion("weikaiqi");// 未开启
		activityRegion = MenuRes.uiAtlas.findRegion("huodongqi");// 活动期
		// The row is 430 wide and 15 taller than its picture, so a 120-high picture gives a height
		// of 135.
		setSize(430, picRegion.getRegionHeight() + 15);
		actionButton = new SpineActor(MenuRes.ljcySpine);
		actionButton.setAnimation("action_0", true);
		actionButton.setSize(110, 40);
		// Right-aligns the button 42 above the row's bottom, at x = getX() + 430 - 110 = getX() +
		// 320, using the row's position at construction time.
		actionButton.setPosition(getX() + getWidth()
				- actionButton.getWidth(), getY() + 42);
		// Clearing first leaves this row's listener as the only one on the button.
		actionButton.clearListeners();
		actionButton.addListener(new ActivityItemTouchListener(this));
		
		claimButton=new CloseButton(MenuRes.uiAtlas.findRegion("lingqu"));
		claimButton.setPosition(getX() + getWidth()
				- claimButton.getWidth()-10, getY() + 42);
		claimButton.clearListeners();
		claimButton.addListener(new ActivityItemClickListener(this));
		
		// Only status "0" attaches a button; status "1" and any other value leave the row with no
		// button, though draw still shows a badge for "1".
		if(activity.getStatus().equals("0")){//进行中
			switch (activity.getType()){
			case 0:
				addActor(actionButton);
				break;
			case 1:
				addActor(actionButton);			
				break;
			case 2:
				String time = DateUtil.currentTimestamp();
				
				// Type 2 claim windows are 12:00–13:05 and 19:00–20:10. An unclaimed flag whose
				// window has already closed today is set true, so it counts as used.
				if(!GameData.isTiLiLingQu_1){
					if (DateUtil.isInTimeRange(time, "00:00:00", "13:05:00"))
						GameData.isTiLiLingQu_1 = false;
					else
						GameData.isTiLiLingQu_1 = true;
				}
				
				if(!GameData.isTiLiLingQu_2){
					if (DateUtil.isInTimeRange(time, "00:00:00", "20:10:00"))
						GameData.isTiLiLingQu_2 = false;
					else
						GameData.isTiLiLingQu_2 = true;
				}
				
				// At 15:00, 00:00–13:05 does not contain the time, so flag 1 became true;
				// 00:00–20:10 does, so flag 2 stays false; 15:00 is in neither open window, so
				// claimOpen is false.
				claimOpen = (!GameData.isTiLiLingQu_1 && DateUtil.isInTimeRange(time, "12:00:00", "13:05:00"))
						|| (!GameData.isTiLiLingQu_2 && DateUtil.isInTimeRange(time, "19:00:00", "20:10:00"));
				// With no unclaimed window open now, the claim button shows lingqu frame 1 instead.
				if (!claimOpen)
					claimButton.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("lingqu", 1)));
				else
					claimButton.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("lingqu")));
				
				addActor(claimButton);
				break;
			case 3:
				// A paying player (rmbPlayer > 0) gets the claim button only until
				// isShouChongLingQu is set, and nothing after that; anyone else gets the action
				// button.
				if (GameData.rmbPlayer > 0){
					if (!GameData.isShouChongLingQu){
						claimButton.setDrawable(new TextureRegionDrawable(MenuRes.uiAtlas.findRegion("lingqu")));
						addActor(claimButton);	
					}
				}else
					addActor(actionButton);
				break;
			}			
		}
		else if(activity.getStatus().equals("1")){//未开启
			
		}
	}
	
	
	
	/**
	 * Shared by both listeners. Types 0 and 1 need JalneTorGame.isNetwork; without it only an
	 * error dialog is shown and no row is selected.
	 */
	final void handleClick() {
		switch (activity.getType()) {
		case 0:
			if(JalneTorGame.isNetwork){
				ServiceToGameData.setTypeData(0);
				// Marks this row as the activity list's selection after setting the type data; the
				// statistic reports the current plane's power with the activity id.
				GameController.instance.activityList.setSelectedItem(this);
				//统计
				JalneTorGame.statisticsService.onActivityInfo_Go(
						GameData.dataFeiji.get(GameData.feijiID).getPower(),activity.getId());
			}else
				MessageDialog.instance.show("网络连接异常，请重试。");
			break;
		case 1:
			if(JalneTorGame.isNetwork){
				ServiceToGameData.setTypeData(0);
				GameController.instance.activityList.setSelectedItem(this);	
				JalneTorGame.statisticsService.onHeroTeam((int) GameData.id);
			}else
				MessageDialog.instance.show("网络连接异常，请重试。");				
			break;
		case 2:
			// If both slots are used or no unused slot's window is open, the click does nothing.
			// Otherwise the first unused slot is marked, 60 stamina is added and the state is saved.
			if (!claimOpen || (GameData.isTiLiLingQu_1 && GameData.isTiLiLingQu_2)) {
			} else {
				// Clearing claimOpen blocks a second claim from this row, and only the constructor
				// sets it again. For example, at 12:30 with both slots unused, slot 1 is marked
				// and slot 2 stays unused until a row is built inside the evening window.
				claimOpen = false;
				if (!GameData.isTiLiLingQu_1)
					GameData.isTiLiLingQu_1 = true;
				else if (!GameData.isTiLiLingQu_2)
					GameData.isTiLiLingQu_2 = true;

				MessageDialog.instance.show("体力已经领取成功，现在就去使用吧！",null);
				GameData.addTiLi(60);
				claimButton.setDrawable(new TextureRegionDrawable(
						MenuRes.uiAtlas.findRegion("lingqu", 1)));
				// Saves only after both the flag and the stamina have been updated, so the saved
				// state holds the two together.
				ActivityManager.instance.save();
			}
			
			break;
		case 3:
			if (GameData.rmbPlayer > 0){
				// A paying player who has already claimed gets no response. The claim sets
				// isShouChongLingQu and removes the button, so it cannot be pressed again.
				if (!GameData.isShouChongLingQu){
					MessageDialog.instance.show("您已经成功领取了钻石奖励，现在就去使用吧！",null);
					GameData.addZuanShi(200);
					GameData.isShouChongLingQu = true;
					claimButton.remove();
					ActivityManager.instance.save();
				}				
			}else{
				GameController.instance.showPanel(10);
			}
			break;
		}
	}

	/**
	 * Types 0 and 1 each make three GameController.set calls, with first arguments 0, 26 and 25,
	 * passing 27 for type 0 and 42 for type 1; other types do nothing.
	 */
	public void showGuide() {
		switch (activity.getType()) {
		case 0:
			GameController.instance.set(0, 27);
			GameController.instance.set(26, 27);
			GameController.instance.set(25, 27);
			break;
		case 1:
			GameController.instance.set(0, 42);
			GameController.instance.set(26, 42);
			GameController.instance.set(25, 42);
			break;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// An opaque white tint means the row's own regions ignore parentAlpha; the children, drawn
		// by super.draw, land on top of the picture and badge.
		batch.setColor(1, 1, 1, 1);

		batch.draw(picRegion, getX(), getY());
		if(activity.getStatus().equals("0")){//进行中
			batch.draw(inProgressRegion, getX() + 5, getY() + 40);
		}else if(activity.getStatus().equals("1")){//未开启
			batch.draw(notOpenRegion, getX() + 5, getY() + 40);
		}	
			

		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
		// Frees only the locally decoded texture; nulling the field turns a second dispose into a
		// no-op.
		if (ownTexture != null) {
			ownTexture.dispose();
			ownTexture = null;
		}
	}
	
	@Override
	public void act(float delta) {
		// When the action button is not a child of this row (status other than "0", type 2, or a
		// paying player's type 3) it is advanced here; as a child, super.act advances it, so this
		// check keeps it from being stepped twice.
		if(actionButton != null && actionButton.getParent() != this)
			actionButton.act(delta);
		
		super.act(delta);
	}
	
	
}
