package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The battle's angles: degrees, 0 along +x, counter-clockwise, so 90 is up the screen. */
public class MathHelperTest {
	@Test
	public void anglesPointFromTheFirstPointToTheSecond() {
		assertEquals(0, MathHelper.angleTo(100, 100, 200, 100), 1e-9);
		assertEquals(90, MathHelper.angleTo(100, 100, 100, 200), 1e-9);
		assertEquals(180, MathHelper.angleTo(100, 100, 0, 100), 1e-9);
		assertEquals(-90, MathHelper.angleTo(100, 100, 100, 0), 1e-9);
		assertEquals(-135, MathHelper.angleTo(100, 100, 0, 0), 1e-9);
	}

	@Test
	public void offsetsFollowTheAngle() {
		// 90 moves up, 270 (a bullet aimed down) moves down, -135 down and to the left.
		assertEquals(0, MathHelper.offsetX(90, 10), 1e-5);
		assertEquals(10, MathHelper.offsetY(90, 10), 1e-5);
		assertEquals(-10, MathHelper.offsetY(270, 10), 1e-5);
		assertEquals(-7.0711f, MathHelper.offsetX(-135, 10), 1e-4);
		assertEquals(-7.0711f, MathHelper.offsetY(-135, 10), 1e-4);
	}

	@Test
	public void turnsTheShortWayTowardTheTarget() {
		// Counter-clockwise (the angle grows) when the target is less than half a turn that way.
		assertEquals(1, MathHelper.turnDirection(10, 100, 5));
		assertEquals(-1, MathHelper.turnDirection(100, 10, 5));
		assertEquals(1, MathHelper.turnDirection(350, 20, 5));
		assertEquals(-1, MathHelper.turnDirection(20, 350, 5));
		// The aim may come straight from angleTo, from -180 to 180.
		assertEquals(-1, MathHelper.turnDirection(10, -30, 5));
		assertEquals(0, MathHelper.turnDirection(358, 2, 5));
	}
}
