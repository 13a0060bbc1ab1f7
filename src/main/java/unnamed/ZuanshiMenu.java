/*
 * Diamond top-up menu group, sized 480x800. init builds the close, buy and payment-method buttons
 * and positions them; show picks the payment method and calls buildList; draw paints the frame,
 * the method icons and an optional price line. payIndex is the selected method and pressedIndex
 * the one being held. PayTypeListener updates both, applyPayType maps payIndex into
 * GameData.zhifu, and buildList reads zhifu to choose which diamond table fills the scroll pane.
 * init must run before show, because buildList and draw use scrollPane and the textures it loads.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;
import com.jalnetor.main.JalneTorGame;

/** 钻石充值菜单 */
public class ZuanshiMenu extends Group implements Disposable {
	private TextureRegion background, zuanshiBg;
	TextureRegion selectedBg;

	public static String[] priceTexts = new String[] { "1500钻石赠送250钻石，仅需",
			"750钻石赠送100钻石，仅需", "400钻石赠送50钻石，仅需", "200钻石，仅需" };

	/**
	 * Created only when openDuanxin and at least one of openWeixin or openZhifubao are on;
	 * otherwise null, which refreshPayButtons and draw check.
	 */
	ImageButton[] payButtons;
	public boolean isOpen;
	/**
	 * Index of the selected payment button, drawn with selectedBg.
	 */
	int payIndex;
	/**
	 * Index of the button being held; PayTypeListener.touchUp resets it to payIndex.
	 */
	int pressedIndex;
	/**
	 * For each button, [0] is the normal icon and [1] the highlighted one.
	 */
	TextureRegion[][] payIcons;
	private CloseButton closeButton;
	private NinePatch titleFrame;
	private TextureRegion titleImage;
	private ImageButton buyButton;
	ScrollPane scrollPane;
	/**
	 * Set to 50 when the payment buttons are shown, and otherwise left at 0; it raises the frame,
	 * title and buttons.
	 */
	int offsetY;
	/**
	 * Item whose completePurchase runs in onBuySuccess; when it is null nothing happens.
	 */
	private DiamondBuyItem buyCallback;

	public void onHide() {
	}

	/**
	 * Removes every pay button and adds back all but the one at index, leaving that slot for draw
	 * to paint with selectedBg. An index outside the range re-adds all of them.
	 */
	public void refreshPayButtons(int index) {
		if (payButtons != null) {
			int i;
			for (i = 0; i < payButtons.length; i++) {
				payButtons[i].remove();
			}

			for (i = 0; i < payButtons.length; i++) {
				if (i != index) {
					addActor(payButtons[i]);
				}
			}

		}
	}

	/**
	 * Detaches the scroll pane from its parent before swapping its widget; buildList adds it back
	 * afterwards. With resetScroll, both scroll percentages go to 0 and the visual scroll updates
	 * at once, so the new list starts at the top.
	 */
	private void setScrollContent(Actor content, boolean resetScroll) {
		scrollPane.clearChildren();
		scrollPane.remove();
		if (resetScroll) {
			scrollPane.setScrollPercentY(0.0F);
			scrollPane.setScrollPercentX(0.0F);
			scrollPane.updateVisualScroll();
		}
		scrollPane.setWidget(content);
	}

	/**
	 * Objects guarded by null checks are built only on the first call, while textures, the title
	 * frame and button positions are reloaded on every call.
	 */
	public void init() {
		if (JalneTorGame.openDuanxin > 0
				&& (JalneTorGame.openWeixin > 0 || JalneTorGame.openZhifubao > 0)) {
			offsetY = 50;
			selectedBg = MenuRes.buttonAtlas.findRegion("guizeButton", 3);
			if (payButtons == null) {
				int i;
				if (JalneTorGame.openDuanxin > 0) {
					// With all three switches on, icon rows 0 to 2 use regions i and i+4. With
					// only one of the other two on, row 1 uses regions 1 and 5 or regions 2 and 6.
					if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
						payButtons = new ImageButton[3];
						payIcons = new TextureRegion[3][2];

						for (i = 0; i < payIcons.length; i++) {
							payIcons[i][0] = MenuRes.uiAtlas.findRegion("zhifuStr",
									i);
							payIcons[i][1] = MenuRes.uiAtlas.findRegion("zhifuStr",
									i + 4);
						}
					} else {
						payButtons = new ImageButton[2];
						payIcons = new TextureRegion[2][2];
						payIcons[0][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 0);
						payIcons[0][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 4);
						if (JalneTorGame.openWeixin > 0) {
							payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 1);
							payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 5);
						} else {
							payIcons[1][0] = MenuRes.uiAtlas.findRegion("zhifuStr", 2);
							payIcons[1][1] = MenuRes.uiAtlas.findRegion("zhifuStr", 6);
						}
					}
				} else if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
					payButtons = new ImageButton[2];
					payIcons = new TextureRegion[2][2];

					for (i = 0; i < payIcons.length; i++) {
						payIcons[i][0] = MenuRes.uiAtlas.findRegion("zhifuStr", i + 1);
						payIcons[i][1] = MenuRes.uiAtlas.findRegion("zhifuStr",
								i + 1 + 4);
					}
				}

				for (i = 0; i < payButtons.length; i++) {
					payButtons[i] = new ImageButton(
							new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 2)),
							new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("guizeButton", 3)));
					payButtons[i].addListener(new PayTypeListener(this, i));
					// Buttons sit side by side from x 60 at y 510, each shifted by its own width
					// times its index.
					payButtons[i].setPosition(60.0F + i * payButtons[i].getWidth(), 510.0F);
				}
			}
		}

		if (scrollPane == null) {
			scrollPane = new ScrollPane((Actor) null, MenuRes.skin);
		}

		setSize(480.0F, 800.0F);
		background = MenuRes.buttonAtlas.findRegion("di");
		zuanshiBg = MenuRes.uiAtlas.findRegion("zuanshidi");
		titleFrame = new NinePatch(
				MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
		titleImage = MenuRes.uiAtlas.findRegion("biaoti_zuanshi");
		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setClickAction(SoundId.sound_ui_close, new CloseMenuRunnable(this));
		}

		if (buyButton == null) {
			buyButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("lijitisheng", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("lijitisheng", 1)));
			buyButton.addListener(new BuyVipListener(this));
		}

		// The close and buy buttons are raised by offsetY, so they move up 50 when the pay buttons
		// are shown.
		closeButton.setPosition(384.0F, (offsetY + 623));
		addActor(closeButton);
		buyButton.setPosition(getWidth() / 2.0F - buyButton.getWidth() / 2.0F, (offsetY + 550));
		addActor(buyButton);
	}

	/**
	 * Maps payIndex to GameData.zhifu for the methods that are open. With both on, the index
	 * equals zhifu; with only openZhifubao on, index 1 maps to 2. An index with no case leaves
	 * zhifu unchanged.
	 */
	final void applyPayType() {
		if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
			switch (payIndex) {
			default:
				break;
			case 0:
				GameData.zhifu = 0;
				break;
			case 1:
				GameData.zhifu = 1;
				break;
			case 2:
				GameData.zhifu = 2;
			}
		} else if (JalneTorGame.openWeixin > 0) {
			switch (payIndex) {
			default:
				break;
			case 0:
				GameData.zhifu = 0;
				break;
			case 1:
				GameData.zhifu = 1;
				break;
			}
		} else if (JalneTorGame.openZhifubao > 0) {
			switch (payIndex) {
			default:
				break;
			case 0:
				GameData.zhifu = 0;
				break;
			case 1:
				GameData.zhifu = 2;
			}
		}
	}

	public void setBuyCallback(DiamondBuyItem callback) {
		buyCallback = callback;
	}

	public void onBuySuccess() {
		System.out
				.println("Menu_Zuanshi.setSMS_buyOK()");
		if (buyCallback != null) {
			buyCallback.completePurchase();
		}
	}

	/**
	 * Builds a new DiamondBuyItem for index and calls completePurchaseNoFlag on it, without
	 * touching buyCallback.
	 */
	public void onBuyOnlyAdd(int index) {
		System.out
				.println("Menu_Zuanshi.setSMS_buyOK_forOnlyAdd()");
		new DiamondBuyItem(index).completePurchaseNoFlag();
	}

	/**
	 * Rebuilds the list from scratch on each call: one row per entry of dataZuanshi when zhifu is
	 * 0, and of dataZuanshi1 otherwise.
	 */
	public void buildList() {
		int i;
		removeActor(scrollPane);
		Table table = new Table(MenuRes.skin);
		if (GameData.zhifu == 0) {
			// When goumaiType is positive, the first two entries are skipped, so a table of 4
			// gives rows for indexes 2 and 3 only.
			if (JalneTorGame.goumaiType > 0) {
				for (i = 2; i < GameData.dataZuanshi.size; i++) {
					table.add(new DiamondBuyItem(i));
					table.row();
				}
			} else {
				for (i = 0; i < GameData.dataZuanshi.size; i++) {
					table.add(new DiamondBuyItem(i));
					table.row();
				}
			}
		} else {
			for (i = 0; i < GameData.dataZuanshi1.size; i++) {
				table.add(new DiamondBuyItem(i));
				table.row();
			}
		}

		table.row();
		table.top();
		table.left();
		table.layout();
		// Resets the scroll to the top, then sizes and places the pane before adding it back.
		setScrollContent(table, true);
		scrollPane.setSize(370.0F, 365.0F);
		scrollPane.setPosition(55.0F, 145.0F);
		addActor(scrollPane);
	}

	public void show() {
		isOpen = true;
		// The payment setup runs when ka is 0 or either online method is open; buildList runs on
		// every show.
		if (GameData.ka == 0 || JalneTorGame.openWeixin > 0
				|| JalneTorGame.openZhifubao > 0) {
			// openWeixin takes priority over openZhifubao when both are on.
			if (JalneTorGame.openWeixin > 0) {
				GameData.zhifu = 1;
			} else if (JalneTorGame.openZhifubao > 0) {
				GameData.zhifu = 2;
			}

			if (JalneTorGame.openDuanxin > 0) {
				// With only openZhifubao on, its button sits at index 1 while zhifu is 2, so the
				// index is set directly. Otherwise payIndex copies zhifu; for example, zhifu 1
				// selects button 1.
				if (JalneTorGame.openWeixin == 0 && JalneTorGame.openZhifubao > 0) {
					payIndex = 1;
				} else {
					payIndex = GameData.zhifu;
				}

				pressedIndex = payIndex;
				refreshPayButtons(payIndex);
				applyPayType();
			}
		}

		buildList();
	}

	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		// The full-screen background is painted only while currentPage is 10.
		if (GameController.currentPage == 10) {
			batch.draw(background, 0.0F, 0.0F, 480.0F, 800.0F);
		}

		MenuRes.drawKuang(batch, this.getX() + 45.0F,
				this.getY() + 125.0F, 390.0F, (offsetY + 550));
		titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0F - 60.0F, this.getY() + 670.0F - 26.0F+offsetY, 120.0F, 44.0F);
		
		batch.draw(this.titleImage, this.getX() + this.getWidth() / 2.0F - (float)(this.titleImage.getRegionWidth() / 2), this.getY() + 670.0F - 21.0F + offsetY);
		
		batch.draw(this.zuanshiBg, this.getX() + this.getWidth() / 2.0F - (float)(this.zuanshiBg.getRegionWidth() / 2), this.getY() + 500.0F + offsetY);
		
		// Children such as the buttons and the scroll pane are drawn here, so the icons below
		// appear on top of the pay buttons.
		super.draw(batch, parentAlpha);
		batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		if (this.payButtons != null) {
			for (int i = 0; i < this.payButtons.length; i++) {
				// A held button that is not the selected one shows its highlighted icon without
				// the selected background. The selected button gets both, and the rest show the
				// normal icon 3 pixels higher.
				if (i == this.pressedIndex && this.pressedIndex != this.payIndex && this.payButtons[i].isPressed()) {
					batch.draw(this.payIcons[i][1], this.getX() + 60.0F + (float)i * this.payButtons[i].getWidth() + (float)(this.selectedBg.getRegionWidth() / 2) - (float)(this.payIcons[i][1].getRegionWidth() / 2), this.getY() + 510.0F + 13.0F);
				} else if (i == this.payIndex) {
					batch.draw(this.selectedBg, this.getX() + 60.0F + (float)i * this.payButtons[i].getWidth(), this.getY() + 510.0F);
					batch.draw(this.payIcons[i][1], this.getX() + 60.0F + (float)i * this.payButtons[i].getWidth() + (float)(this.selectedBg.getRegionWidth() / 2) - (float)(this.payIcons[i][1].getRegionWidth() / 2), this.getY() + 510.0F + 13.0F);
				} else {
					batch.draw(this.payIcons[i][0], this.getX() + 60.0F + (float)i * this.payButtons[i].getWidth() + (float)(this.selectedBg.getRegionWidth() / 2) - (float)(this.payIcons[i][0].getRegionWidth() / 2), this.getY() + 510.0F + 16.0F);
				}
			}
		}

		// The price text, jifei1 followed by jifei2, is drawn centred at x 240 only when
		// offon_9_showRmb is 1.
		if (JalneTorGame.offon_9_showRmb == 1) {
			GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
			GameFont.drawMultiLineScaled(0.8F, batch, String.valueOf(JalneTorGame
					.jifei1) + JalneTorGame.jifei2, this.getX() + 240.0F, this.getY() + 100.0F, 0.0F
					, HAlignment.CENTER);
		}

	}

	public void dispose() {
	}
}
