/*
 * Builds and draws a 480x800 reward panel. init loads the backdrop, frames, prompt images and six
 * icons, and attaches a close button. draw paints the backdrop while the page is 48, then the
 * frames and prompts, a three-icon row and a five-icon row each with counts, and finally the child
 * actors. init must run before the first draw, because draw reads every region init assigns.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;

public class AchievementDialog extends Group implements Disposable {

    public static int[] iconIndexesTop = {6, 7, 5};
    public static int[] iconIndexesBottom = {6, 7, 40, 41, 5};
    /**
     * Lower-row counts, drawn as "x" plus the number; entry i sits beside
     * achievementIcons[iconOrder[i]], so five entries are needed to match the draw loop.
     */
    public static int[] rewardCountsBottom = {2000, 40, 5, 3, 1};
    /**
     * Upper-row counts, paired by index with achievementIcons[0] to [2].
     */
    public static int[] rewardCountsTop = {1000, 200, 3};
    private NinePatch panelFrame;
    private TextureRegion titleText;
    private CloseButton closeButton;
    TextureRegion background;
    private NinePatch titleFrame;
    private TextureRegion[] promptTexts;
    private TextureRegion[] achievementIcons;
    /**
     * Maps the five lower-row slots to achievementIcons indexes, skipping 2, so slot 2 shows icon
     * 3. Every entry must stay below 6, the icons array length.
     */
    int[] iconOrder = {0, 1, 3, 4, 5};

    public void update() {}

    public void init() {

        setSize(480, 800);
        background = MenuRes.buttonAtlas.findRegion("di");

        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        titleText = MenuRes.uiAtlas.findRegion("shuoming3");

        promptTexts = new TextureRegion[4];
        promptTexts[0] = MenuRes.uiAtlas.findRegion("yaoqingStr", 0);
        promptTexts[1] = MenuRes.uiAtlas.findRegion("yaoqingStr", 1);
        promptTexts[2] = MenuRes.uiAtlas.findRegion("yaoqingStr", 2);
        promptTexts[3] = MenuRes.uiAtlas.findRegion("yingxionglianStr", 2);
        panelFrame = new NinePatch(MenuRes.uiAtlas.findRegion("kuang3"), 20, 20, 30, 30);

        achievementIcons = new TextureRegion[6];

        achievementIcons[0] = MenuRes.uiAtlas.findRegion("chengjiujinbi");
        achievementIcons[1] = MenuRes.uiAtlas.findRegion("chengjiuzuanshi");
        achievementIcons[2] = MenuRes.uiAtlas.findRegion("juanzhouda");
        achievementIcons[3] = MenuRes.uiAtlas.findRegion("chengjiubaohu");
        achievementIcons[4] = MenuRes.uiAtlas.findRegion("chengjiuzhadan");
        achievementIcons[5] = MenuRes.uiAtlas.findRegion("juanzhouda");

        // The button and its listener are made only on the first init; later calls reuse them but
        // still reposition and re-add the button.
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setClickAction(SoundId.sound_ui_close, new AchievementCloseListener(this));
        }
        closeButton.setPosition(399, 568);

        this.addActor(closeButton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        batch.setColor(1, 1, 1, 1);

        // The full-screen backdrop is drawn only while currentPage is 48.
        if (GameController.currentPage == 48) {
            batch.draw(background, 0, 0, 480, 800);
        }

        // Outer frame spans x 30 to 450 and y 200 to 620, relative to the group.
        MenuRes.drawKuang(batch, getX() + 30, getY() + 200, 420, 420);

        // 标题
        titleFrame.draw(batch, getX() + getWidth() / 2.0F - 60, getY() + 620 - 46 + 15, 120, 44);
        batch.draw(titleText, getX() + getWidth() / 2.0F - titleText.getRegionWidth() / 2, getY()
                + 620 - 41 + 15);

        // Upper box covers y 390 to 502 and lower box 230 to 352, holding the three-icon and
        // five-icon rows.
        panelFrame.draw(batch, getX() + 45, getY() + 390, 390, 112);
        panelFrame.draw(batch, getX() + 45, getY() + 230, 390, 122);

        batch.draw(promptTexts[0], getX() + getWidth() / 2.0F - promptTexts[0].getRegionWidth()
                / 2, getY() + 515);

        batch.draw(promptTexts[1], getX() + getWidth() / 2.0F - promptTexts[1].getRegionWidth()
                / 2, getY() + 400);

        batch.draw(promptTexts[2], getX() + getWidth() / 2.0F - promptTexts[2].getRegionWidth()
                / 2, getY() + 350);

        batch.draw(promptTexts[3], getX() + getWidth() / 2.0F - promptTexts[3].getRegionWidth()
                / 2, getY() + 240);

        // Upper row: icons at x 95, 215 and 335 (step 120), each centred on y 459 by subtracting
        // half its region height; each count is drawn 30 px right of its icon at y 439.
        for (int i = 0; i < 3; i++) {
            batch.draw(achievementIcons[i], getX() + 95 + i * 120, getY() + 430 + 29
                    - achievementIcons[i].getRegionHeight() / 2);
            GameFont.drawMultiLine(batch, "x" + rewardCountsTop[i], getX() + 125 + i * 120, getY()
                    + 410 + 29, 0, HAlignment.LEFT);
        }

        // Lower row uses a 79 px step: icons at x 55, 134, 213, 292 and 371, centred on y 309,
        // with counts 30 px to the right at y 289.
        for (int i = 0; i < 5; i++) {
            batch.draw(achievementIcons[iconOrder[i]], getX() + 55 + i * 79, getY() + 280 + 29
                    - achievementIcons[iconOrder[i]].getRegionHeight() / 2);
            GameFont.drawMultiLine(batch, "x" + rewardCountsBottom[i], getX() + 85 + i * 79, getY()
                    + 260 + 29, 0, HAlignment.LEFT);
        }

        // Children, here the close button, are drawn last so they appear over the panel art.
        super.draw(batch, parentAlpha);
    }

    @Override
    public void dispose() {}
}
