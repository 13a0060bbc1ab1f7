package unnamed;

import com.badlogic.gdx.utils.Align;

/**
 * Horizontal alignment of the text that GameFont draws, as the Align value the font takes.
 */
public enum HAlignment {
	LEFT(Align.left), CENTER(Align.center), RIGHT(Align.right);
	
	public final int align;
	
	HAlignment(int align) {
		this.align = align;
	}
}
