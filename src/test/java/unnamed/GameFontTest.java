package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

/** Text drawn through GameFont on libGDX 1.11 lands where the old HAlignment put it. */
public class GameFontTest {
	private static HeadlessApplication app;

	@BeforeClass
	public static void loadFont() {
		Gdx.gl = Gdx.gl20 = NoGL.create();
		app = new HeadlessApplication(new ApplicationAdapter() {
		});
		GameLoader.createInstance();
		GameFont.loadFontTextures();
		GameLoader.instance.finishLoading();
		GameFont.loadFonts();
	}

	@AfterClass
	public static void exit() {
		app.exit();
	}

	/** The box of every glyph quad drawn into it: minX, maxX, minY, maxY. */
	private static float[] drawnBox(Consumer<Batch> draw) {
		float[] box = { Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE };
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class }, (proxy, method, args) -> {
			if (method.getName().equals("draw") && args.length == 4 && args[0] instanceof Texture && args[1] instanceof float[]) {
				float[] vertices = (float[]) args[1];
				for (int i = (Integer) args[2]; i < (Integer) args[2] + (Integer) args[3]; i += 5) {
					box[0] = Math.min(box[0], vertices[i]);
					box[1] = Math.max(box[1], vertices[i]);
					box[2] = Math.min(box[2], vertices[i + 1]);
					box[3] = Math.max(box[3], vertices[i + 1]);
				}
			}
			return NoGL.zero(method.getReturnType());
		});
		draw.accept(batch);
		assertTrue("nothing drawn", box[1] > box[0]);
		return box;
	}

	@Test
	public void eachAlignmentPlacesTheLineAgainstX() {
		float width = new GlyphLayout(GameFont.getNormalFont(), "88").width;
		float[] left = drawnBox(batch -> GameFont.drawMultiLine(batch, "88", 240, 400, 0, HAlignment.LEFT));
		float[] center = drawnBox(batch -> GameFont.drawMultiLine(batch, "88", 240, 400, 0, HAlignment.CENTER));
		float[] right = drawnBox(batch -> GameFont.drawMultiLine(batch, "88", 240, 400, 0, HAlignment.RIGHT));
		// Left starts at x, centre is centred on x, right ends at x; all on the same line.
		assertEquals(left[0] - width / 2, center[0], 0.01f);
		assertEquals(left[0] - width, right[0], 0.01f);
		assertEquals(left[3], right[3], 0.01f);
		// Within a target width the line is aligned inside it.
		float[] inBox = drawnBox(batch -> GameFont.drawMultiLine(batch, "88", 100, 400, 300, HAlignment.RIGHT));
		assertEquals(right[0] + 160, inBox[0], 0.01f);
	}

	@Test
	public void wrappedTextGoesDownInLinesFromY() {
		float width = new GlyphLayout(GameFont.getNormalFont(), "88").width;
		float lineHeight = GameFont.getNormalFont().getLineHeight();
		float[] line = drawnBox(batch -> GameFont.drawMultiLine(batch, "88", 100, 400, 0, HAlignment.LEFT));
		// Only one "88" fits the width, so the three words take three lines.
		float[] wrapped = drawnBox(batch -> GameFont.drawWrapped(batch, "88 88 88", 100, 400, width + 1, HAlignment.LEFT));
		assertEquals(line[3], wrapped[3], 0.01f);
		assertEquals(line[2] - 2 * lineHeight, wrapped[2], 0.01f);
	}

	@Test
	public void colouredTextDrawsEachGlyphOnce() {
		int[] quads = { 0 };
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class }, (proxy, method, args) -> {
			if (method.getName().equals("draw") && args.length == 4 && args[1] instanceof float[]) {
				quads[0] += (Integer) args[3] / 20;
			}
			return NoGL.zero(method.getReturnType());
		});
		GameFont.drawColoredText(batch, "*(1,2)ab", 100, 400, 1, 300, HAlignment.LEFT);
		assertEquals(2, quads[0]);
	}

	@Test(timeout = 10000)
	public void typedTextWithAnUnclosedMarkerIsStillDrawn() {
		// The feedback page's header and what the player typed, which here opens a marker it never closes.
		float[] colored = drawnBox(batch -> GameFont.drawColoredText(batch, "*(1,2)我:a*(b", 100, 400, 1, 300, HAlignment.LEFT));
		// The unclosed rest is drawn as typed, on the line plain text takes.
		float[] plain = drawnBox(batch -> GameFont.drawMultiLine(batch, "我:a*(b", 100, 400, 300, HAlignment.LEFT));
		assertEquals(plain[0], colored[0], 0.01f);
		assertEquals(plain[1], colored[1], 0.01f);
		assertEquals(plain[3], colored[3], 0.01f);
	}
}
