/*
 * Bridges calls from the host plugin to Google Play services: sign-in, a leaderboard and
 * achievements go through one GoogleApiClient, and in-app purchases and price lookups go through
 * IabHelper. All state is static, and onCreate must run first, because it builds the client,
 * starts connecting, fills the key-to-id maps and starts billing setup, and every later method
 * reads those fields. Results go back to the host through U3dPlugin callbacks: the player's score
 * after sign-in, a state code with the product code after a purchase, and a price string after
 * GetOrder. The host activity must forward onStart, onStop and onActivityResult here so that
 * connections and purchase flows complete.
 */
package com.galrovel.helper;

import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.googlebilling.helper.IabHelper;
import com.googlebilling.helper.IabResult;
import com.googlebilling.helper.Inventory;
import com.googlebilling.helper.Purchase;
import com.googlebilling.helper.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Has only static members, so every caller shares one client, one billing helper and one set of
 * maps.
 */
public class Googlebilling
{

	// ============================ BILLING ===========================
	static final String TAG = "MainActivity";
	// The helper object
	static IabHelper mHelper;

	// --------------------------------------------- 成就、排行榜
	// -----------------------------------------------------------------
	private static GoogleApiClient mGoogleApiClient;
	/**
	 * Request codes for the leaderboard and achievement screens; onActivityResult does not branch
	 * on them and hands every result to the billing helper.
	 */
	private final static int REQUEST_LEADERBOARD = 100;
	private final static int REQUEST_ACHIEVEMENTS = 100;
	/**
	 * Request code used when a failed connection launches its resolution activity.
	 */
	protected static final int RC_SIGN_IN = 0;
	private static String mAccountName = "";
	/**
	 * Raw leaderboard score loaded after each connection; it keeps its last value (0 at start)
	 * when no score comes back, and that value is what the login callback sends.
	 */
	public static long mAccountScore = 0;
	// 认证信息
	private static IInAppBillingService billingservice;
	/**
	 * sku_list and price_list are parallel: the price at index i belongs to the SKU at index i,
	 * and GetOrder rebuilds both before each lookup.
	 */
	private static ArrayList<String> sku_list;
	private static ArrayList<String> price_list;
	/**
	 * Starts as the level leaderboard id and is read by OnConnected; showLeaderboards and commit
	 * overwrite it from leaderboard_id, so a key missing from the map leaves it null for later
	 * calls.
	 */
	private static String LEADERBOARD_ID = "CgkI1dTUsrEUEAIQDA";
	private static String ACHIEVEMENT_ID = "CgkI1dTUsrEUEAIQAQ";

	// -----------------------------------------------------------------------------------------------

	// 产品
	public static String[] SKU_STAR = { "teetet_299" };

	/**
	 * Opens the system chooser for a plain-text share of strScore; the chooser gets a null title.
	 */
	public static void showShare(String strScore)
	{
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, strScore);
		U3dPlugin.getActivity().startActivity(Intent.createChooser(share, null));
	}

	/**
	 * The order matters: SetListener creates mGoogleApiClient, which Login reads at once, and
	 * googl_init fills the maps and starts billing. If any step throws, the rest are skipped and
	 * the error is only logged.
	 */
	public static void onCreate()
	{
		try
		{
			SetListener();
			Login();
			googl_init();
		} catch (Exception e)
		{
			Logger.LogError("初始化google 保错：" + e);
		}
	}

	/** 监听谷歌游戏 */
	private static void SetListener()
	{
		// ======================================================
		mGoogleApiClient = new GoogleApiClient.Builder(U3dPlugin.getActivity())
				.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks()
				{
					// Runs after connect() succeeds, whether it was started from Login, onStart or
					// a retry, so the score load and login callback can happen more than once per
					// session.
					@Override
					public void onConnected(Bundle connectionHint)
					{
						Log.e("=========dev_alpha=========", "==================================onConnected");
						OnConnected();
					}

					@Override
					public void onConnectionSuspended(int cause)
					{
						Log.e("=========dev_alpha=========", "==================================onConnectionSuspended  "
								+ cause);
					}
				})
				.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener()
				{
					// A failure with a resolution starts that activity with RC_SIGN_IN, and its
					// outcome comes back through the host activity. If the intent can't be sent,
					// it reconnects. A failure without a resolution is only logged.
					@Override
					public void onConnectionFailed(ConnectionResult connectionResult)
					{
						Log.e("=================dev_alpha onConnectionFailed=================", "onConnectionFailed  "
								+ "getErrorCode:" + connectionResult.getErrorCode());
						if (connectionResult.hasResolution())
						{
							try
							{
								connectionResult.startResolutionForResult(U3dPlugin.getActivity(), RC_SIGN_IN);
							} catch (IntentSender.SendIntentException e)
							{
								// The intent was canceled before it was sent.
								// Retry the connection.
								mGoogleApiClient.connect();
							}
						}
					}

				}).addApi(Plus.API).addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API).addScope(Games.SCOPE_GAMES).build();

	}

	/**
	 * Reads the account name, then asynchronously loads the current player's score for
	 * LEADERBOARD_ID. The callback always calls loginCallback, so the host is notified even when
	 * no score is returned, and then gets the previous mAccountScore.
	 */
	private static void OnConnected()
	{
		mAccountName = Plus.AccountApi.getAccountName(mGoogleApiClient);
		Log.e(" ======= onConnected====== ", "mAccountName :" + mAccountName);

		// 排行榜数据
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, LEADERBOARD_ID, 2, 0).setResultCallback(
				new ResultCallback<Leaderboards.LoadPlayerScoreResult>()
				{
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult result)
					{
						LeaderboardScore playerScore = result.getScore();
						if (playerScore != null)
						{
							Log.i(TAG, "onResult " + playerScore.getDisplayScore() + " rawScore:" + playerScore.getRawScore());
							mAccountScore = playerScore.getRawScore();
						}
						
						loginCallback();
					}
				});
	}
	
	/**
	 * Sends the cached score to the host; it is reached only through OnConnected.
	 */
	protected static void loginCallback() {
		U3dPlugin.Android_LoginCallBack(mAccountScore);
	}

	/**
	 * When already connected it runs OnConnected directly; otherwise the onConnected callback will
	 * run it after connect() succeeds.
	 */
	private static void Login()
	{
		if (mGoogleApiClient.isConnected())
		{
			Log.e("========= Google Play ===========", "================login" + "00000");
			OnConnected();
		} else
		{
			Log.e("========= Google Play ===========", "================login" + "11111");
			mGoogleApiClient.connect();
		}
	}

	/**
	 * Does nothing unless connected. It clears the default account, then disconnects and
	 * reconnects at once, so sign-in starts again without a remembered account.
	 */
	public static void LoginOut()
	{
		Log.e("========= Google Play ===========", "================loginOut" + "0000");
		if (mGoogleApiClient.isConnected())
		{
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			mGoogleApiClient.connect();
			Log.e("========= Google Play ===========", "================loginOut" + "1111");
		}
	}

	// ================ 生命周期 ==========================
	public static void onStart()
	{
		// Connects on every start; onStop disconnects only when a connection exists.
		Log.e("=======  google  =========", "=======  google onStart =========");
		mGoogleApiClient.connect();
	}

	public static void onStop()
	{
		if (mGoogleApiClient.isConnected())
		{
			Log.e("=======  google  =========", "=======  google onStop =========");
			mGoogleApiClient.disconnect();
		}
	}

	// ================ 排行榜 ===========================
	public static void showLeaderboards(String Key)
	{
		// The key is mapped and stored in LEADERBOARD_ID even though the screen shown lists all
		// leaderboards. When not connected it only starts connecting and does not reopen the
		// screen, so the caller has to call again.
		LEADERBOARD_ID = leaderboard_id.get(Key);
		Log.e("============showLeaderboards=================", "===============================LEADERBOARD_ID: "
				+ LEADERBOARD_ID);
		if (mGoogleApiClient.isConnected())
		{
			Log.e("============showLeaderboards=================", "===============================已连接");
			U3dPlugin.getActivity().startActivityForResult(
					Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
		} else
		{
			Log.e("============showLeaderboards=================", "===============================没有连接");
			mGoogleApiClient.connect();
		}
	}

	/**
	 * The score is submitted only while connected; otherwise it is dropped with no retry, though
	 * LEADERBOARD_ID is still updated.
	 */
	public static void commit(String key, long score)
	{
		LEADERBOARD_ID = leaderboard_id.get(key);
		Log.e("============commit=================", "===============================LEADERBOARD_ID: "
				+ LEADERBOARD_ID + "   Score:  " + score);
		if (mGoogleApiClient.isConnected())
		{
			Log.e("============showLeaderboards=================", "===============================已连接");
			Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, score);
		}
	}

	// ================ 成就 ===========================
	public static void ShowAchievementWin()
	{
		// Like showLeaderboards, a disconnected call only starts connecting and shows nothing.
		if (mGoogleApiClient.isConnected())
		{
			U3dPlugin.getActivity().startActivityForResult(
					Games.Achievements.getAchievementsIntent(mGoogleApiClient), REQUEST_ACHIEVEMENTS);
		} else
		{
			Log.e("============dev_beta  解锁成就=================", "===============================没有连接");
			mGoogleApiClient.connect();
		}

	}

	/**
	 * Unlike ShowAchievementWin, a disconnected call only logs and does not try to connect, so the
	 * unlock is lost.
	 */
	public static void UnLockAchievement(String my_achievement_id)
	{
		ACHIEVEMENT_ID = achievement_id.get(my_achievement_id);
		if (!mGoogleApiClient.isConnected())
		{
			Log.e("============dev_beta  解锁成就=================", "===============================没有连接");
		} else
		{
			Log.e("============dev_beta  解锁成就=================", "===============================已连接");
			Games.Achievements.unlock(mGoogleApiClient, ACHIEVEMENT_ID);

		}
	}

	/**
	 * The value string is parsed only while connected, so "3" increments by 3; a non-numeric
	 * string throws NumberFormatException to the caller.
	 */
	public static void IncrementAchievement(String my_incremental_achievment_id, String my_Incrementvalue)
	{
		ACHIEVEMENT_ID = achievement_id.get(my_incremental_achievment_id);
		if (!mGoogleApiClient.isConnected())
		{
			Log.e("============dev_beta  累计解锁增量成就=================", "===============================没有连接");
		} else
		{
			Log.e("============dev_beta  累计解锁增量成就=================", "===============================已连接");
			Games.Achievements.increment(mGoogleApiClient, ACHIEVEMENT_ID, Integer.parseInt(my_Incrementvalue));

		}
	}

	// 排行榜
	public static HashMap<String, String> leaderboard_id;
	/**
	 * These maps, and billingcode, stay null until googl_init runs, so any lookup before onCreate
	 * completes throws NullPointerException.
	 */
	public static HashMap<String, String> achievement_id;

	// 计费程序
	public static HashMap<String, String> billingcode;

	/**
	 * Fills the lookup maps before starting billing, so they are ready even if billing setup
	 * fails. The two checks throw RuntimeException, which onCreate catches, leaving mHelper null,
	 * and later billing calls then fail on it.
	 */
	private static void googl_init()
	{
		// 初始化计费代码
		billingcode = new HashMap<String, String>();
		// Maps the product code the host sends to the store SKU; google_pay looks up this map.
		billingcode.put("com.galrovel.teetet_299", "teetet_299");

		// 初始化排行榜Id
		leaderboard_id = new HashMap<String, String>();
		leaderboard_id.put("leaderboard_level", "CgkI1dTUsrEUEAIQDA");

		achievement_id = new HashMap<String, String>();
		// 累计型成就
		achievement_id.put("achievement_superb", "CgkI1dTUsrEUEAIQAQ");
		achievement_id.put("achievement_skillful", "CgkI1dTUsrEUEAIQAg");
		achievement_id.put("achievement_unparallel", "CgkI1dTUsrEUEAIQAw");
		achievement_id.put("achievement_superior", "CgkI1dTUsrEUEAIQBA");
		achievement_id.put("achievement_master", "CgkI1dTUsrEUEAIQBQ");
		achievement_id.put("achievement_new_try", "CgkI1dTUsrEUEAIQBg");
		achievement_id.put("achievement_cycle", "CgkI1dTUsrEUEAIQBw");
		// 晃动累计型成就
		achievement_id.put("achievement_shaking_expert", "CgkI1dTUsrEUEAIQCA");
		achievement_id.put("achievement_shaking_elite", "CgkI1dTUsrEUEAIQCQ");
		achievement_id.put("achievement_shaking_master", "CgkI1dTUsrEUEAIQCg");
		achievement_id.put("achievement_shaking_god", "CgkI1dTUsrEUEAIQCw");

		// Public key handed to IabHelper for checking purchase signatures.
		String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi8nbplvkRjd0xZaNA7uxzECa74dlYUObVwvI8wXmb5U0TRjhZAU8h6gKhUBIIsqPQpzuLIE7AU6/C20PKvyo9NUXLeVclzCOPTWSKipeQYnpfcS7+KvvHV3rBEBiVC8X9Yl/qJm3UHpRWCPTviob00l/VVjFOb8k9jkbCm6t/PcAxXdSvxlj2eQRqvH1V8rag7tpsTOP3lM6kYWn5aYQaDTxhAprmETwBKxLPSBRppSNdWgN3MT91ZUM+Q+iYLKBS8muaPW7a1mTyLSrwvrJhCxWmyJK/TTEYtYSz0RsPNSmSqLR66Q9wYgzWhjLw+RFLlNYtvDVoTnAzpVHOHg6nQIDAQAB";

		// Sanity checks that the public key and package name were set up
		if (base64EncodedPublicKey.contains("CONSTRUCT_YOUR"))
		{
			throw new RuntimeException("Please put your app's public key in MainActivity.java. See README.");
		}
		if (U3dPlugin.getActivity().getPackageName().startsWith("com.example"))
		{
			throw new RuntimeException("Please change the sample's package name! See README.");
		}

		// Create the helper, passing it our context and the public key to
		// verify signatures with
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(U3dPlugin.getActivity(), base64EncodedPublicKey);

		// enable debug logging (for a production application, you should set
		// this to false).
		mHelper.enableDebugLogging(true);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		// Setup is asynchronous: the inventory query starts only from this listener, and only
		// after a successful setup.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
		{
			public void onIabSetupFinished(IabResult result)
			{
				Log.d(TAG, "Setup finished.");

				// A failed setup returns here without notifying the host, so no leftover purchases
				// are consumed.
				if (!result.isSuccess())
				{
					return;
				}

				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null)
					return;

				if (result.isSuccess())
				{
					Log.e("dev_alpha ", "----------GooglePlay  Googlebilling isSuccess");
				}

				// IAB is fully set up. Now, let's get an inventory of stuff we
				// own.
				Log.d(TAG, "Setup successful. Querying inventory.");
				// Queries owned items so that a purchase left unconsumed, for example after a
				// crash before consumption, is consumed now and can be bought again.
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
		Log.e("dev_alpha ", "---------------------------Init2");
	}

	// Listener that's called when we finish querying the items and
	// subscriptions we
	// own
	static IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
	{
		// A null inventory, from a failed query, is ignored. Otherwise it consumes the first owned
		// SKU in SKU_STAR and returns, so at most one purchase is consumed per query.
		public void onQueryInventoryFinished(IabResult result, Inventory inventory)
		{
			Log.d(TAG, "QueryInventoryFinishedListener!");
			if (inventory == null)
			{
				return;
			}
			for (int i = 0; i < SKU_STAR.length; i++)
			{
				// does the user still own this product? If so, consume it
				Purchase gasPurchase = inventory.getPurchase(SKU_STAR[i]);
				if ((gasPurchase != null) && verifyDeveloperPayload(gasPurchase))
				{
					Log.d(TAG, "We have gas. Consuming it.");
					mHelper.consumeAsync(inventory.getPurchase(SKU_STAR[i]), mConsumeFinishedListener);
					return;
				}
			}

		}
	};

	/**
	 * Only logs the result; the host was already told about a new purchase in
	 * mPurchaseFinishedListener, and leftover purchases are never reported.
	 */
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
	{
		public void onConsumeFinished(Purchase purchase, IabResult result)
		{
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isSuccess())
			{
				Log.d(TAG, "----------Consumption successful. Provisioning.");
			} else
			{
				Log.d(TAG, "----------Consumption no-successful. Provisioning.");
			}

		}
	};

	/**
	 * Gate applied by the inventory listener before it consumes a leftover purchase; the payload
	 * it reads is not used.
	 */
	static boolean verifyDeveloperPayload(Purchase p)
	{
		String payload = p.getDeveloperPayload();

		/*
		 * The developer payload is not verified; every purchase is accepted.
		 */
		return true;
	}

	/**
	 * The host's product code from the latest google_pay call, echoed back in the billing
	 * callback; a second purchase started before the first ends overwrites it.
	 */
	public static String productCode = null;

	/**
	 * Maps the host code to a SKU and starts the purchase UI with request code 10001; the flow
	 * completes only when the host forwards that activity result to onActivityResult. An unmapped
	 * code passes a null SKU on.
	 */
	public static void google_pay(String strPay)
	{
		String strProduct = billingcode.get(strPay);
		Log.e("dev_alpha", "---------Googlebilling.java  google_pay()" + strProduct);
		productCode = strPay;
		mHelper.launchPurchaseFlow(U3dPlugin.getActivity(), strProduct, 10001, mPurchaseFinishedListener);

	}

	private static Handler mHandler = new Handler(Looper.getMainLooper());

	// Callback for when a purchase is finished
	static IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
	{
		// Reports "2" for success, "1" for failure and "0" otherwise. Success is reported before
		// consumption starts, so the host is told even if consumption fails later.
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)
		{
			Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

			// if we were disposed of in the meantime, quit.
			if (mHelper == null)
				return;

			if (result.isSuccess())
			{

				Log.e("dev_alpha", "----------2222222222222222222222222222222222GooglePlay  isSuccess");
				showPayResultOffLine("2", productCode);// 支付成功
				// consume the purchase
				mHelper.consumeAsync(purchase, mConsumeFinishedListener);

			} else if (result.isFailure())
			{
				showPayResultOffLine("1", productCode);// 支付失败
				Log.e("dev_alpha", "----------11111111111111111111111111111111111GooglePlay  isFailure");
			} else
			{
				showPayResultOffLine("0", productCode);// 支付取消
				Log.e("dev_alpha", "----------00000000000000000000000000000000000GooglePlay  NO");
			}
		}

	};

	/**
	 * The host activity must call this for every result. handleActivityResult returns true for the
	 * purchase flow's result, and all other results are only logged; before billing exists it
	 * returns at once.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		if (mHelper == null)
			return;

		// Pass on the activity result to the helper for handling
		if (mHelper.handleActivityResult(requestCode, resultCode, data))
		{
			Log.d(TAG, "onActivityResult handled by IABUtil.");
		}

	}

	/**
	 * Runs only when READ_PHONE_STATE is granted; otherwise the host never gets a price callback.
	 * The blank " " entry is the price reported when the store returns no match.
	 */
	public static void GetOrder()
	{
		if (PackageManager.PERMISSION_GRANTED == U3dPlugin.getActivity().getPackageManager()
				.checkPermission("android.permission.READ_PHONE_STATE", U3dPlugin.getActivity().getPackageName()))
		{
			sku_list = new ArrayList<String>();
			price_list = new ArrayList<String>();
			sku_list.add("teetet_299");

			price_list.add(" ");
			// getPrice makes a blocking remote call to the billing service, so it runs on a new
			// thread instead of the caller's thread.
			new Thread(new Runnable()
			{
				public void run()
				{
					getPrice();
				}
			}).start();
		}
	}

	/**
	 * Asks the billing service, with API version 3 and type "inapp", for the details of one SKU,
	 * copies each returned price into the matching index of price_list, then reports index 0. It
	 * depends on mHelper having finished setup so that getService returns a bound service.
	 */
	private static void getPrice()
	{
		ArrayList<String> skus = new ArrayList<>();
		skus.add("teetet_299");
		billingservice = mHelper.getService();
		Bundle querySkus = new Bundle();
		querySkus.putStringArrayList("ITEM_ID_LIST", skus);

		try
		{
			// For example, if DETAILS_LIST holds one JSON entry whose SKU is "teetet_299", its
			// price replaces the " " at index 0 and that price is sent to the host.
			Bundle skuDetails = billingservice.getSkuDetails(3, U3dPlugin.getActivity().getPackageName(), "inapp",
					querySkus);
			if (!skuDetails.isEmpty())
			{
				ArrayList<String> responseList = skuDetails.getStringArrayList("DETAILS_LIST");
				if (responseList != null)
				{
					for (String thisResponse : responseList)
					{
						try
						{
							SkuDetails details = new SkuDetails(thisResponse);
							for (int i = 0; i < sku_list.size(); i++)
							{
								if (sku_list.get(i).equals(details.getSku()))
								{
									price_list.set(i, details.getPrice());
								}
							}
						} catch (JSONException e)
						{
							e.printStackTrace();
						}
					}
					// This callback runs on the worker thread, not the main thread.
					Log.e("DEV_BETA", "--------getPrice:" + price_list.get(0));
					U3dPlugin.Android_GetBillingOrderCallBack(price_list.get(0));

				} else
				{
					// An empty response or a missing DETAILS_LIST still sends a callback, with the
					// blank placeholder.
					Log.e("DEV_BETA", "--------No NetWork getPrice:" + price_list.get(0));
					U3dPlugin.Android_GetBillingOrderCallBack(price_list.get(0));
				}
			} else
			{
				Log.e("DEV_BETA", "--------No NetWork getPrice:" + price_list.get(0));
				U3dPlugin.Android_GetBillingOrderCallBack(price_list.get(0));
			}
		} catch (RemoteException e)
		{
			// A RemoteException sends no callback, so the host is left waiting for a price.
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the state code and the host's product code to the plugin unchanged.
	 */
	protected static void showPayResultOffLine(String state, String result)
	{
		U3dPlugin.Android_BillingCallBack(state, result);
	}
}
