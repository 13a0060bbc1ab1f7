/*
 * Returns a fixed name for token codes 1 to 23; every other code, including 0 and negatives,
 * returns the fallback text.
 */
package unnamed;

public class TokenNames {

	public static String tokenName(int token)
	{
		switch (token)
		{
			case 1:
				return "error";
			case 2:
				return "int";
			case 3:
				return "float";
			case 4:
				return "string";
			case 5:
				return "iso8601";
			case 6:
				return "true";
			case 7:
				return "false";
			case 8:
				return "null";
			case 9:
				return "new";
			// Codes 10 to 17 map to single punctuation characters and codes 1 to 9 map to words.
			case 10:
				return "(";
			case 11:
				return ")";
			case 12:
				return "{";
			case 13:
				return "}";
			case 14:
				return "[";
			case 15:
				return "]";
			case 16:
				return ",";
			case 17:
				return ":";
			case 18:
				return "ident";
			case 19:
				return "fieldName";
			case 20:
				return "EOF";
			case 21:
				return "Set";
			case 22:
				return "TreeSet";
			case 23:
				return "undefined";
		}

		// Reached for any code that has no case above.
		return "Unkown";
	}
}
