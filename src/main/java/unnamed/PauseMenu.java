/*
 * Builds and drives a pause overlay in a 480x800 space. show() creates the panel, title bar, four
 * buttons and Spine actor once, then centers them on x=240. hide() slides the panel and buttons in
 * from 480 px to the right. Button clicks run small Runnables that call back into
 * playEntryAnimation, startLevel and updateMusicButtons. The sliding and animating flags are
 * shared with MenuAnimationListener and draw(). show() must run before hide() or
 * updateMusicButtons, because it creates the widgets they use.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Disposable;

public class PauseMenu extends Group implements Disposable {
    TextureRegion background;

    CloseButton resumeButton;
    CloseButton backButton;
    CloseButton musicOffButton;
    CloseButton musicOnButton;

    Image panel;
    Image titleBar;

    TextureRegion titleRegion;
    /**
     * This flag is static, so all PauseMenu instances share it. show() clears it, hide() sets it,
     * and MenuAnimationListener clears it when "action_0" completes.
     */
    public static boolean sliding;

    SpineActor menuAnimation;

    /**
     * Set while the Spine animation replaces the menu widgets; while it is true, draw() skips the
     * title region.
     */
    private boolean animating = false;

    public void show() {
        sliding = false;

        // Widgets are created only on the first show and reused on later calls.
        if (panel == null) {
            panel = new Image(new NinePatch(GameAssets.publicResAtlas.findRegion("bgk-9"), 104, 104, 112, 112));
            panel.setSize(350, 370);

            titleBar = new Image(new NinePatch(GameAssets.publicResAtlas.findRegion("topk-9"), 15, 15, 44, 0));
            titleBar.setSize(100, 44);

            titleRegion = GameResources.uiAtlas.findRegion("ui-menutop");
        }

        if (resumeButton == null) {
            resumeButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("jixu-0"));
            resumeButton.setOnClick(new PlayEntryRunnable(this));
        }

        if (backButton == null) {
            backButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("fanhui-0"));
            backButton.setOnClick(new StartLevelRunnable(this));
        }

        if (musicOffButton == null) {
            musicOffButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("guanbiyinyue-0"));
            musicOffButton.setOnClick(new MusicOffRunnable(this));
        }

        if (musicOnButton == null) {
            musicOnButton = new CloseButton(GameResources.uiAtlas.findRegion("ui-buttonk"), GameResources.uiAtlas.findRegion("dakaiyinyue-0"));
            musicOnButton.setOnClick(new MusicOnRunnable(this));
        }

        if (menuAnimation == null) {
            menuAnimation = new SpineActor(GameResources.ready321Animation);
        }
        // The position and a new MenuAnimationListener are applied on every show, even when the
        // actor is reused.
        menuAnimation.setPosition(240, 400);
        menuAnimation.setAnimationListener(new MenuAnimationListener(this));

        // This call needs both music buttons, so it must stay after the null checks that create
        // them.
        updateMusicButtons();

        background = GameAssets.publicResAtlas.findRegion("tm");

        // Buttons are centered on x=240, half the 480 width, at y 500, 400 and 300. Both music
        // buttons sit at y=300, and updateMusicButtons keeps only one of them visible.
        resumeButton.setPosition(240 - resumeButton.getWidth() / 2, 500);
        backButton.setPosition(240 - backButton.getWidth() / 2, 400);
        musicOffButton.setPosition(240 - musicOffButton.getWidth() / 2, 300);
        musicOnButton.setPosition(240 - musicOnButton.getWidth() / 2, 300);

        // For the 350x370 panel this gives x = 240-175 = 65 and y = 400-185+40 = 255. For the
        // 100x44 title bar it gives x = 190 and y = 400-22+215 = 593.
        panel.setPosition(240 - panel.getWidth() / 2, 400 - panel.getHeight() / 2 + 40);
        titleBar.setPosition(240 - titleBar.getWidth() / 2, 400 - titleBar.getHeight() / 2 + 185 + 30);

        // Only the panel and title bar are added here; the buttons are added in hide().
        addActor(panel);
        addActor(titleBar);

        onLayout();
    }

    public void onShow() {

    }

    private void onLayout() {

    }


    final void startLevel() {
        // Does nothing until Tutorial.finished is true, which matches the half-transparent back
        // button set in hide().
        if (Tutorial.finished) {

            // The battle is hidden before the switch, so an unmatched combo still hides it but
            // loads nothing.
            MainStage.instance.hideBattleQuiet();
            // Combo 0 and 1 both pass 1, combo 2 passes 5, 3 passes 3 and 4 passes 4 as the second
            // startLoad argument.
            switch (GameState2.instance.combo) {
                case 0:
                    GameLoader.instance.startLoad(1, 1);
                    break;
                case 1:
                    GameLoader.instance.startLoad(1, 1);
                    break;
                case 2:
                    GameLoader.instance.startLoad(1, 5);
                    break;
                case 3:
                    GameLoader.instance.startLoad(1, 3);
                    break;
                case 4:
                    GameLoader.instance.startLoad(1, 4);
                    break;
                default: {
                    break;
                }
            }

        }
    }

    final void updateMusicButtons() {
        // When music is enabled, the visible button is the one that turns it off, and the other
        // way round.
        if (AudioManager.musicEnabled) {
            musicOffButton.setVisible(true);
            musicOnButton.setVisible(false);
        } else {
            musicOffButton.setVisible(false);
            musicOnButton.setVisible(true);
        }
    }

    /**
     * Replays the slide-in: every widget action is cleared and each widget is pushed 480 px right,
     * then moved back over one second.
     */
    public void hide() {
        sliding = true;
        animating = false;

        panel.clearActions();
        resumeButton.clearActions();
        backButton.clearActions();
        musicOffButton.clearActions();
        musicOnButton.clearActions();

        // For example, the panel goes from x 65 to 545, and moveBy(-480) with pow5Out returns it
        // to 65.
        panel.setX(240 - panel.getWidth() / 2 + 480);
        resumeButton.setX(240 - resumeButton.getWidth() / 2 + 480);
        backButton.setX(240 - backButton.getWidth() / 2 + 480);
        musicOffButton.setX(240 - musicOffButton.getWidth() / 2 + 480);
        musicOnButton.setX(240 - musicOnButton.getWidth() / 2 + 480);

        // The title bar gets no action of its own; act() keeps it centered over the moving panel.
        panel.addAction(Actions.moveBy(-480, 0, 1f, Interpolation.pow5Out));
        resumeButton.addAction(Actions.moveBy(-480, 0, 1f, Interpolation.pow5Out));
        backButton.addAction(Actions.moveBy(-480, 0, 1f, Interpolation.pow5Out));
        musicOffButton.addAction(Actions.moveBy(-480, 0, 1f, Interpolation.pow5Out));
        musicOnButton.addAction(Actions.moveBy(-480, 0, 1f, Interpolation.pow5Out));

        // addActor re-parents an existing child to the end of the list, so this order sets the
        // draw order: panel first, music buttons on top.
        addActor(panel);
        addActor(titleBar);
        addActor(resumeButton);
        addActor(backButton);

        // The back button is drawn at half alpha while the tutorial is unfinished, because
        // startLevel ignores it then.
        if (!Tutorial.finished) {
            backButton.setColor(1, 1, 1, 0.5f);
        } else {
            backButton.setColor(1, 1, 1, 1f);
        }
        addActor(musicOffButton);
        addActor(musicOnButton);
    }

    public void onHide() {

    }

    final void playEntryAnimation() {
        animating = true;
        // Removes every widget so that only the Spine actor shows. MenuAnimationListener handles
        // the rest when "action_0" completes.
        clearChildren();
        menuAnimation.setAnimation("action_0", false);
        addActor(menuAnimation);
    }

    public void playExitAnimation() {
        // Bottom-bar input stays off until MenuAnimationListener re-enables it on completion.
        MainStage.instance.bottomBar.setTouchable(Touchable.disabled);
        animating = true;
        clearChildren();
        menuAnimation.setAnimation("action_0", false);
        addActor(menuAnimation);
    }

    @Override
    public void draw(Batch batch, float delta) {
        // The background is drawn across the full 480x800 area before the children, so it sits
        // behind them.
        batch.draw(background, 0, 0, 480, 800);
        super.draw(batch, delta);
        if (!animating) {
            // The title region is centered on the title bar's center; its half-size uses integer
            // division.
            batch.draw(titleRegion, titleBar.getX(Align.center) - titleRegion.getRegionWidth() / 2, titleBar.getY(Align.center) - titleRegion.getRegionHeight() / 2);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs after the child actions, so the title bar follows the panel's current x.
        titleBar.setX(panel.getX(Align.center) - titleBar.getWidth() / 2);
    }

    @Override
    public void dispose() {
        // Only detaches the children; nothing else is released here.
        clearChildren();
    }


}
