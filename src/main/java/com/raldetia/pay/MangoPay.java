package com.raldetia.pay;

/**
 * "mango" names a billing SDK the game does not hold: every order fails, as in DefaultPay.
 */
public class MangoPay extends DefaultPay
{
}
