// Stand-in for Google Play services' ConnectionResult (sign-in is not rebuilt): an error code, never a resolution.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.IntentSender;

public class ConnectionResult
{
	public static final int SIGN_IN_REQUIRED = 4;
	int mErrorCode;

	public ConnectionResult(int errorCode)
	{
		mErrorCode = errorCode;
	}

	public int getErrorCode()
	{
		return mErrorCode;
	}

	public boolean hasResolution()
	{
		return false;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		throw new IntentSender.SendIntentException("no resolution");
	}
}
