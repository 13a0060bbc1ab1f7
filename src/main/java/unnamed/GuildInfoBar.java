/*
 * A group showing one GameData.dataBangzhu entry: a bar region holding the name, with the infor
 * text wrapped below it. The height is the bar height plus 16 px for each wrapped line, with two
 * lines of padding; three lines give bar height + 80. draw places the bar at the top of that
 * height, so the text runs down beneath it.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataBangzhu;
import com.jalnetor.game.bean.GameData;

public class GuildInfoBar extends Group implements Disposable {
	int index;
	TextureRegion barRegion;
	DataBangzhu data;

	public GuildInfoBar(int i) {
		index = i;
		barRegion = MenuRes.uiAtlas.findRegion("bangzhutiao");
		data = GameData.dataBangzhu.get(index);
		setSize(426.0f, barRegion.getRegionHeight() + (GameFont.countLines(data.infor, 396) + 2) * 16);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		batch.draw(barRegion, getX(), getY() + getHeight() - barRegion.getRegionHeight());
		GameFont.setColor(255, 255, 255, 255);
		GameFont.setColor(255, 255, 255, 255);
		GameFont.drawMultiLine(batch, data.name, getX() + 15.0f, getY() + getHeight() - 10.0f, 0, HAlignment.LEFT);
		// Wraps at width - 30 = 396, the same width passed to countLines, so the drawn text fits
		// the measured height.
		GameFont.drawWrappedSmallDefault(batch, data.infor, getX() + 15.0f, getY() + getHeight() - barRegion.getRegionHeight() - 10.0f,
				getWidth() - 30.0f);
		super.draw(batch, parentAlpha);
	}

	@Override
	public void dispose() {
	}
}
