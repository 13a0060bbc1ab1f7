/*
 * Shows the VIP purchase panel and applies VIP level-ups. build loads regions and a spine
 * animation and creates the buy, link and close buttons once; it must run before refreshVipState,
 * which moves vipAnimation and closeButton. upgradeVip raises GameData.vipLv, refreshes the panel
 * and applies rewards for the new level. draw and drawPrice pick images and price text by
 * comparing vipLv with the dataVip size and reading goumaiType.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;
import com.jalnetor.main.talkindata;

public class VipPanel extends Group implements Disposable {
	public static boolean showingVip;
	TextureRegion bgRegion;
	NinePatch bgPatch;
	SpineActor vipAnimation;
	private TextureRegion vipTitle;
	private TextureRegion[] vipIcons;
	private TextureRegion[] vipdiFrames;
	private SpineActor buyButton;
	private ImageButton linkButton;
	private CloseButton closeButton;
	public boolean animating;


	public void onShow() {
	}

	public void build() {
		setSize(480.0F, 800.0F);
		bgRegion = MenuRes.buttonAtlas.findRegion("di");
		// The NinePatch keeps 103 px left and right borders and 136 px top and bottom borders
		// fixed while stretching the centre.
		bgPatch = new NinePatch(MenuRes.uiAtlas.findRegion("vipdi", -1), 103, 103, 136, 136);
		vipdiFrames = new TextureRegion[5];

		// The loop fills only indices 0 to 3; index 4 is set below.
		for (int i = 0; i < this.vipdiFrames.length - 1; i++) {
			this.vipdiFrames[i] = MenuRes.uiAtlas.findRegion("vipdi", i);
		}

		// last frame is frame 1 mirrored horizontally
		this.vipdiFrames[4] = new TextureRegion(MenuRes.uiAtlas.findRegion("vipdi", 1));
		// A TextureRegion copy is flipped so the atlas's own frame 1 stays unmirrored.
		this.vipdiFrames[4].flip(true, false);
		vipIcons = new TextureRegion[8];

		for (int i = 0; i < vipIcons.length; i++) {
			vipIcons[i] = MenuRes.uiAtlas.findRegion("vipIcon", i);
		}

		vipTitle = MenuRes.buttonAtlas.findRegion("vip");
		TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("menu/", "zhizunvip.atlas");
		String json = StringUtil.readText("menu/zhizunvip.json").trim();
		vipAnimation = new SpineActor(atlas, json, 1.0F);
		vipAnimation.setPosition(50.0F, 500.0F);
		// The animation is chosen at creation: action_1 at the top level, action_11 when
		// goumaiType is positive, otherwise action_12.
		if (buyButton == null) {
			buyButton = new SpineActor(MenuRes.ansgSpine);
			buyButton.setSize(192.0F, 52.0F);
			if (GameData.vipLv >= GameData.dataVip.size) {
				buyButton.setAnimation("action_1", true);
			} else if (JalneTorGame.goumaiType > 0) {
				buyButton.setAnimation("action_11", true);
			} else {
				buyButton.setAnimation("action_12", true);
			}

			buyButton.addListener(new VipBuyListener(this));
		}

		if (linkButton == null) {
			linkButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chaolianjie")));
			linkButton.addListener(new PayLinkListener(this));
			// The link button is created and positioned 40 px in from the right edge whenever a
			// channel is open. It is added only when goumaiType is 0.
			if (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0) {
				linkButton.setPosition(getWidth() - 40.0F - linkButton.getWidth(), 190.0F);
				if (JalneTorGame.goumaiType == 0) {
					addActor(linkButton);
				}
			}
		}

		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setClickAction(SoundId.sound_ui_close, new VipCloseTask(this));
		}

		// These positions are reapplied on every build. The buy button is centred horizontally at
		// y 212.
		closeButton.setPosition(419.0F, 656.0F);
		buyButton.setPosition(getWidth() / 2.0F - buyButton.getWidth() / 2.0F, 212.0F);
		addActor(closeButton);
		addActor(buyButton);
	}

	/**
	 * The level is raised first, so refreshVipState sees it and applyVipRewards reads entry vipLv
	 * - 1, the level just reached; going from 0 to 1 reads entry 0. If shop panel 52 is open, it
	 * is rebuilt.
	 */
	public void upgradeVip() {
		GameData.vipLv++;
		refreshVipState();
		applyVipRewards();
		GameController.instance.challengeMenu.refreshVipBonus();
		ActivityManager.ActionSound.play();
		if (GameController.instance.guide.active) {
			GameController.instance.guide.hide();
		}

		GameController.instance.vipPanel.refreshVipState();

		for (int i = 0; i < GameController.instance.openPanels.size; i++) {
			if (GameController.instance.openPanels.get(i) == 52) {
				GameController.instance.shopDialog.build();
				break;
			}
		}
	}

	/**
	 * Same level-up as upgradeVip but without hiding the guide or rebuilding an open shop.
	 */
	public void upgradeVipWithAd() {
		GameData.vipLv++;
		refreshVipState();
		applyVipRewards();
		GameController.instance.challengeMenu.refreshVipBonus();
		GameController.instance.vipPanel.refreshVipState();
		ActivityManager.ActionSound.play();
	}

	public void applyVipRewards() {
		// num[5] becomes tiliMax and the starting energy; num[3] is added to fuhuo and num[4] to
		// tiaozhan.
		GameData.tiliMax = GameData.dataVip.get(GameData.vipLv - 1).num[5];
		GameData.setInitTiLi(GameData.tiliMax);
		GameData.addfuhuoNum(GameData.dataVip.get(GameData.vipLv - 1).num[3]);
		GameData.addTiaozhanNum(GameData.dataVip.get(GameData.vipLv - 1).num[4]);
		// rows: reward kind, item sub-type, amount
		int[][] rewards = GameData.dataVipQiandao.get(GameData.vipLv - 1);
		int shieldCount = 0;
		int bombCount = 0;

		// Each column of row 0 is one reward. For example, kind 1 with amount 500 calls
		// addJinBi(500). For kind 0, sub-type 0 adds hudun and 1 adds bomb; the last such amounts
		// are kept for the tip.
		for (int idx = 0; idx < rewards[0].length; idx++) {
			switch (rewards[0][idx]) {
			case 0:
				switch (rewards[1][idx]) {
				case 0:
					shieldCount = rewards[2][idx];
					GameData.addhudunNum(rewards[2][idx]);
					break;
				case 1:
					bombCount = rewards[2][idx];
					GameData.addbombNum(rewards[2][idx]);
					break;
				default:
					break;
				}
				break;
			case 1:
				GameData.addJinBi(rewards[2][idx]);
				break;
			case 2:
				GameData.addZuanShi(rewards[2][idx]);
				break;
			case 3:
				GameData.addjuanzhouNum(rewards[2][idx]);
			}
		}

		// The hudun and bomb tip is shown only in game state 2.
		if (JalneTorGame.GAME_state == 2) {
			MainStage.instance.tipPanel.show(1, shieldCount, bombCount);
		}

		ActivityManager.ActionSound.play();
	}

	public void refreshVipState() {
		// Sets animating, which VipCloseTask clears when closing.
		animating = true;
		vipAnimation.setAnimation("action_0", true);
		vipAnimation.setPosition(50.0F, 605.0F);
		closeButton.setPosition(419.0F, 586.0F);
		// At the top level both buttons are detached and nulled. A later build then creates a new
		// buy button, which picks action_1.
		if (GameData.vipLv == GameData.dataVip.size) {
			if (buyButton != null) {
				buyButton.clearListeners();
				buyButton.remove();
				buyButton = null;
			}

			if (linkButton != null) {
				linkButton.clearListeners();
				linkButton.remove();
				linkButton = null;
			}
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		// In state 2 a black full-screen backdrop is drawn; the bg region is drawn only on page
		// 39.
		if (JalneTorGame.GAME_state == 2) {
			batch.draw(GameAssets.blackTexture, 0.0F, 0.0F, 480.0F, 800.0F);
		}

		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		GameFont.setColor(0.0F, 255.0F, 0.0F, 255.0F);
		if (GameController.currentPage == 39) {
			batch.draw(bgRegion, 0.0F, 0.0F, 480.0F, 800.0F);
		}

		// Frame 2 is drawn below the top level and frame 3 at it, each centred horizontally.
		if (GameData.vipLv < GameData.dataVip.size) {
			batch.draw(vipdiFrames[2], this.getX() + this.getWidth() / 2.0F - vipdiFrames[2].getRegionWidth() / 2,
					this.getY() + 69.0F + 137.0F);
		} else {
			batch.draw(vipdiFrames[3], this.getX() + this.getWidth() / 2.0F - vipdiFrames[3].getRegionWidth() / 2,
					this.getY() - 150.0F + 365.0F);
		}

		// vipAnimation is never added as a child, so it is drawn here and advanced in act.
		vipAnimation.draw(batch, parentAlpha);
		batch.draw(vipTitle, 240 - vipTitle.getRegionWidth() / 2, this.getY() + 403.0F - 150.0F);
		// Children such as the buttons are drawn over the frame and title, and the price text is
		// drawn last on top.
		super.draw(batch, parentAlpha);
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// drawPrice gets y = getY() + 560; with getY() 0, the zuanShi price sits at y 137 + 104 =
		// 241.
		this.drawPrice(batch, parentAlpha, this.getX() + 90.0F, this.getY() + 560.0F);
	}

	/**
	 * Draws nothing at the top level. When goumaiType is positive it draws "x" and the level's
	 * zuanShi price. Otherwise it draws either the jifei1, getRMB(4) and jifei2 line when
	 * offon_9_showRmb is 1, or getRMB(4) alone when isDrawRMB is set.
	 */
	private void drawPrice(Batch batch, float parentAlpha, float x, float y) {
		if (GameData.vipLv < GameData.dataVip.size) {
			if (JalneTorGame.goumaiType > 0) {
				GameFont.setColor(115.0F, 18.0F, 17.0F, 255.0F);
				GameFont.drawMultiLine(batch, "x" + GameData.dataVip.get(GameData.vipLv).zuanshijiage,
						222.0F, 137.0F + (y - 456.0F), 0.0F, HAlignment.LEFT);
			} else {
				GameFont.setColor(0.0F, 126.0F, 219.0F, 255.0F);
				if (JalneTorGame.offon_9_showRmb == 1) {
					GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
					GameFont.drawMultiLineScaled(0.8F, batch,
							String.valueOf(JalneTorGame.jifei1) + talkindata.getRMB(4) + "元，" + JalneTorGame.jifei2, 240.0F + this.getX(), 170.0F + this.getY(),
							0.0F, HAlignment.CENTER);
				} else if (JalneTorGame.isDrawRMB) {
					GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
					GameFont.drawMultiLineScaled(1.3F, batch, String.valueOf(talkindata.getRMB(4)) + "元", 15.0F,
							137.0F + (y - 470.0F), 0.0F, HAlignment.LEFT);
				}
			}
		}

	}

	/**
	 * The spine animation is not a child, so it must be advanced explicitly after the group's
	 * actors.
	 */
	public void act(float delta) {
		super.act(delta);
		vipAnimation.act(delta);
	}

	public void dispose() {
	}
}
