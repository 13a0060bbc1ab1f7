/*
 * Draws a non-negative integer as a row of digit images, placed by an Anchor.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class NumberRenderer {
	/**
	 * Each character minus 48 indexes the region array, so the array must hold digits 0 to 9 in
	 * order. Widths are summed first so the anchor can shift the start: 57 with Middle_Bottom
	 * moves x left by half the total width (integer division), then draws 5 and 7 side by side.
	 * Height comes from the first region only.
	 */
	public static int drawNumber(Batch batch, Array array, int inumber,
	        float x, float y, Anchor anchor) {
		int width = 0;
		int height = ((AtlasRegion) array.first()).getRegionHeight();
		String number = String.valueOf(inumber);
		int len = number.length();
		int[] indexArray = new int[len];
		for (int idx = 0; idx < len; ++idx) {
			indexArray[idx] = number.charAt(idx) - 48;
			width = width + ((AtlasRegion) array.get(indexArray[idx]))
			        .getRegionWidth();
		}
		switch (anchor) {
		case Right_Top:
			x -= width;
			y -= height;
			break;
		case Middle_Top:
			x -= width / 2;
			y -= height;
			break;
		case Left_Top:
			y -= height;
			break;
		case Middle_Middle:
			x -= width / 2;
			y -= height / 2;
			break;
		case Right_Bottom:
			x -= width;
			break;
		case Middle_Bottom:
			x -= width / 2;
			break;
		case Left_Bottom:
			break;
		default:
			y = 0;
			x = 0;
			break;
		}
		int lastWidth = 0;
		for (int idx = 0; idx < len; ++idx) {
			batch.draw((TextureRegion) array.get(indexArray[idx]), lastWidth
			        + x, y);
			lastWidth += ((AtlasRegion) array.get(indexArray[idx]))
			        .getRegionWidth();
		}
		return width;
	}
}
