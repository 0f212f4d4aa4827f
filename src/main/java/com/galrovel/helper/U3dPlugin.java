/*
 * Reports billing, price and sign-in results to the Unity game by messaging the game object
 * U3dPlugin, and gives Java code the activity that Unity runs in.
 */
package com.galrovel.helper;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class U3dPlugin
{
	/** The game object whose scripts receive the plug-in's callbacks. */
	static final String GAME_OBJECT = "U3dPlugin";

	public static Activity getActivity()
	{
		return UnityPlayer.currentActivity;
	}

	public static void Android_BillingCallBack(String state, String productCode)
	{
		// The game gets state and product code as one comma-joined string, e.g.
		// "0,com.galrovel.teetet_299" for a cancel in the tests.
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "Android_BillingCallBack", state + "," + productCode);
	}

	public static void Android_GetBillingOrderCallBack(String price)
	{
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "Android_GetBillingOrderCallBack", price);
	}

	public static void Android_LoginCallBack(long score)
	{
		UnityPlayer.UnitySendMessage(GAME_OBJECT, "Android_LoginCallBack", String.valueOf(score));
	}
}
