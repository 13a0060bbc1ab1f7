package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;

class FanliEffectOverlay extends SpineActor {
   final GameState gameState;

   FanliEffectOverlay(GameState gameState, SpineActor source) {
      super(source);
      this.gameState = gameState;
   }

   /**
    * Particles draw after the spine animation, so they sit on top, 35 px right of and above the
    * fanli button's origin.
    */
   public void draw(Batch batch, float parentAlpha) {
      super.draw(batch, parentAlpha);
      if(this.gameState.particleMain != null) {
         this.gameState.particleMain.setPosition(this.gameState.fanliButton.getX() + 35.0F, this.gameState.fanliButton.getY() + 35.0F);
         this.gameState.particleMain.draw(batch);
      }

   }

   /**
    * particleMain may be null; draw and act both skip it then.
    */
   public void act(float delta) {
      super.act(delta);
      if(this.gameState.particleMain != null) {
         this.gameState.particleMain.update(delta);
      }

   }
}
