/*
 * Filled by IabHelper's inventory query; getPurchase gives null for an SKU it holds no purchase
 * of.
 */
package com.googlebilling.helper;

import java.util.HashMap;

/** The owned purchases, by SKU. */
public class Inventory
{
	HashMap<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku)
	{
		return mPurchaseMap.get(sku);
	}
}
