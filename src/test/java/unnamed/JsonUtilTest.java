/*
 * Checks JsonUtil and ClassFieldKeyG both ways: JSON text parsed into JsonObject values and
 * written back unchanged, and JSON bound to the Plane bean and written out. Plane's setter and
 * getter shift level by 100, which tells whether a value went through them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class JsonUtilTest {
	public static class Plane {
		public String name;
		private int level;
		private int[] slots;
		private Date built;
		private List<Plane> wingmen;
		private boolean ready;

		public void setLevel(int level) {
			this.level = level + 100;
		}

		public int getLevel() {
			return level - 100;
		}
	}

	@Test
	public void nestedObjectsAndArraysReadAndWriteBack() {
		String text = "{\"code\":0,\"data\":{\"region\":\"广东\",\"list\":[1,2.5,\"a\\\"b\\n\",null,true,{\"big\":12345678901}]},\"empty\":[]}";
		JsonObject object = JsonUtil.parse(text);
		assertEquals(0, object.getInt("code"));
		JsonData data = JsonUtil.parse(object.getString("data"));
		assertEquals("广东", data.getString("region"));
		ClassKey list = (ClassKey) ((JsonObject) data).get("list");
		assertEquals(1, list.get(0));
		assertEquals(2.5, list.get(1));
		assertEquals("a\"b\n", list.get(2));
		assertEquals(12345678901L, ((JsonObject) list.get(5)).get("big"));
		assertEquals(text, object.toString());
		// The null member is dropped when written, while the empty int array stays as [].
		assertEquals("[{\"a\":[1,2]},[],\"x\"]", JsonUtil.toJson(new Object[] { JsonUtil.parse("{\"a\":[1,2],\"n\":null}"), new int[0], "x" }));
	}

	@Test
	public void beansBindBySetterThenFieldWithTheirGenericTypes() {
		Plane plane = ClassFieldKeyG.fromJson("{\"name\":\"p1\",\"level\":3,\"slots\":[4,5],\"built\":1400000000000,\"ready\":1,"
				+ "\"wingmen\":[{\"name\":\"w1\",\"level\":\"2\"}],\"unknown\":{}}", Plane.class);
		assertEquals("p1", plane.name);
		assertEquals(103, plane.level);
		assertArrayEquals(new int[] { 4, 5 }, plane.slots);
		assertEquals(new Date(1400000000000L), plane.built);
		assertTrue(plane.ready);
		// The string "2" is converted and goes through the setter, giving 102.
		assertEquals(102, plane.wingmen.get(0).level);
		// Only name, a public field, and level, read through getLevel as 3, are written; the other
		// fields, private with no getter, are left out.
		assertEquals("{\"level\":3,\"name\":\"p1\"}", JsonUtil.toJson(plane));
	}

	@Test(expected = ParseException.class)
	public void valueOfTheWrongTypeIsAParseException() {
		ClassFieldKeyG.fromJson("{\"level\":\"high\"}", Plane.class);
	}
}
