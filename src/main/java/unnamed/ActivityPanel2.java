/*
 * Lays out and draws a 480 by 138 panel with four entry buttons over a background strip, two
 * pulsing glows, a fixed label with a black outline, and an animated badge. build creates the
 * regions, badge and buttons lazily, then repositions and adds the buttons on every call. It must
 * run before the first draw, which dereferences all of them. Each draw first sets every button's
 * touchability from the current tutorial step row, then paints the strip, glows, label and badge,
 * and steps the glow alpha once per call. The two CloseButtons get Runnable click actions and the
 * two ImageButtons get listeners, all holding this panel.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.main.JalneTorGame;

public class ActivityPanel2 extends Group implements Disposable {
   private TextureRegion bgRegion;
   private TextureRegion leftGlow;
   private TextureRegion rightGlow;
   /**
    * Set back to false by TiaozhanStartTask once its level check passes.
    */
   public boolean locked;
   public CloseButton huodongButton;
   public CloseButton tiaozhanButton;
   public ImageButton   guanqiaButton;
   public ImageButton   bossButton;
   SpineActor  newBadge;
   /**
    * 0 means the glow alpha is falling toward 0.2 and 1 means it is rising toward 1.0; draw flips
    * it at each end.
    */
   int         pulseDir   = 0;
   /**
    * Alpha shared by both glow regions, kept near the range 0.2 to 1.0 by the pulse step in draw.
    */
   float       pulseAlpha = 1.0F;

   public void onShow() {
   }

   public void build() {
      this.setSize(480.0F, 138.0F);
      // The null checks let build run more than once: regions, badge and buttons are created only
      // on the first call, while the positions and addActor calls below run every time.
      if(this.bgRegion == null) {
         this.bgRegion = MenuRes.uiAtlas.findRegion("dizuo");
         this.leftGlow = MenuRes.buttonAtlas.findRegion("zuoguang");
         // rightGlow is its own TextureRegion built from the atlas region, whereas leftGlow uses
         // the atlas region directly.
         this.rightGlow = new TextureRegion(MenuRes.buttonAtlas.findRegion("youguang"));
      }

      if(this.newBadge == null) {
         TextureAtlas atlas = (TextureAtlas)GameLoader.getAsset("menu/", "new.atlas");
         // The skeleton data is read as text from menu/new.json and trimmed, then passed to
         // SpineActor with the atlas loaded from menu/.
         String json = StringUtil.readFile("menu/new.json").trim();
         this.newBadge = new SpineActor(atlas, json, 1.0F);
         this.newBadge.setScale(1.5F);
         // Loops action_0; act advances it every frame.
         this.newBadge.setAnimation("action_0", true);
      }

      if(this.huodongButton == null) {
         this.huodongButton = new CloseButton(MenuRes.buttonAtlas.findRegion("huodong"));
         this.huodongButton.setClickAction(new HuodongStartTask(this));
      }

      if(this.tiaozhanButton == null) {
         this.tiaozhanButton = new CloseButton(MenuRes.buttonAtlas.findRegion("tiaozhan"));
         this.tiaozhanButton.setClickAction(new TiaozhanStartTask(this));
      }

      if(this.bossButton == null) {
         // Frames 0 and 1 of the boss region serve as the button's up and down drawables.
         this.bossButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("boss", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("boss", 1)));
         this.bossButton.addListener(new BossEnterListener(this));
      }

      if(this.guanqiaButton == null) {
         this.guanqiaButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chuangguan", 0)), new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("chuangguan", 1)));
         this.guanqiaButton.addListener(new GuanqiaEnterListener(this));
      }

      // With the panel width of 480, huodong sits flush right with an 8 px margin, so a 100 px
      // button lands at x 372. guanqia and boss are centred at y 125 and y 65, and tiaozhan sits
      // at the left margin.
      this.tiaozhanButton.setPosition(8.0F, 38.0F);
      this.huodongButton.setPosition(this.getWidth() - this.huodongButton.getWidth() - 8.0F, 38.0F);
      this.guanqiaButton.setPosition(this.getWidth() / 2.0F - this.guanqiaButton.getWidth() / 2.0F, 125.0F);
      this.bossButton.setPosition(this.getWidth() / 2.0F - this.bossButton.getWidth() / 2.0F, 65.0F);
      // Adding in this order draws guanqia last, on top. scene2d addActor removes an actor from
      // its current parent first, so a repeated build keeps one copy of each button.
      this.addActor(this.tiaozhanButton);
      this.addActor(this.huodongButton);
      this.addActor(this.bossButton);
      this.addActor(this.guanqiaButton);
   }

   public void draw(Batch batch, float parentAlpha) {
      // buttons are locked while the current tutorial step targets them
      if(TutorialGuide.stepTable[TutorialGuide.step][16] > -1) {
         this.tiaozhanButton.setTouchable(Touchable.disabled);
      } else {
         this.tiaozhanButton.setTouchable(Touchable.enabled);
      }

      if(TutorialGuide.stepTable[TutorialGuide.step][17] > -1) {
         this.huodongButton.setTouchable(Touchable.disabled);
      } else {
         this.huodongButton.setTouchable(Touchable.enabled);
      }

      if(TutorialGuide.stepTable[TutorialGuide.step][18] > -1) {
         this.guanqiaButton.setTouchable(Touchable.disabled);
      } else {
         this.guanqiaButton.setTouchable(Touchable.enabled);
      }

      if(TutorialGuide.stepTable[TutorialGuide.step][19] > -1) {
         this.bossButton.setTouchable(Touchable.disabled);
      } else {
         this.bossButton.setTouchable(Touchable.enabled);
      }

      super.draw(batch, parentAlpha);
      // The tint is reset to opaque white before the strip, so an alpha left on the batch does not
      // carry over.
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      batch.draw(this.bgRegion, this.getX(), this.getY());
      batch.setColor(1.0F, 1.0F, 1.0F, this.pulseAlpha);
      batch.draw(this.leftGlow, this.getX(), this.getY());
      // The right glow is aligned to the panel's right edge: a 60 px wide region starts at x +
      // 420.
      batch.draw(this.rightGlow, this.getX() + 480.0F - (float)this.rightGlow.getRegionWidth(), this.getY());
      // This is a triangle pulse that moves 0.01 per draw call. Going from 1.0 down to 0.2 takes
      // about 80 frames, so the pulse speed follows the frame rate.
      if(this.pulseDir == 0) {
         if(this.pulseAlpha > 0.2D) {
            this.pulseAlpha = (float)((double)this.pulseAlpha - 0.01D);
         } else {
            this.pulseDir = 1;
         }
      } else if(this.pulseAlpha < 1.0F) {
         this.pulseAlpha = (float)((double)this.pulseAlpha + 0.01D);
      } else {
         this.pulseDir = 0;
      }

      // black outline drawn as four offset copies, then the white text on top
      GameFont.setColor(0.0F, 0.0F, 0.0F, 255.0F);
      // Each outline copy is shifted one pixel right, left, up or down around x + 240, y + 20,
      // which is the panel's horizontal middle.
      GameFont.drawMultiLineScaled(1.0F, batch, "\u5ba2\u670d\uff1a13000000000", this.getX() + 240.0F + 1.0F, this.getY() + 20.0F, 0.0F, HAlignment.CENTER);
      GameFont.drawMultiLineScaled(1.0F, batch, "\u5ba2\u670d\uff1a13000000000", this.getX() + 240.0F - 1.0F, this.getY() + 20.0F, 0.0F, HAlignment.CENTER);
      GameFont.drawMultiLineScaled(1.0F, batch, "\u5ba2\u670d\uff1a13000000000", this.getX() + 240.0F, this.getY() + 20.0F + 1.0F, 0.0F, HAlignment.CENTER);
      GameFont.drawMultiLineScaled(1.0F, batch, "\u5ba2\u670d\uff1a13000000000", this.getX() + 240.0F, this.getY() + 20.0F - 1.0F, 0.0F, HAlignment.CENTER);
      GameFont.setColor(255.0F, 255.0F, 255.0F, 255.0F);
      GameFont.drawMultiLineScaled(1.0F, batch, "\u5ba2\u670d\uff1a13000000000", this.getX() + 240.0F, this.getY() + 20.0F, 0.0F, HAlignment.CENTER);
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
      // The badge shows only while isNew is set; HuodongStartTask clears that flag on its online
      // path.
      if(JalneTorGame.isNew) {
         // The anchor is 55 px in from the right edge, so with the panel at x 0 the badge sits at
         // 425, 120.
         this.newBadge.setPosition(this.getX() + 480.0F - 55.0F, this.getY() + 120.0F);
         this.newBadge.draw(batch, parentAlpha);
      }

   }

   /**
    * If the last openPanels entry is 44, only that one call runs; otherwise the same three-call
    * sequence as the entry buttons, here with 25.
    */
   public void startBattle() {
      // Reads the last entry without a size check, so openPanels must hold at least one entry.
      if(GameController.instance.openPanels.get(GameController.instance.openPanels.size - 1).intValue() == 44) {
         GameController.instance.set(44, 25);
      } else {
         GameController.instance.set(0, 25);
         GameController.instance.set(4, 25);
         GameController.instance.set(3, 25);
      }

   }

   public void dispose() {
   }

   public void act(float delta) {
      // The badge animation advances even while the badge is hidden. The null check covers act
      // calls that arrive before build.
      if(this.newBadge != null) {
         this.newBadge.act(delta);
      }

      super.act(delta);
   }
}
