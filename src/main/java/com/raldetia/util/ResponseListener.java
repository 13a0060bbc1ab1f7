package com.raldetia.util;

/**
 * Receives the raw text of a server response.
 */
public interface ResponseListener
{
	void onResponse(String result);
}
