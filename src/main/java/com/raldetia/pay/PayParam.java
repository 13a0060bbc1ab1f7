package com.raldetia.pay;

/**
 * The app's id and key at a pay SDK.
 */
public class PayParam
{
	public String appId;
	public String appKey;
}
