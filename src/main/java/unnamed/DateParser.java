package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads an ISO-8601 date ("yyyy-MM-dd", with "'T'HH:mm:ss" or " HH:mm:ss" and ".SSS" optional)
 * that fills the whole text.
 */
public class DateParser {
	private static final String[] PATTERNS = { "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };
	private Calendar calendar;

	public DateParser(String text) {
		for (String pattern : PATTERNS) {
			ParsePosition position = new ParsePosition(0);
			Date date = new SimpleDateFormat(pattern).parse(text, position);
			if (date != null && position.getIndex() == text.length()) {
				calendar = Calendar.getInstance();
				calendar.setTime(date);
				return;
			}
		}
	}

	public boolean isDate() {
		return calendar != null;
	}

	public Calendar getCalendar() {
		return calendar;
	}

	/**
	 * Drops the date read; read it before.
	 */
	public void close() {
		calendar = null;
	}
}
