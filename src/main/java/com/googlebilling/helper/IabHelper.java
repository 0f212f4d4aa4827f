/*
 * Wraps the Play Store's in-app billing service for API version 3. startSetup binds to the service
 * and sets the service field once it connects, and the query, consume and purchase calls need that
 * field set. Queries and consumes run on a new thread and post their listener to the main looper.
 * A purchase starts the store's buy screen through an activity, stores the request code and
 * listener, and ends when handleActivityResult gets the matching result. A purchase is kept,
 * whether queried or bought, only if its signature verifies against the Base64 public key given at
 * construction.
 */
package com.googlebilling.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/** Talks to the Play Store's in-app billing service, API version 3, for items of type "inapp". */
public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	/**
	 * Response for errors found here rather than answered by the store, such as a failed remote
	 * call or a refused bind.
	 */
	public static final int IABHELPER_ERROR = -1000;
	static final String ITEM_TYPE_INAPP = "inapp";
	/**
	 * Bundle and Intent key under which the store returns its response code.
	 */
	static final String RESPONSE_CODE = "RESPONSE_CODE";

	/**
	 * The application context, not the one passed in, so holding it does not hold an activity;
	 * binding and package names go through it.
	 */
	Context mContext;
	String mSignatureBase64;
	boolean mDebugLog;
	/**
	 * Null until onServiceConnected and again after a disconnect; queryInventoryAsync,
	 * consumeAsync and launchPurchaseFlow dereference it, so they need a connected setup first.
	 */
	IInAppBillingService mService;
	/**
	 * Main-looper handler through which the background threads deliver listener calls.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Request code of the pending purchase, -1 until launchPurchaseFlow stores one;
	 * handleActivityResult ignores results with any other code.
	 */
	int mRequestCode = -1;
	/**
	 * Listener of the pending purchase, replaced by each launchPurchaseFlow that gets a buy
	 * intent.
	 */
	OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey)
	{
		mContext = ctx.getApplicationContext();
		// Kept as Base64 text and decoded afresh on each verification.
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable)
	{
		mDebugLog = enable;
	}

	void logDebug(String msg)
	{
		if (mDebugLog)
			Log.d("IabHelper", msg);
	}

	public IInAppBillingService getService()
	{
		return mService;
	}

	/**
	 * The listener hears once, either when the service connects, with its isBillingSupported
	 * answer, or at once when the bind is refused; a bind that succeeds but never connects never
	 * calls it.
	 */
	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		ServiceConnection conn = new ServiceConnection()
		{
			public void onServiceConnected(ComponentName name, IBinder service)
			{
				logDebug("Billing service connected.");
				mService = IInAppBillingService.Stub.asInterface(service);
				int response;
				try
				{
					// Only 0 counts as success; any other store code, or IABHELPER_ERROR from a
					// failed remote call, goes to the listener unchanged.
					response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
				} catch (RemoteException e)
				{
					response = IABHELPER_ERROR;
				}
				listener.onIabSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
						? "Setup successful." : "Billing v3 not supported."));
			}

			public void onServiceDisconnected(ComponentName name)
			{
				mService = null;
			}
		};
		// The package makes the intent explicit; the tests register their billing service for this
		// same action and package.
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// A refused bind never reaches onServiceConnected, so the failure is reported here.
		if (!mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE))
		{
			listener.onIabSetupFinished(new IabResult(IABHELPER_ERROR, "Billing service unavailable on device."));
		}
	}

	/** Off the main thread; the listener is called on the main thread, as for consumeAsync. */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener)
	{
		new Thread(() ->
		{
			Inventory inv = new Inventory();
			IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
			// Null asks for the first page; each reply's continuation token asks for the next,
			// until a reply has none.
			String continueToken = null;
			try
			{
				do
				{
					Bundle owned = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, continueToken);
					int response = owned.getInt(RESPONSE_CODE);
					// A bad page ends the loop and replaces the result, but purchases from earlier
					// pages stay in the inventory.
					if (response != BILLING_RESPONSE_RESULT_OK)
					{
						result = new IabResult(response, "Error refreshing inventory.");
						break;
					}
					ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
					ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
					// Data and signature lists pair by index; an entry that fails verification is
					// dropped and the result still reports success.
					for (int i = 0; i < data.size(); i++)
					{
						Purchase purchase = verifiedPurchase(data.get(i), signatures.get(i));
						// Keyed by SKU, so a later purchase of the same SKU replaces an earlier
						// one.
						if (purchase != null)
							inv.mPurchaseMap.put(purchase.mSku, purchase);
					}
					continueToken = owned.getString("INAPP_CONTINUATION_TOKEN");
				} while (continueToken != null);
			} catch (RemoteException e)
			{
				result = new IabResult(IABHELPER_ERROR, "Error refreshing inventory: " + e);
			}
			// A final copy, because the lambda may capture only effectively final locals and
			// result is reassigned above.
			IabResult fResult = result;
			mHandler.post(() -> listener.onQueryInventoryFinished(fResult, inv));
		}).start();
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		new Thread(() ->
		{
			int response;
			try
			{
				response = mService.consumePurchase(3, mContext.getPackageName(), purchase.mToken);
			} catch (RemoteException e)
			{
				response = IABHELPER_ERROR;
			}
			// Success and failure share this message; only the response code, such as 0 or 8,
			// tells them apart.
			IabResult result = new IabResult(response, "Consume of sku " + purchase.mSku);
			mHandler.post(() -> listener.onConsumeFinished(purchase, result));
		}).start();
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
	{
		try
		{
			// The developer payload is always sent empty.
			Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, "");
			int response = buyIntentBundle.getInt(RESPONSE_CODE);
			// A refusal, such as 4 for an SKU the tests' service does not list, reports at once
			// with no purchase and leaves the pending request code and listener as they were.
			if (response != BILLING_RESPONSE_RESULT_OK)
			{
				listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item " + sku), null);
				return;
			}
			PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
			// Stored before the buy screen starts so that handleActivityResult can match the
			// result that comes back to the activity.
			mRequestCode = requestCode;
			mPurchaseListener = listener;
			logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException | RemoteException e)
		{
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_ERROR, "Failed to launch the purchase: " + e), null);
		}
	}

	/** False when the result is not the pending purchase's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != mRequestCode)
			return false;
		// Starts as a failure, so every case not matched below, e.g. RESULT_OK without data, a
		// nonzero RESPONSE_CODE extra or a signature that fails, reports IABHELPER_ERROR.
		IabResult result = new IabResult(IABHELPER_ERROR, "Purchase failed or unverified, result code " + resultCode);
		Purchase purchase = null;
		// A cancel becomes response 1, which isFailure does not count as an error; a missing
		// RESPONSE_CODE extra reads as 0.
		if (resultCode == Activity.RESULT_CANCELED)
			result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled.");
		else if (resultCode == Activity.RESULT_OK && data != null
				&& data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK) == BILLING_RESPONSE_RESULT_OK)
		{
			// The tests' forged payment returns null here and so keeps the failure result.
			purchase = verifiedPurchase(data.getStringExtra("INAPP_PURCHASE_DATA"),
					data.getStringExtra("INAPP_DATA_SIGNATURE"));
			if (purchase != null)
				result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
		}
		mPurchaseListener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	/** The purchase, or null unless signature is its data's SHA1withRSA signature under the public key. */
	Purchase verifiedPurchase(String data, String signature)
	{
		try
		{
			// Any exception gives null too: a malformed key or signature, null data, or purchase
			// JSON that Purchase's constructor cannot parse.
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(Base64.decode(mSignatureBase64, Base64.DEFAULT))));
			// getBytes uses the platform default charset, which on Android is UTF-8.
			sig.update(data.getBytes());
			return sig.verify(Base64.decode(signature, Base64.DEFAULT)) ? new Purchase(data, signature) : null;
		} catch (Exception e)
		{
			return null;
		}
	}
}
