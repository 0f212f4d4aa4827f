/*
 * Parses an SKU's JSON into its product id and price; missing keys give empty strings, and
 * malformed JSON throws JSONException.
 */
package com.googlebilling.helper;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
	String mSku, mPrice;

	public SkuDetails(String jsonSkuDetails) throws JSONException
	{
		JSONObject o = new JSONObject(jsonSkuDetails);
		mSku = o.optString("productId");
		mPrice = o.optString("price");
	}

	public String getSku()
	{
		return mSku;
	}

	public String getPrice()
	{
		return mPrice;
	}
}
