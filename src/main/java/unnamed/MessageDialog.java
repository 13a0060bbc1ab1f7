/*
 * A single shared modal message box. show rebuilds its children and slides a spine figure in from
 * the right and the panel in from the left while a full-screen mask fades in; only after that fade
 * can a click dismiss it. dismiss plays the reverse and then runs, in order, the openType
 * follow-up, the caller's callback and the final hide. The figure and the images are static and
 * built once, so every show reuses them.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.jalnetor.main.JalneTorGame;

public class MessageDialog extends Group {
    private static Image panel;// 面板
    private static Image buttonUp;// 按钮Up
    private static Image buttonDown;// 按钮Down
    private static Image mask;// 遮罩
    private static SpineActor spine;// 动画
    /**
     * show always attaches this instance to the stage, whichever object it was called on.
     */
    public static MessageDialog instance = new MessageDialog();

    private String text = "";// 输出文字
    /**
     * False until the entrance fade ends; it also gates drawing the text.
     */
    boolean canClose;// 能否关闭

    public boolean showing = false;// 正在显示中
    /**
     * Read by OpenTypeRunnable after the exit fade to pick a follow-up; values without a case
     * there do nothing.
     */
    public static int openType;// 关闭时要处理的后续类型

    public void show(String text) {
        this.show(text, null);
    }

    public void hide() {
        clear();
        remove();
    }

    public void show(String text, Runnable runnable) {
        // Group.clear also drops the previous click listener and any running actions, so only the
        // listener added below answers.
        clear();
        remove();
        this.text = text;
        this.showing = true;
        this.canClose = false;

        // A null spine marks the first show; only then are the figure and the images built.
        if (spine == null) {
            spine = new SpineActor(GameAssets.messageGirlSpine);
            spine.setAnimation("action_0", true);

            panel = new Image(GameAssets.publicResAtlas.findRegion("messagek-k"));
            buttonUp = new Image(GameAssets.publicResAtlas.findRegion("messagek-up"));
            buttonDown = new Image(GameAssets.publicResAtlas.findRegion("messagek-down"));
        }

        // Unlike the other parts, the mask is remade on every show at the full 480x800 screen
        // size.
        mask = new Image(GameAssets.publicResAtlas.findRegion("tm"));
        mask.setSize(480, 800);
        setBounds(0, 0, 480, 800);// 设置大小
        addListener(new DialogClickListener(this, runnable));

        spine.clearActions();
        panel.clearActions();
        mask.clearActions();
        // Starting points off-screen: the figure slides from x 706 to 226 and the panel from -450
        // to 30 in 0.2s, then the panel grows from 10% to full height around its centre in 0.1s.
        spine.setPosition(706, 0);
        panel.setPosition(-450, 320);
        panel.setOrigin(panel.getWidth() / 2, panel.getHeight() / 2);
        panel.setScale(1.0f, 0.1f);
        mask.getColor().a = 0.0f;
        spine.addAction(Actions.moveTo(226, 0, 0.2f));
        panel.addAction(Actions.sequence(Actions.moveTo(30, 320, 0.2f), Actions.scaleTo(1.0f, 1.0f, 0.1f)));
        // The 0.4s mask fade outlasts the 0.3s panel entrance, so clicks are accepted only after
        // all entry motion ends.
        mask.addAction(Actions.sequence(Actions.alpha(1.0f, 0.4f), Actions.run(new EnableClickRunnable(this))));
        addActor(mask);
        addActor(spine);
        addActor(panel);
        JalneTorGame.getGameStage().addActor(instance);

        setVisible(true);
    }

    void dismiss(Runnable callback) {
        spine.clearActions();
        panel.clearActions();
        mask.clearActions();
        // Snapping to the rest positions first makes the 0.2s exit slides start from known places.
        spine.setPosition(226, 0);
        panel.setPosition(30, 320);
        spine.addAction(Actions.moveTo(706, 0, 0.2f));
        panel.addAction(Actions.moveTo(-450, 320, 0.2f));
        mask.getColor().a = 1.0f;

        // A null callback becomes a no-op for the action step, while OpenTypeRunnable still gets
        // the original null, which makes it hide the dialog itself.
        Runnable next = callback;
        if (next == null) {
            next = new NoopRunnable(this);
        }
        // After the 0.5s fade, the follow-up, callback and hide run in that order, so a given
        // callback still sees the dialog attached.
        mask.addAction(Actions.sequence(Actions.alpha(0.0f, 0.5f), Actions.run(new OpenTypeRunnable(this, callback)), Actions.run(next), Actions.run(new HideDialogRunnable(this))));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (isVisible()) {
            super.draw(batch, parentAlpha);

            // The buttons are not children. Each frame they are placed from the panel's height
            // times its y scale, so they track the grow animation: at full scale the upper one
            // sits at panel y + 48 + half the height, the lower at panel y + 75 − half the height.
            buttonUp.setPosition(panel.getX(), panel.getY() + 80 + (panel.getHeight() * panel.getScaleY() / 2) - 32);
            buttonUp.draw(batch, parentAlpha);

            this.buttonDown.setPosition(panel.getX(), panel.getY() + 80 - (panel.getHeight() * panel.getScaleY() / 2) - 32 + 27);
            this.buttonDown.draw(batch, parentAlpha);
            // Text appears only once clicks are enabled, wrapped at 225 units and starting 40
            // units inside the panel's top-left.
            if (canClose) {
                GameFont.setColor(255, 255, 255, 255);
                GameFont.drawWrapped(batch, text, panel.getX() + 40, panel.getY() + panel.getHeight() - 40, 225, HAlignment.LEFT);
            }
        }
    }

    /**
     * Writes the same value, 25, to GameController entries 0, 4 and 3; the openType 4 offline path
     * calls it.
     */
    public void grantRewards() {
        GameController.instance.set(0, 25);
        GameController.instance.set(4, 25);
        GameController.instance.set(3, 25);
    }
}
