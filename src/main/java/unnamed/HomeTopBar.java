/*
 * Home-screen top bar. build creates its nine-patches, three looping spine widgets, three plus
 * buttons and five more buttons once, then adds them as children. layout places the button row and
 * recomputes hasReward, and draw repaints everything each frame. draw first enables or disables
 * each button from the current TutorialGuide.stepTable row. It then paints the bar backgrounds,
 * the stamina fill, the black-outlined and then white counters, the children and finally the red
 * dots. build must run before layout and draw, which dereference the fields it fills; the counters
 * are read from GameData on every frame.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.GameData;

public class HomeTopBar extends Group implements Disposable {
    private NinePatch barBackground;
    private CloseButton settingsButton;
    private CloseButton achievementButton;
    private CloseButton feedbackButton;
    private SpineActor shopButton;
    private CloseButton[] plusButtons;
    /**
     * Three spine actors from one atlas and skeleton text, differing only in position and looping
     * animation; each sits 4 px inside one of the three bar backgrounds drawn in draw.
     */
    SpineActor leftWidget;
    SpineActor centerWidget;
    SpineActor rightWidget;
    /**
     * Frame and fill share the same 5/5/14/14 borders and origin, so the fill lines up inside the
     * frame at any width.
     */
    private NinePatch staminaBarFrame;
    private NinePatch staminaBarFill;
    /**
     * Drawn as a dot above a button after the children are drawn, so it sits on top of them.
     */
    TextureRegion redDotRegion;
    public SpineActor scrollButton;
    /**
     * Cached result of refreshRewardFlag; draw only reads it, so it stays stale until layout or
     * refreshRewardFlag runs again.
     */
    boolean hasReward;

    public void prepare() {
    }

    public void build() {
        // The null checks make build safe to call again: assets and actors are created once, while
        // the positions and addActor calls below repeat on every build.
        if (this.barBackground == null) {
            // Borders 50/50/21/22 stay fixed while the middle stretches, so one patch serves the
            // three widths (180, 150, 130) drawn in draw.
            this.barBackground = new NinePatch(MenuRes.uiAtlas.findRegion("zyt"), 50, 50, 21, 22);

            TextureAtlas atlas = (TextureAtlas) GameLoader.getAsset("menu/", "ziyuan.atlas");
            // The same atlas and trimmed text feed all three widgets.
            String jsonBase = StringUtil.readText("menu/ziyuan.json").trim();

            this.leftWidget = new SpineActor(atlas, jsonBase, 1.0f);
            this.leftWidget.setPosition(9.0f, 762.0f);
            this.leftWidget.setAnimation("action_2", true);
            this.addActor(this.leftWidget);

            this.centerWidget = new SpineActor(atlas, jsonBase, 1.0f);
            this.centerWidget.setPosition(194.0f, 762.0f);
            this.centerWidget.setAnimation("action_0", true);
            this.addActor(this.centerWidget);

            this.rightWidget = new SpineActor(atlas, jsonBase, 1.0f);
            this.rightWidget.setPosition(349.0f, 762.0f);
            this.rightWidget.setAnimation("action_1", true);
            this.addActor(this.rightWidget);

            this.staminaBarFrame = new NinePatch(MenuRes.uiAtlas.findRegion("tilitiao", 0), 5, 5, 14, 14);
            this.staminaBarFill = new NinePatch(MenuRes.uiAtlas.findRegion("tilitiao", 1), 5, 5, 14, 14);
            this.redDotRegion = MenuRes.buttonAtlas.findRegion("hongdian");
        }

        // Index i of this array matches column i of the tutorial step row checked in draw, so the
        // order 0..2 must be kept.
        if (this.plusButtons == null) {
            this.plusButtons = new CloseButton[3];

            this.plusButtons[0] = new CloseButton(MenuRes.buttonAtlas.findRegion("jia"));
            this.plusButtons[0].setClickAction(new BuyStaminaRunnable(this));

            this.plusButtons[1] = new CloseButton(MenuRes.buttonAtlas.findRegion("jia"));
            this.plusButtons[1].setClickAction(new OpenFirstRunnable(this));

            this.plusButtons[2] = new CloseButton(MenuRes.buttonAtlas.findRegion("jia"));
            this.plusButtons[2].setClickAction(new OpenSecondRunnable(this));
        }

        if (this.settingsButton == null) {
            this.settingsButton = new CloseButton(MenuRes.buttonAtlas.findRegion("shezhi"));
            this.settingsButton.setClickAction(new OpenSettingsRunnable(this));
        }

        if (this.achievementButton == null) {
            this.achievementButton = new CloseButton(MenuRes.buttonAtlas.findRegion("chengjiu"));
            this.achievementButton.setClickAction(new TaskProgressRunnable(this));
        }

        if (this.feedbackButton == null) {
            this.feedbackButton = new CloseButton(MenuRes.buttonAtlas.findRegion("fankui", -1));
            this.feedbackButton.setClickAction(new StageAdvanceTask(this));
        }

        // shopButton and scrollButton are shared MenuRes instances, so their old listeners are
        // cleared before this bar's listener is added, and addActor moves them into this group.
        if (this.shopButton == null) {
            this.shopButton = MenuRes.vipSpine;
            this.shopButton.clearListeners();
            this.shopButton.addListener(new BackButtonListener(this));
        }

        if (this.scrollButton == null) {
            this.scrollButton = MenuRes.xunbaoSpine;
            this.scrollButton.clearListeners();
            this.scrollButton.addListener(new NextButtonListener(this));
        }

        // X positions 146, 301 and 436 put each plus button near the right end of the backgrounds
        // that draw places at x 5, 190 and 345.
        this.plusButtons[0].setPosition(146.0f, 760.0f);
        this.plusButtons[1].setPosition(301.0f, 760.0f);
        this.plusButtons[2].setPosition(436.0f, 760.0f);
        this.addActor(this.plusButtons[0]);
        this.addActor(this.plusButtons[1]);
        this.addActor(this.plusButtons[2]);
        this.addActor(this.settingsButton);
        this.addActor(this.achievementButton);
        this.addActor(this.feedbackButton);
        this.addActor(this.shopButton);
        this.addActor(this.scrollButton);
    }

    /**
     * Requires build first. With settingsButton's width w, achievement goes at w+25 and feedback
     * at 2w+35, 10 px apart, and shopButton at 3w+98; with w = 60 these are 85, 155 and 278.
     * scrollButton is fixed at 360.
     */
    public void layout() {
        this.settingsButton.setPosition(15.0f, 703.0f);
        this.achievementButton.setPosition(this.settingsButton.getWidth() + 15.0f + 10.0f, 703.0f);
        this.feedbackButton.setPosition(this.settingsButton.getWidth() * 2.0f + 15.0f + 20.0f, 703.0f);
        this.shopButton.setPosition(this.settingsButton.getWidth() * 3.0f + 15.0f + 30.0f + 53.0f, 702.0f);
        this.scrollButton.setPosition(360.0f, 702.0f);
        this.shopButton.setSize(100.0f, 55.0f);
        this.scrollButton.setSize(100.0f, 55.0f);
        this.shopButton.setAnimation("action_0", true);
        this.scrollButton.setAnimation("action_0", true);
        this.refreshRewardFlag();
    }

    /**
     * hasReward turns true at the first dataChengjiu entry with lingqu false and jindu at or above
     * xuqiu; entries with lingqu true or jindu below xuqiu are skipped. An empty list leaves it
     * false.
     */
    public void refreshRewardFlag() {
        this.hasReward = false;
        for (int i = 0; i < GameData.dataChengjiu.size; ++i) {
            if (GameData.dataChengjiu.get(i).lingqu
                    || GameData.dataChengjiu.get(i).jindu < GameData.dataChengjiu.get(i).xuqiu)
                continue;
            this.hasReward = true;
            break;
        }
    }

    /**
     * Touchability is read each frame from row TutorialGuide.step of stepTable: columns 0-2 map to
     * the plus buttons, 3 to settings, 4 to achievement, 5 to feedback, 6 to shop and 7 to scroll.
     * A value above -1 disables the button and -1 or below enables it, so the row needs at least
     * eight columns.
     */
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < this.plusButtons.length; ++i) {
            if (TutorialGuide.stepTable[TutorialGuide.step][i] > -1) {
                this.plusButtons[i].setTouchable(Touchable.disabled);
                continue;
            }
            this.plusButtons[i].setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][3] > -1) {
            this.settingsButton.setTouchable(Touchable.disabled);
        } else {
            this.settingsButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][4] > -1) {
            this.achievementButton.setTouchable(Touchable.disabled);
        } else {
            this.achievementButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][5] > -1) {
            this.feedbackButton.setTouchable(Touchable.disabled);
        } else {
            this.feedbackButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][6] > -1) {
            this.shopButton.setTouchable(Touchable.disabled);
        } else {
            this.shopButton.setTouchable(Touchable.enabled);
        }
        if (TutorialGuide.stepTable[TutorialGuide.step][7] > -1) {
            this.scrollButton.setTouchable(Touchable.disabled);
        } else {
            this.scrollButton.setTouchable(Touchable.enabled);
        }
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The bar's y is getY()+757, the top 43 px of an 800-high area; the stamina frame sits 7
        // px higher at x+40.
        this.barBackground.draw(batch, this.getX() + 5.0f, this.getY() + 800.0f - 43.0f, 180.0f, 43.0f);
        this.staminaBarFrame.draw(batch, this.getX() + 40.0f, this.getY() + 800.0f - 43.0f + 7.0f, 108.0f, 28.0f);
        if (GameData.getTiLi() > 0) {
            // Integer division happens before clamping: a getTiLi of 3 out of 50 gives 324/50 = 6,
            // which is raised to the 10-px minimum, and 60 out of 50 gives 129, which is cut to
            // 108. A value of 0 or less draws no fill because of the check above.
            int tiliBarWidth = GameData.getTiLi() * 108 / GameData.tiliMax;
            if (tiliBarWidth < 10) {
                tiliBarWidth = 10;
            }
            if (tiliBarWidth > 108) {
                tiliBarWidth = 108;
            }
            this.staminaBarFill.draw(batch, this.getX() + 40.0f, this.getY() + 800.0f - 43.0f + 7.0f,
                    tiliBarWidth, 28.0f);
        }
        this.barBackground.draw(batch, this.getX() + 190.0f, this.getY() + 800.0f - 43.0f, 150.0f, 43.0f);
        this.barBackground.draw(batch, this.getX() + 345.0f, this.getY() + 800.0f - 43.0f, 130.0f, 43.0f);
        // Black outline: text drawn four times, offset by one pixel in each direction
        GameFont.setColor(0.0f, 0.0f, 0.0f, 255.0f);

        // At or above tiliMax only the count is shown, centred at x+94. Below it, the count is
        // left-aligned at x+42 and a countdown built from tiliTime minus the current time is
        // right-aligned at x+145. The white pass below repeats this branch, so both must change
        // together.
        if (GameData.getTiLi() >= GameData.tiliMax) {
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    1.0f + (this.getX() + 94.0f), this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 94.0f - 1.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 94.0f, 1.0f + (this.getY() + 800.0f - 15.0f), 0, HAlignment.CENTER);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 94.0f, this.getY() + 800.0f - 15.0f - 1.0f, 0, HAlignment.CENTER);
        } else {
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    1.0f + (this.getX() + 42.0f), this.getY() + 800.0f - 15.0f, 0, HAlignment.LEFT);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 42.0f - 1.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.LEFT);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 42.0f, 1.0f + (this.getY() + 800.0f - 15.0f), 0, HAlignment.LEFT);
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 42.0f, this.getY() + 800.0f - 15.0f - 1.0f, 0, HAlignment.LEFT);
            GameFont.drawMultiLine(batch,
                    StringUtil.formatTime(GameData.tiliTime - System.currentTimeMillis()) + "",
                    1.0f + (this.getX() + 145.0f), this.getY() + 800.0f - 15.0f, 0, HAlignment.RIGHT);
            GameFont.drawMultiLine(batch,
                    StringUtil.formatTime(GameData.tiliTime - System.currentTimeMillis()) + "",
                    this.getX() + 145.0f - 1.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.RIGHT);
            GameFont.drawMultiLine(batch,
                    StringUtil.formatTime(GameData.tiliTime - System.currentTimeMillis()) + "",
                    this.getX() + 145.0f, 1.0f + (this.getY() + 800.0f - 15.0f), 0, HAlignment.RIGHT);
            GameFont.drawMultiLine(batch,
                    StringUtil.formatTime(GameData.tiliTime - System.currentTimeMillis()) + "",
                    this.getX() + 145.0f, this.getY() + 800.0f - 15.0f - 1.0f, 0, HAlignment.RIGHT);
        }
        GameFont.drawMultiLine(batch, GameData.getJinBi() + "",
                1.0f + (this.getX() + 264.0f), this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getJinBi() + "",
                this.getX() + 264.0f - 1.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getJinBi() + "",
                this.getX() + 264.0f, 1.0f + (this.getY() + 800.0f - 15.0f), 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getJinBi() + "",
                this.getX() + 264.0f, this.getY() + 800.0f - 15.0f - 1.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getZuanShi() + "",
                1.0f + (this.getX() + 410.0f), this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getZuanShi() + "",
                this.getX() + 410.0f - 1.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getZuanShi() + "",
                this.getX() + 410.0f, 1.0f + (this.getY() + 800.0f - 15.0f), 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getZuanShi() + "",
                this.getX() + 410.0f, this.getY() + 800.0f - 15.0f - 1.0f, 0, HAlignment.CENTER);
        // The white text goes last at the exact positions, over the four offset black copies.
        GameFont.setColor(255.0f, 255.0f, 255.0f, 255.0f);
        if (GameData.getTiLi() >= GameData.tiliMax) {
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 94.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        } else {
            GameFont.drawMultiLine(batch, GameData.getTiLi() + "/" + GameData.tiliMax,
                    this.getX() + 42.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.LEFT);
            GameFont.drawMultiLine(batch,
                    StringUtil.formatTime(GameData.tiliTime - System.currentTimeMillis()) + "",
                    this.getX() + 145.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.RIGHT);
        }
        GameFont.drawMultiLine(batch, GameData.getJinBi() + "",
                this.getX() + 264.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        GameFont.drawMultiLine(batch, GameData.getZuanShi() + "",
                this.getX() + 410.0f, this.getY() + 800.0f - 15.0f, 0, HAlignment.CENTER);
        // Children draw after the bar and the text, so the buttons and spine widgets cover them.
        super.draw(batch, parentAlpha);
        batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        // Red dots follow the children so they stay on top; child positions are relative to this
        // group, so getX() and getY() are added.
        if (GameData.activityVer != GameData.serviceActivityVer) {
            batch.draw(this.redDotRegion, this.getX() + this.feedbackButton.getX(),
                    this.getY() + this.feedbackButton.getY() + 35.0f);
        }
        if (this.hasReward) {
            batch.draw(this.redDotRegion, this.getX() + this.achievementButton.getX(),
                    this.getY() + this.achievementButton.getY() + 35.0f);
        }
        // This dot needs getjuanzhouNum above 2 and is shifted 85 px right, toward the right edge
        // of the 100-px-wide scroll actor.
        if (GameData.getjuanzhouNum() > 2) {
            batch.draw(this.redDotRegion, this.getX() + this.scrollButton.getX() + 85.0f,
                    this.getY() + this.scrollButton.getY() + 35.0f);
        }
    }

    @Override
    public void dispose() {
    }
}
