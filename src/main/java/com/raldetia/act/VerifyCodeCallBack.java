package com.raldetia.act;

/**
 * The answer to an exchange code: valid, or the server's error.
 */
public interface VerifyCodeCallBack
{
	void verifyResult(boolean ok, String error);
}
