// Stand-in for Google Play services' PendingResult: its result is ready when made.
package com.google.android.gms.common.api;

public class PendingResult<R>
{
	R mResult;

	public PendingResult(R result)
	{
		mResult = result;
	}

	public void setResultCallback(ResultCallback<R> callback)
	{
		callback.onResult(mResult);
	}
}
