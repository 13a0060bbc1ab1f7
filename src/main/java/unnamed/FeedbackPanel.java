/*
 * Builds and draws a feedback screen with a scrolling list of messages, a tappable input box and a
 * send button. The messages are kept in the shared GameData.dataliuyan list. build must run first:
 * it creates the widgets once, empties the shared list and lays out the scroll pane. Input
 * listeners store typed text through setInputText, and submitFeedback appends that text as a
 * message and rebuilds the list. act scrolls to the bottom a few frames after each rebuild, and
 * draw paints the frames and title behind the children and the input preview over them.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataLiuYan;
import com.jalnetor.game.bean.GameData;

public class FeedbackPanel extends Group implements Disposable {
    TextureRegion backgroundRegion;
    ScrollPane scrollPane;
    Table messageTable;
    private CloseButton closeButton;
    private NinePatch titleFrame;
    private TextureRegion titleRegion;
    private NinePatch inputFrame;
    private NinePatch bubbleFrame;
    private ImageButton sendButton;
    private Image inputBox;
    String inputText = "";
    final int maxInputLength = 100;
    final int previewLength = 13;
    /**
     * Set by refreshMessages so that act scrolls to the newest message once scrollDelay has
     * counted down.
     */
    private boolean scrollPending = false;
    int scrollDelay = 0;

    public void onShow() {
    }

    /**
     * Detaches the pane from its parent and its old content before installing widget; with reset
     * true the view first jumps back to the top-left. Callers must add the pane back to the group
     * afterwards.
     */
    private void setScrollWidget(Actor widget, boolean reset) {
        scrollPane.clearChildren();
        scrollPane.remove();
        if (reset) {
            scrollPane.setScrollPercentY(0f);
            scrollPane.setScrollPercentX(0f);
            scrollPane.updateVisualScroll();
        }
        scrollPane.setWidget(widget);
    }

    public void build() {
        // Widgets are created only on the first build, so later builds reuse them and do not stack
        // extra listeners.
        if (scrollPane == null) {
            scrollPane = new ScrollPane(null, MenuRes.skin);
        }
        setSize(480, 800);
        backgroundRegion = MenuRes.buttonAtlas.findRegion("di");
        titleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("biaotikuang"), 15, 15, 20, 20);
        titleRegion = MenuRes.uiAtlas.findRegion("biaoti_liuyan");
        inputFrame = new NinePatch(MenuRes.uiAtlas.findRegion("liuyankuang", 0), 30, 30, 30, 30);
        bubbleFrame = new NinePatch(MenuRes.uiAtlas.findRegion("liuyankuang", 1), 20, 20, 20, 20);
        if (closeButton == null) {
            closeButton = new CloseButton(MenuRes.buttonAtlas.findRegion("close"));
            closeButton.setAction(SoundId.sound_ui_close, new FeedbackCloseAction(this));
        }
        if (sendButton == null) {
            sendButton = new ImageButton(new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 0)),
                    new TextureRegionDrawable(MenuRes.buttonAtlas.findRegion("fasong", 1)));
            sendButton.addListener(new SendButtonListener(this));
        }
        if (inputBox == null) {
            inputBox = new Image(bubbleFrame);
            inputBox.addListener(new InputBoxListener(this));
        }
        // Empties the shared message list, so each build starts with no messages shown.
        // messageTable has to exist before refreshMessages, because that method clears it.
        clearMessages();
        removeActor(scrollPane);
        messageTable = new Table(MenuRes.skin);
        refreshMessages();
        scrollPane.setSize(380, 267);
        scrollPane.setPosition(50, 320);
        // addActor reparents an actor, so adding the pane again after refreshMessages moves it to
        // the end of the child list rather than duplicating it.
        addActor(scrollPane);
        closeButton.setPosition(409, 618);
        addActor(closeButton);
        sendButton.setPosition(330, 240);
        addActor(sendButton);
        inputBox.setSize(250, 42);
        inputBox.setPosition(50, 240);
        addActor(inputBox);
    }

    private void refreshMessages() {
        // Rebuilds one MessageItem row for each entry of GameData.dataliuyan from scratch; an
        // empty list leaves only the empty table.
        messageTable.clear();
        scrollPane.remove();
        for (int i = 0; i < GameData.dataliuyan.size; i++) {
            MessageItem item = new MessageItem(this);
            item.setData(GameData.dataliuyan.get(i), false);
            messageTable.add(item);
            messageTable.row();
        }
        messageTable.row();
        messageTable.top();
        messageTable.left();
        messageTable.layout();
        setScrollWidget(messageTable, false);
        scrollPane.setPosition(50, 320);
        addActor(scrollPane);
        scrollPending = true;
        scrollDelay = 10;
    }

    final void setInputText(String text) {
        // Keeps at most maxInputLength characters: a 130-character entry is cut to its first 100.
        inputText = text.length() > maxInputLength ? text.substring(0, maxInputLength) : text;
    }

    private void addMessage(String text) {
        DataLiuYan message = new DataLiuYan();
        message.type = 0;
        // The second marker carries text.length(), which is the length of the text appended right
        // after it.
        message.context = "*(0,2)我:*(1," + text.length() + ")" + text;
        GameData.dataliuyan.add(message);
        refreshMessages();
    }

    private void clearMessages() {
        GameData.dataliuyan.clear();
    }

    /**
     * Adds the current input as a message and rebuilds the list, then empties the input and shows
     * a confirmation dialog.
     */
    public void submitFeedback() {
        addMessage(inputText);
        inputText = "";
        MessageDialog.instance.show("您的问题已经反馈成功，我们将尽快处理，届时将有客服专员对您的问题进行回复，请耐心等待。");
    }

    public void reload() {
        refreshMessages();
    }

    @Override
    public void draw(Batch batch, float delta) {
        batch.setColor(1f, 1f, 1f, 1f);

        // The full-screen backdrop is drawn only while GameController.currentPage is 37, the same
        // id FeedbackCloseAction passes.
        if (GameController.currentPage == 37) {
            batch.draw(backgroundRegion, 0, 0, 480, 800);
        }
        MenuRes.drawKuang(batch, getX() + 20, getY() + 200, 440, 470);
        // The 120-wide title frame is centered, so at panel x 0 it starts at 180; its bottom sits
        // at 670 - 46 + 15 = 639.
        titleFrame.draw(batch, getX() + getWidth() / 2 - 60, 15 + (getY() + 670 - 46), 120, 44);
        batch.draw(titleRegion, getX() + getWidth() / 2 - titleRegion.getRegionWidth() / 2, (getY() + 670) - 41 + 15);
        // This frame surrounds the scroll pane, which sits at (50, 320) with a size of 380 by 267.
        inputFrame.draw(batch, 40 + getX(), 300 + getY(), 400, 310);
        // Children are drawn after the frames so the list and buttons appear over them. They are
        // drawn before the text so the preview stays visible on top of the input box.
        super.draw(batch, delta);
        GameFont.setColor(178.0F, 251.0F, 255.0F, 255.0F);
        // The preview is centered across the 250-wide input box. It shows a placeholder when the
        // input is empty, the first 12 characters plus "..." when the input is longer than 12, and
        // the text as is otherwise. For example, a 20-character entry shows 12 characters and the
        // ellipsis.
        if (inputText.equals(""))
            GameFont.drawMultiLine(batch, "点击请输入", inputBox.getX() + getX(), getY() + inputBox.getY() + 29.0F, 250, HAlignment.CENTER);
        else if (this.inputText.length() > 12) {
            String text = this.inputText.subSequence(0, 12) + "...";
            GameFont.drawMultiLine(batch, text, this.inputBox.getX() + this.getX(), this.getY() + this.inputBox.getY() + 29.0F, 250.0F, HAlignment.CENTER);
        } else {
            String text = this.inputText;
            GameFont.drawMultiLine(batch, text, this.inputBox.getX() + this.getX(), this.getY() + this.inputBox.getY() + 29.0F, 250.0F, HAlignment.CENTER);
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Jump to the newest message once the delay after a refresh has run out.
        if (scrollPending && scrollDelay-- < 0) {
            // scrollDelay is post-decremented, so starting from 10 the test fails for 10 down to
            // 0. It passes on the twelfth act call, when -1 is checked, and once this flag clears
            // scrollDelay stops changing.
            scrollPending = false;
            scrollPane.setScrollPercentY(1.0f);
        }
    }

    @Override
    public void dispose() { }
}
