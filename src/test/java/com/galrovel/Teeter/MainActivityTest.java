/*
 * Robolectric tests that run MainActivity through its lifecycle against local Play services, Play
 * Games and billing classes, and check what reaches the game by searching the log lines of
 * UnitySendMessage calls. Each test builds its host with start, which can add a Google account
 * holding a best score of 900 and registers a billing service that lists the given prices, then
 * creates and starts the activity. Results from background threads are awaited by polling the log
 * while idling the main looper.
 */
package com.galrovel.Teeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.galrovel.helper.Googlebilling;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;

import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The action the billing code binds to; tests either register a service for it or make it
	 * unbindable.
	 */
	static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
	ActivityController<MainActivity> controller;
	MainActivity activity;

	/** The host's part (a Google account whose best score is 900, the store's billing service), then the start. */
	void start(boolean account, Map<String, String> prices)
	{
		Application app = RuntimeEnvironment.getApplication();
		// Leaderboards is a static field, so it is replaced to keep best scores from earlier tests
		// out.
		Games.Leaderboards = new Leaderboards();
		if (account)
		{
			shadowOf(AccountManager.get(app)).addAccount(new Account("player@example.com", "com.google"));
			// Scores are kept by account name, so the score is submitted through a client
			// connected with the same account the activity will sign in with.
			GoogleApiClient client = new GoogleApiClient.Builder(app).build();
			client.connect();
			Games.Leaderboards.submitScore(client, "CgkI1dTUsrEUEAIQDA", 900);
		}
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BIND).setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "InAppBillingService"), new InAppBillingService(app, prices));
		// setup() creates, starts and resumes the activity, which runs Googlebilling's onCreate
		// and onStart.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	void start()
	{
		// The key is the product name without the com.galrovel. prefix that tests pass to
		// google_pay, since only listed keys get a buy intent.
		start(true, Map.of("teetet_299", "HK$23.00"));
	}

	/** Whether a log line holds text, waiting for what background threads post. */
	static boolean logged(String text)
	{
		// Up to 200 polls 10 ms apart, about 2 s in all, each first running what was posted to the
		// main looper, so a false answer costs the full wait.
		for (int i = 0; i < 200; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text)))
				return true;
			LockSupport.parkNanos(10000000);
		}
		return false;
	}

	@Test
	public void startSignsInSetsUpBillingAndQueriesInventory()
	{
		start();
		assertEquals(900, Googlebilling.mAccountScore);
		assertTrue(logged("Setup finished."));
		assertTrue(logged("U3dPlugin.Android_LoginCallBack(900)"));
		assertTrue(logged("QueryInventoryFinishedListener!"));
		// Nothing is owned, so this line must not appear.
		assertFalse(logged("We have gas"));
	}

	@Test
	public void withoutAccountSignInFailsQuietly()
	{
		start(false, Map.of());
		// 4 is SIGN_IN_REQUIRED, the error connect reports when the device has no Google account.
		assertTrue(logged("getErrorCode:4"));
		assertFalse(logged("Android_LoginCallBack"));
	}

	@Test
	public void billingServiceUnboundFailsSetupWithoutInventory()
	{
		// With binding refused, startSetup reports its failure at once and no inventory query
		// follows.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(BIND);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(logged("Setup finished."));
		assertFalse(logged("Querying inventory"));
	}

	@Test
	public void commitIsLoadedAtNextSignIn()
	{
		start();
		// The test expects the committed 1200, above 900, to be the score read at the next
		// sign-in.
		Googlebilling.commit("leaderboard_level", 1200);
		Googlebilling.LoginOut();
		assertEquals(1200, Googlebilling.mAccountScore);
		assertTrue(logged("Android_LoginCallBack(1200)"));
	}

	@Test
	public void screensStartWhenConnectedElseReconnect()
	{
		start();
		Googlebilling.showLeaderboards("leaderboard_level");
		assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getAction().endsWith("VIEW_LEADERBOARDS"));
		Googlebilling.ShowAchievementWin();
		assertTrue(shadowOf(activity).getNextStartedActivityForResult().intent.getAction().endsWith("VIEW_ACHIEVEMENTS"));
		// Once stopped, a screen request starts no activity and instead reconnects, which sends
		// the login callback again.
		controller.stop();
		// Cleared so that only a login callback sent after the stop can match.
		ShadowLog.clear();
		Googlebilling.ShowAchievementWin();
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(logged("Android_LoginCallBack(900)"));
	}

	@Test
	public void achievementsAreSentOnlyWhenConnected()
	{
		start();
		Googlebilling.UnLockAchievement("achievement_superb");
		Googlebilling.IncrementAchievement("achievement_cycle", "3");
		assertTrue(logged("unlock CgkI1dTUsrEUEAIQAQ"));
		assertTrue(logged("increment CgkI1dTUsrEUEAIQBw 3"));
		controller.stop();
		// While stopped, the unlock must not reach Games; after the restart the same unlock must.
		Googlebilling.UnLockAchievement("achievement_master");
		assertFalse(logged("CgkI1dTUsrEUEAIQBQ"));
		controller.restart();
		Googlebilling.UnLockAchievement("achievement_master");
		assertTrue(logged("CgkI1dTUsrEUEAIQBQ"));
	}

	@Test
	public void showShareStartsChooserWithScore()
	{
		start();
		Googlebilling.showShare("1200");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The score text must arrive as the text of an ACTION_SEND wrapped in a chooser.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("1200", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unpaidPurchaseReachesGameAsCancel()
	{
		start();
		Googlebilling.google_pay("com.galrovel.teetet_299");
		// 10001 is the request code the buy screen must be started with.
		assertEquals(10001, shadowOf(activity).getLastIntentSenderRequest().requestCode);
		// A cancel reaches the game as state 0 with the full product code.
		activity.onActivityResult(10001, Activity.RESULT_CANCELED, null);
		assertTrue(logged("Android_BillingCallBack(0,com.galrovel.teetet_299)"));
	}

	@Test
	public void unknownProductOrForgedPaymentFails()
	{
		start();
		Googlebilling.google_pay("com.galrovel.unknown");
		// The service refuses an unlisted product with code 4, which reaches the game as state 1.
		assertTrue(logged("Android_BillingCallBack(1,com.galrovel.unknown)"));
		Googlebilling.google_pay("com.galrovel.teetet_299");
		// Paid in form, but the signature does not verify against the app's key, so the game gets
		// state 1.
		activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"teetet_299\",\"purchaseToken\":\"t\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "Zm9yZ2Vk"));
		assertTrue(logged("Android_BillingCallBack(1,com.galrovel.teetet_299)"));
	}

	@Test
	public void getOrderSendsListedPriceElseBlank()
	{
		start();
		Googlebilling.GetOrder();
		assertTrue(logged("Android_GetBillingOrderCallBack(HK$23.00)"));
		// With an empty price list, the game receives a single space as the price.
		start(false, Map.of());
		Googlebilling.GetOrder();
		assertTrue(logged("Android_GetBillingOrderCallBack( )"));
	}
}
