/*
 * Draws a full-page rules popup with a framed title. For each GameData.dataTiaozhanshuoming entry
 * it shows the name, followed by its info lines wrapped at 380 pixels. init loads the regions and
 * creates the close button once; the button runs RulesCloseAction. Vertical placement comes from
 * rowOffsets, so entry i starts rowOffsets[i] pixels below the first entry.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataTiaozhanshuoming;
import com.jalnetor.game.bean.GameData;

public class ChallengeRulesPanel extends Group implements Disposable {
   private NinePatch frame;
   private TextureRegion title;
   private CloseButton closeButton;
   TextureRegion background;
   // 排版
   int[] rowOffsets = {0, 177, 280};

   public void onShow() {
   }

   public void init() {
      setSize(480, 800);
      background = MenuRes.buttonAtlas.findRegion("di");
      frame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
      title = MenuRes.uiAtlas.findRegion("shuoming1");
      if (closeButton == null) {
         closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
         closeButton.setClickAction(SoundId.sound_ui_close, new RulesCloseAction(this));
      }
      closeButton.setPosition(399, 618);
      addActor(closeButton);
   }

   @Override
   public void draw(Batch batch, float parentAlpha) {
      batch.setColor(1, 1, 1, 1);
      // The full-screen background is painted only while page 31 is current, at fixed screen
      // coordinates.
      if (GameController.currentPage == 31) {
         batch.draw(background, 0, 0, 480, 800);
      }
      MenuRes.drawKuang(batch, getX() + 30, getY() + 150, 420, 520);

      frame.draw(batch, getX() + getWidth() / 2 - 60, getY() + 685 - 46, 120, 44);
      batch.draw(title, getX() + getWidth() / 2 - title.getRegionWidth() / 2, getY() + 685 - 41);
      int i = 0;
      // rowOffsets holds three values, so this loop relies on the list having at most three
      // entries.
      for (DataTiaozhanshuoming dts : GameData.dataTiaozhanshuoming) {
         GameFont.setColor(0, 156, 255, 255);
         GameFont.drawMultiLine(batch, dts.name, 50 + getX(), getY() + 620 - rowOffsets[i], 0, HAlignment.LEFT);
         GameFont.setColor(255, 255, 255, 255);
         // h grows by 18 pixels per wrapped line, so each info string starts below the previous
         // one. A string that wraps to 2 lines pushes the next one down by 36.
         int h = 0;
         for (int j = 0; j < dts.info.length; j++) {
            GameFont.drawWrappedSmallDefault(batch, dts.info[j], getX() + 50,
                  getY() + 600 - rowOffsets[i] - h, 380);
            h += GameFont.countLines(GameFont.getSmallFont(),
                  dts.info[j], 380) * 18;
         }
         i++;
      }
      super.draw(batch, parentAlpha);
   }

   @Override
   public void dispose() {
   }
}
