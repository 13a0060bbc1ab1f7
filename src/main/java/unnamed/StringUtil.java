package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * Text of the game's data files and the splitting of their rows and columns.
 */
public class StringUtil {
	
	/**
	 * The whole internal file as UTF-8 text, or null when there is no such file.
	 */
	public static String readTextFile(String path) {
		FileHandle file = Gdx.files.internal(path);
		if(!file.exists())
			return null;
		return file.readString("UTF-8");
	}
	
	public static String readFile(String path) {
		return readTextFile(path);
	}
	
	public static String readText(String path) {
		return readTextFile(path);
	}
	
	/**
	 * Splits at every character of delims. Empty pieces are dropped, so "a\r\n\r\nb" split on
	 * "\r\n" gives a and b.
	 */
	public static String[] split(String str, String delims) {
		StringTokenizer tokens = new StringTokenizer(str, delims);
		String[] result = new String[tokens.countTokens()];
		for(int i = 0; i < result.length; i ++)
			result[i] = tokens.nextToken();
		return result;
	}
	
	public static String[] splitTokens(String str, String delims) {
		return split(str, delims);
	}
	
	public static String[] tokenize(String str, String delims) {
		return split(str, delims);
	}
	
	/**
	 * Splits at every occurrence of the whole word, dropping empty pieces: "AnextB" on "next"
	 * gives A and B.
	 */
	public static String[] splitByWord(String str, String word) {
		ArrayList<String> result = new ArrayList<String>();
		int start = 0;
		int end;
		while((end = str.indexOf(word, start)) != -1) {
			if(end > start)
				result.add(str.substring(start, end));
			start = end + word.length();
		}
		if(start < str.length())
			result.add(str.substring(start));
		return result.toArray(new String[result.size()]);
	}
	
	/**
	 * Milliseconds as minutes and seconds, e.g. 125000 gives "02:05".
	 */
	public static String formatTime(long ms) {
		long seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}
}
