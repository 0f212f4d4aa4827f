// Stand-in for the Play Store's billing service (billing is not rebuilt). It answers unpaid: billing supported,
// SKU details and a buy screen for the SKUs in the price list it is made with, nothing owned.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InAppBillingService extends IInAppBillingService.Stub
{
	Context mContext;
	HashMap<String, String> mPrices;

	public InAppBillingService(Context context, Map<String, String> prices)
	{
		mContext = context;
		mPrices = new HashMap<String, String>(prices);
	}

	static Bundle response(int code)
	{
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", code);
		return bundle;
	}

	public int isBillingSupported(int apiVersion, String packageName, String type)
	{
		// Always 0 here, whatever version or type, unlike the store, which answers per argument.
		return 0;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
	{
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST"))
			if (mPrices.containsKey(sku))
				details.add("{\"productId\":" + JSONObject.quote(sku) + ",\"type\":\"inapp\",\"price\":"
						+ JSONObject.quote(mPrices.get(sku)) + "}");
		Bundle bundle = response(0);
		bundle.putStringArrayList("DETAILS_LIST", details);
		return bundle;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
	{
		if (!mPrices.containsKey(sku))
			return response(4); // ITEM_UNAVAILABLE
		Bundle bundle = response(0);
		bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(mContext, 0,
				new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), PendingIntent.FLAG_IMMUTABLE));
		return bundle;
	}

	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
	{
		// Ignores the continuation token and lists nothing owned, unlike the store, which lists
		// the user's purchases.
		Bundle bundle = response(0);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return bundle;
	}

	public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
	{
		return 8; // ITEM_NOT_OWNED
	}
}
