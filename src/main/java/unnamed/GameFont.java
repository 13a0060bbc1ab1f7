/*
 * Loads one bitmap font from two page textures plus a shader, then draws text with it into a
 * libGDX Batch. Call loadFontTextures to queue the pages, then loadFonts once GameLoader can
 * return them. Until then font is null and the draw methods skip drawing. Every method shares the
 * single font, so a scale or color set by one call carries into the next. fontCache backs the
 * colored-text and height helpers.
 */
package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class GameFont {
	private static BitmapFont font;
	/**
	 * Shared by drawColoredText and wrappedHeight; each setText replaces whatever glyphs the other
	 * left in it.
	 */
	private static BitmapFontCache fontCache;
	private static final Color colorGreen = new Color(Color.GREEN);
	private static final Color colorGold = new Color(255/255f,240/255f,0,1);
	private static final Color colorSkyBlue = new Color(0,181/255f,1,1);
	private static final Color colorWhite = new Color(1,1,1,1);
	private static final Color colorRed = new Color(Color.RED);
	private static final Color colorNeonGreen = new Color(0,1,26/255f,1);
	private static final Color colorYellow = new Color(1,1,22/255f,1);
	private static final Color colorPink = new Color(236/255f,112/255f,227/255f,1);
	
	static float textY = 0;
	public static ShaderProgram shader;
	private static final GlyphLayout layout = new GlyphLayout();
	/**
	 * Queues font1.png and font2.png; the count 2 must match the array size in loadFonts.
	 */
	public static void loadFontTextures() {
		for(int i = 0; i < 2; i ++)
			GameLoader.loadAsset("fonts/new/", "font" + (i+1)  + ".png", Texture.class);
		
	}
	
	public static void loadFonts() {
		// load textures
		TextureRegion[] tex = new TextureRegion[2];
		for(int i = 0; i < tex.length; i ++)
		{
			Texture texture = (Texture)GameLoader.getAsset("fonts/new/", "font" + (i+1)  + ".png");
			texture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
			tex[i] = new TextureRegion(texture);
		}
		font = new BitmapFont(new BitmapFontData(Gdx.files.internal("fonts/new/font.fnt"), false), new Array<TextureRegion>(tex), false);
		
		// A failed compile is only logged. Loading goes on, and the draw methods still set this
		// shader.
		shader = new ShaderProgram(Gdx.files.internal("fonts/new/font.vert"), Gdx.files.internal("fonts/new/font.frag"));
	    if (!shader.isCompiled()) {
	        Gdx.app.error("fontShader", "compilation failed:\n" + shader.getLog());
	    }
        font.getRegion().getTexture().setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.Linear);
        // Sets every page texture to Linear for both min and mag filters, replacing the mipmap
        // filter set above.
        for(int i = 0; i < font.getRegions().size; i ++)
        	font.getRegion(i).getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
		fontCache = new BitmapFontCache(font);
	}
	
	/**
	 * Sets the shared scale before returning, so later draws through the same font keep that scale
	 * until something changes it.
	 */
	public static BitmapFont getNormalFont() {
		font.getData().setScale(1);
		return font;
	}
	
	public static BitmapFont getSmallFont() {
		font.getData().setScale(0.8f);
		return font;
	}
	
	/**
	 * Takes every component, alpha included, on a 0-255 scale. For example, setColor(255, 0, 0,
	 * 255) becomes (1, 0, 0, 1), opaque red.
	 */
	public static void setColor(float r, float g, float b, float a) {
		font.setColor(r/255f, g/255f, b/255f, a/255f);
	}
	
	public static void setColor(Color color) {
		font.setColor(color);
	}
	
	/**
	 * Unlike the other draw methods, it does not set the scale, so it draws at whatever scale and
	 * color the font last had.
	 */
	public static void drawText(Batch batch, String text, float x, float y) {
		if(font != null) {
			// The shader is set for this draw only. Setting it back to null returns the batch to
			// its default shader for whatever is drawn next.
			batch.setShader(shader);
			font.draw(batch, text, x, y);
			batch.setShader(null);
		}
		
	}
	
	/**
	 * wrap is true, so lines break at targetWidth; drawMultiLine passes false and only aligns
	 * within that width.
	 */
	public static void drawWrapped(Batch batch, CharSequence str, float x, float y, float targetWidth, HAlignment halign) {
		if(font != null) {
			font.getData().setScale(1);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, halign.align, true);
			batch.setShader(null);
		}
	}
	
	public static void drawMultiLine(Batch batch, CharSequence str, float x, float y, float targetWidth, HAlignment halign) {
		if(font != null) {
			font.getData().setScale(1);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, halign.align, false);
			batch.setShader(null);
		}
	}
	
	/**
	 * Leaves the font at the given scale after drawing.
	 */
	public static void drawMultiLineScaled(float scale, Batch batch, CharSequence str, float x, float y, float targetWidth, HAlignment halign) 
	{
		if(font != null) 
		{
			font.getData().setScale(scale);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, halign.align, false);
			batch.setShader(null);
		}
	}
	
	public static void drawWrappedDefault(Batch batch, CharSequence str, float x, float y, float targetWidth) {
		if(font != null) {
			font.getData().setScale(1);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, Align.left, true);
			batch.setShader(null);
		}
	}
	
	public static void drawWrappedSmall(Batch batch, CharSequence str, float x, float y, float targetWidth, HAlignment halign) {
		if(font != null) {
			font.getData().setScale(0.8f);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, halign.align, true);
			batch.setShader(null);
		}
	}
	public static void drawMultiLineSmall(Batch batch, CharSequence str, float x, float y, float targetWidth, HAlignment halign) {
		if(font != null) {
			font.getData().setScale(0.8f);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, halign.align, false);
			batch.setShader(null);
		}
	}
	
	public static void drawWrappedSmallDefault(Batch batch, CharSequence str, float x, float y, float targetWidth) {
		if(font != null) {
			font.getData().setScale(0.8f);
			batch.setShader(shader);
			font.draw(batch, str, x, y, targetWidth, Align.left, true);
			batch.setShader(null);
		}
	}
	
	// Width of the first end characters of str, laid out on one line at the font's current scale.
	private static float width(BitmapFont font, String str, int end) {
		layout.setText(font, str, 0, end, font.getColor(), 0, Align.left, false, null);
		return layout.width;
	}
	
	/**
	 * Splits greedily: each pass cuts off the shortest prefix whose width reaches targetWidth,
	 * until the rest fits. The result is the number of cuts plus one. Example with 10-unit glyphs
	 * and targetWidth 100: 25 glyphs (250) are cut after 10, then after 10 more, leaving 5 (width
	 * 50), so the count is 3. Text that already fits, the empty string included, gives 1.
	 */
	public static int countLines(String str, int targetWidth) {
		String temp = "";
		int lines = 1;
		while(width(font, str, str.length()) > targetWidth)
		{
			// The loop always breaks. The whole string is wider than targetWidth, so j =
			// str.length() passes the test at the latest, and j starts at 1, so the string shrinks
			// on every pass.
			for(int j = 1; j < str.length()+1; j++)
			{
				if(width(font, str, j) >= targetWidth)
				{
					if(temp.length() == 0)
						temp = str.substring(0, j);
					else
					{
						temp = temp + "\n" + str.substring(0, j);
						lines++;
					}
					str = str.substring(j);
					break;
				}
			}
			
		}
		if(width(font, str, str.length()) <= targetWidth)
		{
			if(temp.length() != 0)
			{
				lines++;
				temp = temp + "\n" + str;
			}
			
		}
		
		return lines;
		
		 
	}
	
	/**
	 * Counts the same way as the other countLines, but measures with the given font at its current
	 * scale.
	 */
	public static int countLines(BitmapFont font, String str, int targetWidth) {
		String temp = "";
		int lines = 1;
		while(width(font, str, str.length()) > targetWidth) {
			for(int j = 1; j < str.length()+1; j++)
			{
				if(width(font, str, j) >= targetWidth)
				{
					if(temp.length() == 0)
						temp = str.substring(0, j);
					else
					{
						temp = temp + "\n" + str.substring(0, j);
						lines++;
					}
					str = str.substring(j);
					break;
				}
			}
		}
		if(width(font, str, str.length()) <= targetWidth) {
			if(temp.length() != 0) {
				lines++;
				temp = temp + "\n" + str;
			}
			
		}
		
		return lines;
		
		 
	}
	
	// Markers "*(colorIndex,length)" in the text color the next length characters.
	public static float drawColoredText(Batch batch, String str, float x, float y, float alpha, float targetWidth, HAlignment halign) {
		// Lays out the text with the markers removed, then recolors the cached glyphs and draws
		// them once.
		batch.setShader(shader);
		// First pass: drops each complete marker so the layout holds only visible text. A "*("
		// with no later ")" stops the stripping and stays in the text.
		String s = str;
		while(s.indexOf("*(") != -1) {
			if(s.indexOf(")", s.indexOf("*(")) == -1)
				break;
			s = s.substring(0, s.indexOf("*(")) + s.substring(s.indexOf(")", s.indexOf("*(")) + 1);
		}
		textY = y;
		GlyphLayout bounds = fontCache.setText(s, x, textY, targetWidth, halign.align, true);
		// Gives every glyph the font's current color; only the marked ranges change below.
		fontCache.setColors(font.getColor());
		// Handles markers left to right and removes each one once read, so textIndex is the
		// marker's position in the text without the earlier markers, the same index the stripped
		// layout uses. Example: "ab*(1,2)cde*(4,1)f" colors "cd" (2 to 4) gold; the remaining
		// "abcde*(4,1)f" then gives textIndex 5, so "f" is red.
		while(str.indexOf("*(") != -1) {
			int textIndex = str.indexOf("*(");
			if(str.indexOf(")", textIndex) == -1)
				break;
			// A non-numeric index or length, or a missing ",", throws here.
			int t = Integer.parseInt(str.substring(textIndex + 2, str.indexOf(",", textIndex)));
			int l = Integer.parseInt(str.substring(str.indexOf(",", textIndex) + 1, str.indexOf(")",textIndex)));
			str = str.substring(0, textIndex) + str.substring(str.indexOf(")", textIndex) + 1);
			// Each range gets a fresh Color carrying the marker's alpha; t picks one of eight
			// presets.
			Color tempColor = new Color();
			switch(t) {
			case 0:
				tempColor.set(colorGreen);
				tempColor.a = alpha;
				break;
			case 1:
				tempColor.set(colorGold);
				tempColor.a = alpha;
				break;
			case 2:
				tempColor.set(colorSkyBlue);
				tempColor.a = alpha;
				break;
			case 3:
				tempColor.set(colorWhite);
				tempColor.a = alpha;
				break;
			case 4:
				tempColor.set(colorRed);
				tempColor.a = alpha;
				break;
			case 5:
				tempColor.set(colorNeonGreen);
				tempColor.a = alpha;
				break;
			case 6:
				tempColor.set(colorYellow);
				tempColor.a = alpha;
				break;
			case 7:
				tempColor.set(colorPink);
				tempColor.a = alpha;
				break;
			// An index outside 0-7 leaves tempColor at new Color()'s zero values, so that range is
			// drawn with alpha 0.
			default:
				break;
			}
			fontCache.setColors(tempColor, textIndex, textIndex + l);
		}
		fontCache.draw(batch);
		batch.setShader(null);
		// Height of the wrapped layout built before the coloring.
		return bounds.height;
		
	}
	
	/**
	 * Measures by laying the text out in fontCache, which replaces any glyphs left there. x and y
	 * only shift the layout, not its height.
	 */
	public static float wrappedHeight(String str, float x, float y, float targetWidth, HAlignment halign) {
		GlyphLayout bounds = fontCache.setText(str, x, y, targetWidth, halign.align, true);
		
		return bounds.height;
	}
}
