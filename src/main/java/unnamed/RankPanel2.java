package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

/**
 * Panel with a 50-row rank list in a scroll pane and two buttons that toggle rankMode. Only the
 * inactive mode's button is a child; draw paints the active one as pressed.
 */
public class RankPanel2 extends Group implements Disposable {

    public void onShow(){
    }
    ScrollPane scrollPane;
    public int rankMode; // 0 - world mode, 1 - personal mode
    private NinePatch titleFrame; // nine-patch frame for the title area
    private TextureRegion titleTexture; // title region for the rank panel
    ImageButton worldButton; // world rank button
    ImageButton personalButton; // personal rank button
    private TextureRegion worldRegion; // world rank region
    private TextureRegion personalRegion; // personal rank region
    /**
     * Reset at the start of each build, and only the first loop in buildRankList lowers it. At 10000
     * no row is treated as the cutoff row.
     */
    int cutoffIndex=10000;

    /**
     * Detaches the pane and drops its old child before setting the new widget. updateVisualScroll
     * makes a reset show at once instead of sliding.
     */
    private void setContent(Actor actor, boolean resetScroll) {
        scrollPane.clearChildren();
        scrollPane.remove();
        if (resetScroll) {
            scrollPane.setScrollPercentY(0);
            scrollPane.setScrollPercentX(0);
            scrollPane.updateVisualScroll();
        }
        scrollPane.setWidget(actor);
    }

    /**
     * Needs initUi to have created scrollPane first. Rows before the cutoff read entry i up to 49,
     * so with no cutoff the list must hold at least 50 entries.
     */
    public void buildRankList() {
        removeActor(scrollPane); // remove old scroll pane
        Table contentTable = new Table(MenuRes.skin); // create table to hold rank items
        cutoffIndex = 10000; // no cutoff row until the loop finds one

        for (int i = 0; i < GameData.dataShijie.size; i++) {
            // The cutoff is the first entry whose num is strictly below wujinNum, so ties stay
            // above it. For example, nums 900, 700, 500 with wujinNum 600 give cutoffIndex 2.
            if (GameData.wujinNum > GameData.dataShijie.get(i).num) {
                cutoffIndex = i; // determine cutoff index for normal and cutoff rank items
                break;
            }
        }

        // With cutoff 2, rows 0 and 1 show entries 0 and 1, row 2 gets null data, row 3 shows
        // entry 2, and so on. The row count stays 50, so entry 49 is not shown.
        for (int i = 0; i < 50; i++) {
            // create rank item for each entry
            RankItem2 item = i < cutoffIndex ? // check if item is above cutoff
                new RankItem2(i, false, GameData.dataShijie.get(i)) : // normal rank item
                i == cutoffIndex ? // check if item is at cutoff
                    new RankItem2(i, false, null) : // cutoff rank item
                    new RankItem2(i, true, GameData.dataShijie.get(i - 1)); // rank item shifted down by one entry

            contentTable.add(item); // add item to the table
            contentTable.row(); // move to the next row
        }
        contentTable.row(); // add last row
        contentTable.top(); // align rows to the top
        contentTable.left(); // align columns to the left
        contentTable.layout(); // layout table

        setContent(contentTable, true); // set the table as scroll pane content
        scrollPane.setSize(420, 435); // size scroll pane
        scrollPane.setPosition(32, 80); // position scroll pane
        addActor(scrollPane); // add scroll pane to the panel
    }

    /**
     * Buttons and the pane are created once, so repeated calls don't stack listeners. Regions and
     * the title frame are fetched again on every call.
     */
    public void initUi() {
        setSize(480, 542); // set panel size

        if (scrollPane == null) {
            scrollPane = new ScrollPane(null, MenuRes.skin); // create scroll pane
        }

        if (worldButton == null) {
            worldButton = new ImageButton(
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("shijiepaihang", 0)), // world button texture (normal)
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("shijiepaihang", 1)) // world button texture (down)
            );
            worldButton.addListener(new WorldRankListener(this)); // add listener for world button
        }

        if (personalButton == null) {
            personalButton = new ImageButton(
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("gerenpaihang", 0)), // personal button texture (normal)
                new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("gerenpaihang", 1)) // personal button texture (down)
            );
            personalButton.addListener(new PersonalRankListener(this)); // add listener for personal button
        }

        // Insets 15, 15, 20, 20 keep the corners unstretched at the 120x44 size drawn below.
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20); // nine-patch for title area
        titleTexture = MenuRes.uiAtlas.findRegion("biaoti_wujin"); // title texture
        worldRegion = MenuRes.buttonAtlas.findRegion("shijiepaihang", 1); // world rank region
        personalRegion = MenuRes.buttonAtlas.findRegion("gerenpaihang", 1); // personal rank region
        buildRankList(); // build rank list
        worldButton.setPosition(90, 13); // position world button
        // Mirrors the world button's 90 px inset from the right edge. draw uses the same formula
        // for the pressed image.
        personalButton.setPosition(getWidth() - personalButton.getWidth() - 90, 13); // position personal button
        // The panel starts in world mode (rankMode 0), so only the personal button is added and
        // tappable.
        addActor(personalButton); // add personal button to the panel
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.setColor(1, 1, 1, 1); // set color
        MenuRes.drawKuang1(batch, getX() + 7, getY(), 466, 542); // draw background frame

        // draw title frame and texture
        titleFrame.draw(batch, getX() + getWidth() / 2 - 60, getY() + 542 + 15 - 44, 120, 44);
        // The frame spans y+513 to y+557, rising 15 above the 542-high panel. The title sits 7
        // above the frame's bottom.
        batch.draw(titleTexture, getX() + getWidth() / 2 - titleTexture.getRegionWidth() / 2, getY() + 542 + 15 - 44 + 7);

        // draw pressed image of the active mode's button
        if (rankMode == 0) {
            batch.draw(worldRegion, getX() + 90, getY() + 13); // world button
        } else {
            batch.draw(personalRegion, getX() + getWidth() - personalButton.getWidth() - 90, getY() + 13); // personal button
        }
        // Children are drawn last, so the buttons and the list lie over the frame.
        super.draw(batch, parentAlpha); // call super draw method
    }

    @Override
    public void dispose() {
    }
}
