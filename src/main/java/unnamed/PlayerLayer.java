/*
 * Owns the single static Plane and stages its arrivals. enter resets it, adds it to this group,
 * hooks drag input and loads weapon stages from GameState2. It then flies the plane from
 * (240,-100) to (240,200) over 1.5 seconds before EntryFinishAction runs. leave replays the fly-in
 * with RebornAction at the end, and retreat flies the plane to y 900 and hides the layer. inIntro
 * stays true while a fly-in is under way.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Disposable;

public class PlayerLayer extends Group implements Disposable
{
   /**
    * Static, so DropItem, the drag listener and the finish actions reach the plane without a layer
    * reference; init creates it only once.
    */
   static Plane plane;
   public static boolean inIntro;
   /**
    * Touch and plane positions saved by PlayerDragListener when a drag starts.
    */
   float dragStartX;
   float dragStartY;
   float planeStartX;
   float planeStartY;
   private int[] counters;
   final float planeScale = 0.8f;
   
   public void init() {
      if (PlayerLayer.plane == null) {
         PlayerLayer.plane = new Plane();
      }
      PlayerLayer.plane.initialize();
      this.counters = new int[5];
   }
   
   public void enter() {
      System.out.println("loadFinish11111111111111111111111111111");
      PlayerLayer.plane.reset();
      this.addActor(PlayerLayer.plane);
      this.setupInput();
      // Five stage values come from GameState2 getters; the other five are passed as 0.
      final int singleStage = GameState2.instance.getSlotX();
      final int barrageStage = 0;
      final int threeWayStage = GameState2.instance.getCellX();
      final int fiveWayStage = 0;
      final int frontDamageStage = GameState2.instance.getFrameOffset();
      final int sideDamageStage = 0;
      final int multiShotStage = GameState2.instance.getAnchorX();
      final int diffuseStage = 0;
      final int diffuseDamageStage = GameState2.instance.getAnchorY();
      final int diffusionStage = 0;
      this.setPlaneStats(singleStage, barrageStage, threeWayStage, fiveWayStage, frontDamageStage, sideDamageStage, multiShotStage, diffuseStage, diffuseDamageStage, diffusionStage);
      PlayerLayer.plane.setActive(false);
      // A stopped plane is ignored by the drag listener until the finish action clears the flag.
      PlayerLayer.plane.setStopped(true);
      PlayerLayer.plane.setPosition(240.0f, -100.0f);
      PlayerLayer.inIntro = true;
      PlayerLayer.plane.addAction(Actions.sequence(Actions.moveTo(240.0f, 200.0f, 1.5f, Interpolation.pow3Out), Actions.run((Runnable)new EntryFinishAction(this))));
      this.setVisible(true);
      // The end of the last battle (RoundController.handleFinish) hid the plane itself.
      PlayerLayer.plane.setVisible(true);
      AudioManager.playSound(SoundId.s_321);
   }
   
   public void leave() {
      PlayerLayer.plane.finish();
      PlayerLayer.plane.setStopped(true);
      PlayerLayer.plane.setActive(false);
      PlayerLayer.plane.setPosition(240.0f, -100.0f);
      PlayerLayer.inIntro = true;
      PlayerLayer.plane.addAction(Actions.sequence(Actions.moveTo(240.0f, 200.0f, 1.5f, Interpolation.pow3Out), Actions.run((Runnable)new RebornAction(this))));
   }
   
   private void setPlaneStats(final int singleStage, final int barrageStage, final int threeWayStage, final int fiveWayStage, final int frontDamageStage, final int sideDamageStage, final int multiShotStage, final int diffuseStage, final int diffuseDamageStage, final int diffusionStage) {
      PlayerLayer.plane.setup(singleStage, barrageStage, threeWayStage, fiveWayStage, frontDamageStage, sideDamageStage, multiShotStage, diffuseStage, diffuseDamageStage, diffusionStage);
      PlayerLayer.plane.setScale(0.8f);
   }
   
   public void retreat() {
      // Clearing actions first cancels any fly-in still running, together with the finish action
      // it would have run.
      PlayerLayer.plane.clearActions();
      PlayerLayer.plane.addAction(Actions.sequence(Actions.moveTo(PlayerLayer.plane.getX(), 900.0f, 1.0f, Interpolation.pow2In), Actions.run((Runnable)new HideAction(this))));
   }
   
   private void setupInput() {
      // Giving the group the full 480x800 area lets touches anywhere on it reach the drag
      // listener, not only touches on the plane.
      this.setBounds(0.0f, 0.0f, 480.0f, 800.0f);
      this.addListener(new PlayerDragListener(this));
   }
   
   public static Plane getPlane() {
      return PlayerLayer.plane;
   }
   
   @Override
   public void draw(final Batch batch, final float dt) {
      super.draw(batch, dt);
   }
   
   @Override
   public void act(final float dt) {
      super.act(dt);
   }
   
   @Override
   public void dispose() {
      this.clear();
   }
   
   static {
      PlayerLayer.inIntro = false;
   }
}
