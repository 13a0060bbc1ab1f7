/*
 * Shared constant four-int arrays; the first three pair negative offsets with sizes twice as
 * large.
 */
package unnamed;

public class HitBoxes {

	public static final int[] hitBoxSmall = {-30, -30, 60, 60};
	
	public static final int[] hitBoxMedium = {-24, -24, 48, 48};
	
	public static final int[] hitBoxTall = {-30, -60, 60, 120};
	
	public static final int[] iconBounds = {50, 55, 15, 13};
}
