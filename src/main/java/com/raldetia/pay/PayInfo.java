package com.raldetia.pay;

/**
 * One pay point for one pay SDK: the SDK's code and price, the pay point's name and memo.
 */
public class PayInfo
{
	public String code;
	public String price;
	public String name;
	public String content;
}
