package com.raldetia.act;

/**
 * The reward of an activity: a prop and its count, or a gift.
 */
public class Reward
{
	public String propid;
	public String propnum;
	public String giftid;
}
