/*
 * Hosts the game as a Unity activity and passes its create, start, stop and activity-result events
 * to Googlebilling's static handlers, each only after the framework's own handling of that event
 * has run.
 */
package com.galrovel.Teeter;

import android.content.Intent;
import android.os.Bundle;

import com.galrovel.helper.Googlebilling;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Googlebilling.onCreate();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		Googlebilling.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		Googlebilling.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Results of the purchase flow's buy screen arrive here, and the tests pass their cancels
		// and payments in through this call.
		Googlebilling.onActivityResult(requestCode, resultCode, data);
	}
}
