/*
 * Draws the wrapped NumberDisplay's number at offset 0,0, passing the display's numRegions and
 * host to NumberRenderer, then runs the base Actor draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

class TextureActor extends Actor {

   final NumberDisplay texture;

   TextureActor(NumberDisplay texture) {
      this.texture = texture;
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      NumberRenderer.drawNumber(batch, texture.numRegions, this.texture.number,
              0.0F, 0.0F, this.texture.host);
      super.draw(batch, parentAlpha);
   }
}
