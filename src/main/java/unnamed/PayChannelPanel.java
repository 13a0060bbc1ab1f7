/*
 * Payment channel picker with one button for each of two channels; each button appears only if
 * JalneTorGame.openWeixin or openZhifubao is above zero. With both channels on, the buttons sit on
 * either side of x = 240, 20 pixels apart from the centre; with one, it is centred. draw shows
 * anything only when openDuanxin is above zero. sendPayLink works only when openDuanxin is zero
 * and sends PayPanel.payParam directly through the platform listener.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class PayChannelPanel extends Group implements Disposable {
   TextureRegion backgroundRegion;
   private CloseButton closeButton;
   private ImageButton weixinButton;
   private ImageButton zhifubaoButton;
   TextureRegion linkTextRegion;

   public void onShow() {
   }

   public void buildUi() {
      this.setSize(480.0F, 800.0F);
      this.backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
      this.linkTextRegion = MenuRes.buttonAtlas.findRegion("chaolianjieStr");
      if (this.weixinButton == null) {
         this.weixinButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("weixinzhifu", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("weixinzhifu", 1)));
         this.weixinButton.addListener(new WeixinPayListener(this));
         // Layout is fixed when the button is created, so later flag changes do not move it.
         if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
            this.weixinButton.setPosition(220.0F - this.weixinButton.getWidth(), 340.0F);
         } else {
            this.weixinButton.setPosition(240.0F - this.weixinButton.getWidth() / 2.0F, 340.0F);
         }
      }

      if (this.zhifubaoButton == null) {
         this.zhifubaoButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("zhifubaozhifu", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("zhifubaozhifu", 1)));
         this.zhifubaoButton.addListener(new ZhifubaoPayListener(this));
         if (JalneTorGame.openWeixin > 0 && JalneTorGame.openZhifubao > 0) {
            this.zhifubaoButton.setPosition(260.0F, 340.0F);
         } else {
            this.zhifubaoButton.setPosition(240.0F - this.zhifubaoButton.getWidth() / 2.0F, 340.0F);
         }
      }

      if (this.closeButton == null) {
         this.closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
         this.closeButton.setOnClick(SoundId.sound_ui_close, new PayCloseAction(this));
      }

      this.closeButton.setPosition(389.0F, 498.0F);
      this.addActor(this.closeButton);
      // Buttons are attached only for enabled channels.
      if (JalneTorGame.openWeixin > 0) {
         this.addActor(this.weixinButton);
      }

      if (JalneTorGame.openZhifubao > 0) {
         this.addActor(this.zhifubaoButton);
      }

   }

   public void sendPayLink() {
      // With openDuanxin at 0, Zhifubao is used when both channels are on; with neither on,
      // nothing is sent.
      if (JalneTorGame.openDuanxin == 0) {
         if (JalneTorGame.openZhifubao > 0) {
            JalneTorGame.jalneTor.slistener.sendZhiFuBao(PayPanel.payParam);
         } else if (JalneTorGame.openWeixin > 0) {
            JalneTorGame.jalneTor.slistener.sendWeiXin(PayPanel.payParam);
         }

      }
   }

   public void draw(Batch batch, float parentAlpha) {
      // super.draw sits inside this check, so nothing is drawn, not even the children, unless
      // openDuanxin is positive.
      if (JalneTorGame.openDuanxin > 0) {
         batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
         if (GameController.currentPage == 57) {
            batch.draw(this.backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
         }

         MenuRes.drawKuang(batch, this.getX() + 40.0F, this.getY() + 310.0F, 400.0F, 240.0F);
         // Centred at x 240 in screen coordinates, ignoring the panel position; the integer
         // halving truncates odd widths.
         batch.draw(this.linkTextRegion, 240 - this.linkTextRegion.getRegionWidth() / 2, 400.0F);
         super.draw(batch, parentAlpha);
      }

   }

   public void dispose() {
   }
}
