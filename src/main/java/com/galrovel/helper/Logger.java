/*
 * Writes error messages to the Android log under the tag Teeter.
 */
package com.galrovel.helper;

import android.util.Log;

public class Logger
{
	public static void LogError(String msg)
	{
		Log.e("Teeter", msg);
	}
}
