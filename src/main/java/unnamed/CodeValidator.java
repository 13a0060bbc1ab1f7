package unnamed;

/**
 * Character checks for the text the player types in.
 */
public class CodeValidator {
	
	/**
	 * A gift code may hold only ASCII letters and digits.
	 */
	public static boolean isInvalid(String code) {
		for(int i = 0; i < code.length(); i ++) {
			char c = code.charAt(i);
			if(!(c >= '0' && c <= '9' || c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z'))
				return true;
		}
		return false;
	}
	
	/**
	 * Characters outside ASCII, such as Chinese ones, take two places in a nickname.
	 */
	public static boolean isWide(char c) {
		return c > 0x7f;
	}
}
