package com.raldetia.pay;

/**
 * "gd" names a billing SDK the game does not hold: every order fails, as in DefaultPay.
 */
public class GdPay extends DefaultPay
{
}
