/*
 * Builds the full-screen payment-channel panel. PayLinkListener and other callers set the shared
 * static payType and payParam, and sendPayLink reads payParam. build creates its buttons once,
 * while draw renders the panel only when openDuanxin is positive.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class PayPanel extends Group implements Disposable {
	public static int payType;
	public static int payParam;
	TextureRegion bgRegion;
	TextureRegion noPayRegion;

	private CloseButton closeButton;
	private ImageButton weixinButton;
	private ImageButton zhifubaoButton;

	public void onShow() {
	}

	public void build() {
		// The weixin, zhifubao and close buttons are created only on the first build, so channel
		// layout is fixed by the flags at that time. Later calls only reposition and re-add the
		// close button and add the enabled channel buttons.
		setSize(480.0F, 800.0F);
		bgRegion = MenuRes.buttonAtlas.findRegion("di");
		noPayRegion = MenuRes.buttonAtlas.findRegion("wufazhifu");
		if (weixinButton == null) {
			weixinButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("weixinzhifu", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("weixinzhifu", 1)));
			weixinButton.addListener(new PayPanelWeixinListener(this));
			// With both channels open, weixin's right edge sits at x 220 and zhifubao's left edge
			// at 260, leaving a 40 px gap centred on 240. With only one channel open, that button
			// is centred on x 240.
			if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
				weixinButton.setPosition(220.0F - weixinButton.getWidth(), 340.0F);
			} else {
				weixinButton.setPosition(240.0F - weixinButton.getWidth() / 2.0F, 340.0F);
			}
		}

		if (zhifubaoButton == null) {
			zhifubaoButton = new ImageButton(
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("zhifubaozhifu", 0)),
					new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("zhifubaozhifu", 1)));
			zhifubaoButton.addListener(new PayPanelZhifubaoListener(this));
			if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
				zhifubaoButton.setPosition(260.0F, 340.0F);
			} else {
				zhifubaoButton.setPosition(240.0F - zhifubaoButton.getWidth() / 2.0F, 340.0F);
			}
		}

		if (closeButton == null) {
			closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
			closeButton.setClickAction(SoundId.sound_ui_close, new PayCloseTask(this));
		}

		closeButton.setPosition(389.0F, 498.0F);
		addActor(closeButton);
		if (JalneTorGame.openWeixin > 0) {
			addActor(weixinButton);
		}

		if (JalneTorGame.openZhifubao > 0) {
			addActor(zhifubaoButton);
		}

	}

	/**
	 * Sends only when openDuanxin is 0 and prefers zhifubao over weixin; nothing is sent if
	 * neither is open.
	 */
	public void sendPayLink() {
		if (JalneTorGame.openDuanxin == 0) {
			if (JalneTorGame.openZhifubao > 0) {
				JalneTorGame.jalneTor.slistener.sendZhiFuBao(payParam);
			} else if (JalneTorGame.openWeixin > 0) {
				JalneTorGame.jalneTor.slistener.sendWeiXin(payParam);
			}
		}
	}

	public void draw(Batch batch, float parentAlpha) {
		if (JalneTorGame.openDuanxin > 0) {
			batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			// The backdrop is drawn only on page 56 or in game state 2; the frame, the no-pay
			// image and the child buttons are drawn in either case.
			if (GameController.currentPage == 56 || JalneTorGame.GAME_state == 2) {
				batch.draw(bgRegion, 0.0F, 0.0F, 480.0F, 800.0F);
			}

			MenuRes.drawKuang(batch, this.getX() + 40.0F, this.getY() + 310.0F, 400.0F, 240.0F);
			// The image is centred with integer division; a region 201 px wide lands at x 140.
			batch.draw(noPayRegion, 240 - noPayRegion.getRegionWidth() / 2, 400.0F);
			super.draw(batch, parentAlpha);
		}
	}

	public void dispose() {
	}
}
