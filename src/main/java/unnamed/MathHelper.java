package unnamed;

/**
 * Angles of the battle, in degrees: 0 points along +x and angles grow counter-clockwise, so 90 is
 * up the screen and 270 down.
 */
public class MathHelper {
	
	/**
	 * Direction from (x1, y1) to (x2, y2), from -180 to 180.
	 */
	public static double angleTo(float x1, float y1, float x2, float y2) {
		return Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}
	
	public static double angleBetween(float x1, float y1, float x2, float y2) {
		return angleTo(x1, y1, x2, y2);
	}
	
	/**
	 * x part of a step of the given length in the given direction.
	 */
	public static float offsetX(float angle, float length) {
		return length * (float)Math.cos(Math.toRadians(angle));
	}
	
	/**
	 * y part of a step of the given length in the given direction.
	 */
	public static float offsetY(float angle, float length) {
		return length * (float)Math.sin(Math.toRadians(angle));
	}
	
	public static float xSpeed(float angle, float speed) {
		return offsetX(angle, speed);
	}
	
	public static float ySpeed(float angle, float speed) {
		return offsetY(angle, speed);
	}
	
	public static float velocityX(float angle, float speed) {
		return offsetX(angle, speed);
	}
	
	public static float velocityY(float angle, float speed) {
		return offsetY(angle, speed);
	}
	
	public static float getDx(float angle, float length) {
		return offsetX(angle, length);
	}
	
	public static float getDy(float angle, float length) {
		return offsetY(angle, length);
	}
	
	/**
	 * Which way to turn from angle to target: 0 when they are within tolerance degrees of each
	 * other, 1 when the target is less than half a turn counter-clockwise (angle grows), else -1.
	 */
	public static int turnDirection(float angle, float target, float tolerance) {
		float diff = ((target - angle) % 360 + 360) % 360;
		if(diff <= tolerance || diff >= 360 - tolerance)
			return 0;
		return diff < 180 ? 1 : -1;
	}
}
