package com.raldetia.pay;

/**
 * A span of the day, in minutes since midnight.
 */
public class TimeLimit
{
	public int from;
	public int to;

	public TimeLimit(int from, int to)
	{
		this.from = from;
		this.to = to;
	}
}
