/*
 * Draws one ranking row. A non-null DataShijie supplies the name and value with the normal frame;
 * null data makes it the player's own row, using the highlight frame, GameData.name and
 * GameData.wujinNum.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.jalnetor.game.bean.DataShijie;
import com.jalnetor.game.bean.GameData;

public class RankItem2 extends Group implements Disposable
{
int rank;
/**
 * Shifts the displayed rank by one more: rank 0 shows 2 instead of 1.
 */
boolean isSelfRow;
DataShijie data;

NinePatch frameNormal;
NinePatch frameHighlight;

TextureRegion planeIcon;

public RankItem2(int rank, boolean isSelfRow, DataShijie data)
{
	this.rank = rank;
	this.isSelfRow = isSelfRow;
	this.data = data;
	setSize(416, 85);

	frameNormal = new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang", 0), 32, 32, 42, 43);
	frameHighlight = new NinePatch(MenuRes.buttonAtlas.findRegion("chengjiukuang", 1), 32, 32, 42, 43);
	planeIcon = MenuRes.uiAtlas.findRegion("feiji", 0);
}

public void draw(Batch batch, float parentAlpha)
{
	batch.setColor(1.0f, 1.0f, 1.0f, 1.0f);

	if (data != null)
	{
		frameNormal.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
	else
	{
		frameHighlight.draw(batch, getX(), getY(), getWidth(), getHeight());
	}
	// The icon is centred vertically in the 85-high row: y + 42.5 minus half its region height.
	batch.draw(planeIcon, getX() + 60, getY() + getHeight() / 2 - planeIcon.getRegionHeight() / 2);

	GameFont.setColor(255, 255, 255, 255);
	// Displayed rank is 1-based: rank 4 shows 5, or 6 when isSelfRow is set.
	if (!isSelfRow)
		GameFont.drawMultiLine(batch, "" + (rank + 1), getX() + 20, getY() + 55, 0, HAlignment.LEFT);
	else
		GameFont.drawMultiLine(batch, "" + (rank + 2), getX() + 20, getY() + 55, 0, HAlignment.LEFT);

	if (data != null)
	{
		GameFont.drawMultiLine(batch, data.name, getX() + getWidth() / 2, getY() + 70, 0, HAlignment.CENTER);
		GameFont.setColor(0, 156, 255, 255);
		// The value is right-aligned 5 units inside the right edge; the name above is centred at
		// half the width, 208.
		GameFont.drawMultiLine(batch, "" + data.num, getX() + getWidth() - 5, getY() + 25, 0, HAlignment.RIGHT);
	}
	else
	{
		GameFont.drawMultiLine(batch, GameData.name, getX() + getWidth() / 2, getY() + 70, 0, HAlignment.CENTER);
		GameFont.setColor(255, 246, 143, 255);
		GameFont.drawMultiLine(batch, "" + GameData.wujinNum, getX() + getWidth() - 5, getY() + 25, 0, HAlignment.RIGHT);
	}
	super.draw(batch, parentAlpha);
}

@Override
public void dispose()
{}
}
