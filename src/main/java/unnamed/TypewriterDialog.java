/*
 * A shared message box that reveals its text one character per even-mode tick. show resets the
 * text to its first character and slides a spine figure, panel and two button images on screen
 * while a mask fades in. The fade's end sets typingDone, enabling the text and clicks. hide slides
 * the parts off and fades the mask out before detaching. The images and the click listener are
 * made once, on the first show.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jalnetor.main.JalneTorGame;

public class TypewriterDialog extends Group {
    private static Image panel;// 面板
    private static Image buttonUp;// 按钮Up
    private static Image buttonDown;// 按钮Down
    private static Image mask;// 透明图
    private static SpineActor spine;// 动画
    /**
     * show attaches this instance to the stage, whatever object it was called on.
     */
    public static TypewriterDialog instance = new TypewriterDialog();

    public boolean showing = false;// 正在显示中
    CharSequence visibleText = "";

    boolean typingDone; // 出场动画结束，可显示文字并响应点击
    String fullText = "";
    /**
     * Count of characters revealed so far; act raises it and TypewriterClickListener jumps it to
     * the full length.
     */
    int charIndex;

    public void show(String text) {
        fullText = text;
        // Starting at 1 needs a text of at least one character, or subSequence throws.
        charIndex = 1;
        visibleText = fullText.subSequence(0, charIndex);
        showing = true;

        if (spine == null) {
            spine = new SpineActor(GameAssets.messageGirlSpine);
            spine.setAnimation("action_0", true);

            panel = new Image(GameAssets.publicResAtlas.findRegion("messagek-k"));
            buttonUp = new Image(GameAssets.publicResAtlas.findRegion("messagek-up"));
            buttonDown = new Image(GameAssets.publicResAtlas.findRegion("messagek-down"));

            mask = new Image(GameAssets.publicResAtlas.findRegion("tm"));
            mask.setSize(480, 800);
            setBounds(0, 0, 480, 800);
            // Added only on the first show, so repeated shows keep a single listener.
            addListener(new TypewriterClickListener(this));
        }

        spine.clearActions();
        panel.clearActions();
        buttonUp.clearActions();
        buttonDown.clearActions();

        // Each part starts 480 units from its rest spot and moveBy brings it in: the figure goes
        // from 706 to 226 and the panel from −450 to 30.
        spine.setPosition(706, 0);
        panel.setPosition(-450, 320);
        buttonUp.setPosition(-450, 320 + panel.getHeight() / 2);
        buttonDown.setPosition(-450, 320 + panel.getHeight() / 2 - buttonDown.getHeight());
        panel.setOrigin(panel.getWidth() / 2, panel.getHeight() / 2);
        panel.setScale(1.0f, 0.1f);
        mask.getColor().a = 0.0f;

        // Re-adding existing children does not duplicate them, since addActor first removes an
        // actor from its old parent.
        addActor(mask);
        addActor(spine);
        addActor(panel);
        addActor(buttonUp);
        addActor(buttonDown);
        spine.addAction(Actions.moveBy(-480, 0, 0.2f));
        panel.addAction(Actions.sequence(Actions.moveBy(480, 0, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
        // The buttons start at the panel's vertical middle, then spread by half its height less 27
        // each way, in step with the panel's 0.1s growth.
        buttonUp.addAction(Actions.sequence(Actions.moveBy(480, 0, 0.2f), Actions.moveBy(0, (panel.getHeight() / 2) - 27, 0.1f)));
        buttonDown.addAction(Actions.sequence(Actions.moveBy(480, 0, 0.2f), Actions.moveBy(0, -(panel.getHeight() / 2) + 27, 0.1f)));
        // 0.3s matches the slide plus the growth, so text and clicks start once the entrance is
        // done.
        mask.addAction(Actions.sequence(Actions.alpha(1.0f, 0.3f), Actions.run(new EnableTypingRunnable(this))));

        JalneTorGame.getGameStage().addActor(instance);
    }

    final void hide() {
        spine.clearActions();
        panel.clearActions();
        spine.addAction(Actions.moveBy(480, 0, 0.2f));
        // Each part moves 480 units back off-screen in 0.2s, while the mask fades from full over
        // 0.5s and then detaches the dialog.
        panel.addAction(Actions.moveBy(-480, 0, 0.2f));
        buttonUp.addAction(Actions.moveBy(-480, 0, 0.2f));
        buttonDown.addAction(Actions.moveBy(-480, 0, 0.2f));
        mask.getColor().a = 1.0f;
        mask.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f), Actions.run(new HideTypewriterRunnable(this))));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Only after the entrance; visibleText holds what act has revealed so far.
        if (typingDone) {
            GameFont.setColor(255, 255, 255, 255);
            GameFont.drawWrapped(batch, visibleText, panel.getX() + 40, panel.getY() + panel.getHeight() - 40, 225, HAlignment.LEFT);
        }
    }

    @Override
    public void act(float delta) {
        // One more character per act call while ScreenSize.mode is even, independent of delta: a
        // 10-character text shown from 1 needs 9 such calls.
        if ((ScreenSize.mode % 2 == 0) && charIndex < fullText.length()) {
            charIndex++;
            visibleText = fullText.subSequence(0, charIndex);
        }
        super.act(delta);
    }
}
