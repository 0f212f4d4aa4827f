/*
 * Parses a purchase's JSON for SKU, token and developer payload and keeps the raw text; the
 * signature argument is not stored.
 */
package com.googlebilling.helper;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
	String mOriginalJson, mSku, mToken, mDeveloperPayload;

	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException
	{
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mOriginalJson = jsonPurchaseInfo;
		mSku = o.optString("productId");
		// Reads "token", else "purchaseToken"; missing keys give empty strings, not null.
		mToken = o.optString("token", o.optString("purchaseToken"));
		mDeveloperPayload = o.optString("developerPayload");
	}

	public String getDeveloperPayload()
	{
		return mDeveloperPayload;
	}

	public String toString()
	{
		return "PurchaseInfo:" + mOriginalJson;
	}
}
