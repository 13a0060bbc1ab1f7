/*
 * One message row in the feedback list. setData splits the message on "~", measures each piece
 * wrapped to 380 wide and sizes the actor to fit, and draw writes the pieces from top to bottom.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.jalnetor.game.bean.DataLiuYan;

 class MessageItem extends Actor {
    DataLiuYan data;
    String[] lines;
    float x;
    float[] lineHeights;
    float totalHeight;
    boolean withPadding;
    final FeedbackPanel owner;
    float width = 380;

    MessageItem(FeedbackPanel owner) {
        this.owner = owner;
    }

    void setData(DataLiuYan data, boolean stamped) {
        this.data = data;
        lines = StringUtil.split(data.context, "~");
        // The height is 10 plus each line's wrapped height plus 7: lines of 20 and 30 give 10 + 27
        // + 37 = 74.
        totalHeight = 10.0F;
        lineHeights = new float[lines.length];
        for (int i = 0; i < lineHeights.length; i++) {
            lineHeights[i] = GameFont.wrappedHeight(lines[i], 0.0F, 0.0F, width, HAlignment.LEFT);
            totalHeight += lineHeights[i];
            totalHeight += 7.0F;
        }
        System.out.println();
        withPadding = stamped;
        if (stamped)
            setSize(width, totalHeight + 20);
        else
            setSize(width, totalHeight);
    }

    @Override
    public void draw(Batch batch, float delta) {
        float calcY = 0;
        for (int i = 0; i < lines.length; i++) {
            GameFont.drawColoredText(batch, lines[i], x, getY() + totalHeight + calcY, 1.0f, width, HAlignment.LEFT);
            // Each line moves down by its own height plus the same 7-unit gap used when sizing.
            calcY = calcY - lineHeights[i] - 7.0F;
        }
    }
}
