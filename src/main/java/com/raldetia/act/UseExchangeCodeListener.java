/*
 * Parses the server reply to an exchange-code request and reports the verdict to a
 * VerifyCodeCallBack.
 */
package com.raldetia.act;

import com.raldetia.util.ResponseListener;
import com.raldetia.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UseExchangeCodeListener implements ResponseListener
{
	private final VerifyCodeCallBack callback;

	UseExchangeCodeListener(VerifyCodeCallBack callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onResponse(String result)
	{
		// With no callback or an empty reply, nothing is parsed or reported.
		if (callback == null || StringUtil.isEmpty(result))
		{
			return;
		}

		try
		{
			JSONObject jsonObject = new JSONObject(result);
			JSONObject useExchangeCodeRes = jsonObject.optJSONObject("useExchangeCodeRes");
			// Only a reply holding a useExchangeCodeRes object is reported. Code 1 means accepted,
			// 0 means rejected with the server's error text, and any other code reports nothing.
			if (useExchangeCodeRes != null)
			{
				int code = useExchangeCodeRes.optInt("code");
				if (code == 1)
				{
					callback.verifyResult(true, "");
				} else if (code == 0)
				{
					String error = useExchangeCodeRes.optString("error");
					if (error == null)
					{
						error = "unknow";
					}
					callback.verifyResult(false, error);
				}
			}

		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
}
