/*
 * Image for the intro's skip control whose draw override writes only the label text, right-aligned
 * at the button's right edge and 18 units above its bottom; the texture itself is never drawn,
 * because super.draw is not called.
 */
package unnamed;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class SkipButton extends Image {
   final IntroScene owner;

   SkipButton(IntroScene owner, Texture texture) {
      super(texture);
      this.owner = owner;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      GameFont.setColor(167.0f, 252.0f, 255.0f, 255.0f);
      float x = owner.skipButton.getX();

      GameFont.drawMultiLine(batch, "跳过", owner.skipButton.getWidth() + x, 18.0f + owner.skipButton.getY(), 0.0f,
              HAlignment.RIGHT);
   }
}
