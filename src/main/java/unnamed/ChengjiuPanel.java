/*
 * Shows the achievement list in a scroll pane inside a framed box with a centred title image.
 * initLayout must run first, because it creates the ScrollPane that rebuildList and setContent
 * use. rebuildList makes one AchievementRow per GameData.dataChengjiu entry, ordered by state, and
 * reload is rebuildList plus clearing the public dirty flag. draw paints the frame and title first
 * and then the rows through super.draw.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class ChengjiuPanel extends Group implements Disposable {
    ScrollPane scrollPane;
    public boolean dirty;
    private NinePatch titleFrame;
    private TextureRegion titleRegion;

    public void onShow() {
    }

    /**
     * Empties the pane and detaches it from its parent. It then optionally resets both scroll
     * percentages to 0 and applies them at once with updateVisualScroll, so the new list opens at
     * its start and does not animate from the old position.
     */
    private void setContent(Actor actor, boolean scrollTop) {
        scrollPane.clearChildren();
        scrollPane.remove();
        if (scrollTop) {
            scrollPane.setScrollPercentY(0f);
            scrollPane.setScrollPercentX(0f);
            scrollPane.updateVisualScroll();
        }
        scrollPane.setWidget(actor);
    }

    public void rebuildList() {
        // The pane is removed here and added back at the end of rebuildList, so each rebuild
        // places it last among this group's children.
        removeActor(this.scrollPane);
        Table table = new Table(MenuRes.skin);
        int row = 0;

        // 依次列出：可领取、未完成、已领取
        int i;
        // A pass adds only the entries whose own flags match its condition. The running row
        // counter keeps increasing across all three passes, so each AchievementRow gets its
        // position in the final list rather than its data index i.
        for(i = 0; i < GameData.dataChengjiu.size; ++i) {
            if (!GameData.dataChengjiu.get(i).lingqu && GameData.dataChengjiu.get(i).jindu >= GameData.dataChengjiu.get(i).xuqiu) {
                table.add(new AchievementRow(i, row));
                table.row();
                ++row;
            }
        }

        for(i = 0; i < GameData.dataChengjiu.size; ++i) {
            if (GameData.dataChengjiu.get(i).jindu < GameData.dataChengjiu.get(i).xuqiu) {
                table.add(new AchievementRow(i, row));
                table.row();
                ++row;
            }
        }

        for(i = 0; i < GameData.dataChengjiu.size; ++i) {
            if (GameData.dataChengjiu.get(i).lingqu) {
                table.add(new AchievementRow(i, row));
                table.row();
                ++row;
            }
        }

        table.row();
        table.top();
        table.left();
        table.layout();
        // This call must come before setSize and setPosition, because setContent detaches the pane
        // and addActor then reattaches it.
        this.setContent(table, true);
        this.scrollPane.setSize(420.0F, 506.0F);
        this.scrollPane.setPosition(32.0F, 15.0F);
        this.addActor(this.scrollPane);
    }

    /**
     * Sets the 480x542 size and creates the ScrollPane only on the first call. The title regions
     * are fetched again on every call.
     */
    public void initLayout() {
        this.setSize(480.0F, 542.0F);
        if (this.scrollPane == null) {
            this.scrollPane = new ScrollPane((Actor)null, MenuRes.skin);
        }

        this.titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        this.titleRegion = MenuRes.uiAtlas.findRegion("biaoti_chengjiu");
    }

    /**
     * Clears the dirty flag before rebuilding, so other code that reads dirty sees the list as up
     * to date.
     */
    public void reload() {
        this.dirty = false;
        this.rebuildList();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The frame runs from y to y + 564. The title frame's bottom is at 565 - 44 = 521, so its
        // top lines up with the frame edge.
        MenuRes.drawKuang1(batch, this.getX() + 15.0F, this.getY(), 450.0F, 564.0F);
        this.titleFrame.draw(batch, this.getX() + this.getWidth() / 2.0F - 60.0F, this.getY() + 565.0F - 44.0F, 120.0F, 44.0F);
        batch.draw(this.titleRegion, this.getX() + this.getWidth() / 2.0F - (float)(this.titleRegion.getRegionWidth() / 2), this.getY() + 565.0F - 37.0F);
        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {
    }
}
