package com.raldetia.pay;

/**
 * A pay SDK by name ("mm", "gd", "lt", "dx", "mango", or "$choice"/"$off"), with the value the
 * sdk config gives it.
 */
public class PayType
{
	public String name;
	public String value;

	public PayType()
	{
	}

	public PayType(String name)
	{
		this.name = name;
	}
}
