/*
 * Draws two overlays at the plane's position. A rotating shield region shows while the battle
 * state's timer is above 0. A spinning plane skin chosen by GameHud.bulletType shows only while
 * GameState2 is paused, and it pops in at triple size whenever the type changes.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PlayerRenderer
{
   private TextureRegion blackFrame;
   private TextureRegion whiteFrame;
   private TextureRegion currentFrame;
   private int lastSkin;
   private float spinAngle;
   private float haloAngle;
   private float planeScale;
   private boolean haloVisible;
   private float skinScale;
   private Plane plane;
   
   PlayerRenderer(final Plane plane) {
      this.planeScale = 1.0f;
      this.haloVisible = true;
      this.skinScale = 1.0f;
      this.plane = plane;
   }
   
   public void drawHalo(final Batch batch, final float dt) {
      if (this.plane.getBattleState().timer > 0) {
         if (this.plane.getBattleState().active) {
            this.haloVisible = true;
         }
         else if (this.plane.getBattleState().timer < 120) {
            if (this.plane.getBattleState().timer % 10 == 0) {
               this.haloVisible = !this.haloVisible;
            }
         }
         else {
            this.haloVisible = true;
         }
         if (this.haloVisible) {
            batch.draw(GameResources.hudunRegion, PlayerLayer.getPlane().getX() - GameResources.hudunRegion.getRegionWidth() / 2, PlayerLayer.getPlane().getY() - GameResources.hudunRegion.getRegionHeight() / 2, GameResources.hudunRegion.getRegionWidth() / 2, GameResources.hudunRegion.getRegionHeight() / 2, GameResources.hudunRegion.getRegionWidth(), GameResources.hudunRegion.getRegionHeight(), 1.0f, 1.0f, this.haloAngle);
            // Rotation advances only on visible draws, 5 degrees each, kept below 360.
            this.haloAngle += 5.0f;
            this.haloAngle %= 360.0f;
         }
      }
   }
   
   public void drawPlane(final Batch batch, final float dt) {
      if (GameState2.instance.getPaused()) {
         // Both regions are looked up once, on the first paused draw.
         if (this.blackFrame == null) {
            this.blackFrame = GameResources.uiAtlas.findRegion("plane-black");
            this.whiteFrame = GameResources.uiAtlas.findRegion("plane-white");
         }
         // lastSkin starts at 0, so the first draw with type 1 or 2 also pops. From 3.0 the scale
         // falls 0.03 per draw and settles at 1.0 after about 67 draws.
         if (this.lastSkin != GameHud.bulletType) {
            this.lastSkin = GameHud.bulletType;
            this.skinScale = 3.0f;
         }
         // Other bulletType values keep the previous frame.
         if (GameHud.bulletType == 1) {
            this.currentFrame = this.blackFrame;
         }
         else if (GameHud.bulletType == 2) {
            this.currentFrame = this.whiteFrame;
         }
         if (this.skinScale > 1.0f) {
            this.skinScale -= 0.03;
            if (this.skinScale < 1.0f) {
               this.skinScale = 1.0f;
            }
         }
         batch.draw(this.currentFrame, PlayerLayer.getPlane().getX() - this.currentFrame.getRegionWidth() / 2, PlayerLayer.getPlane().getY() - this.currentFrame.getRegionHeight() / 2, this.currentFrame.getRegionWidth() / 2, this.currentFrame.getRegionHeight() / 2, this.currentFrame.getRegionWidth(), this.currentFrame.getRegionHeight(), this.skinScale, this.skinScale, this.spinAngle);
         this.spinAngle += 2.0f;
         this.spinAngle %= 360.0f;
      }
   }
   
   public void release() {
   }
}
