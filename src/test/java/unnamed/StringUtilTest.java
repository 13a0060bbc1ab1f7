package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;

/** Data files read and cut into rows and columns as the game's tables are. */
public class StringUtilTest {
	@BeforeClass
	public static void files() {
		Gdx.files = new HeadlessFiles();
	}

	@Test
	public void aTableSplitsIntoSectionsRowsAndColumns() {
		String text = StringUtil.readTextFile("stringutil/spawn.txt");
		String[] sections = StringUtil.split(text.trim(), "#");
		assertEquals(3, sections.length);
		assertEquals("刷怪表", sections[0].trim());
		// "\r\n" splits at either character, so blank lines leave no row.
		String[] rows = StringUtil.split(sections[1].trim(), "\r\n");
		assertEquals(4, rows.length);
		assertArrayEquals(new String[] { "编号", "x", "y" }, StringUtil.split(rows[0], "\t"));
		assertArrayEquals(new String[] { "3", "240", "600" }, StringUtil.split(rows[3], "\t"));
		// An empty column between two tabs is dropped too.
		assertArrayEquals(new String[] { "2", "360", "650" }, StringUtil.split(rows[2], "\t"));
		String[] blocks = StringUtil.split(sections[2].trim(), "@");
		assertArrayEquals(new String[] { "3", "4" }, StringUtil.split(blocks[1], "\t"));
	}

	@Test
	public void aMissingFileReadsAsNull() {
		assertNull(StringUtil.readTextFile("stringutil/none.txt"));
	}
}
