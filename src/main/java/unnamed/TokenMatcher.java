package unnamed;

/**
 * Parser options a lexer is asked about through Parser.matches.
 */
public enum TokenMatcher {
	/** A string that reads as an ISO-8601 date becomes a Date. */
	AllowISO8601DateFormat,
	/** Runs of ',' in an array are skipped. */
	AllowArbitraryCommas
}
