// Stand-in for Google Play services' API client (sign-in is not rebuilt): connect() signs in with the device's
// Google account, or fails with SIGN_IN_REQUIRED when it has none; it does nothing when already connected.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

public class GoogleApiClient
{
	Context mContext;
	ArrayList<ConnectionCallbacks> mCallbacks = new ArrayList<>();
	ArrayList<OnConnectionFailedListener> mFailedListeners = new ArrayList<>();
	String mAccountName;

	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder
	{
		GoogleApiClient mClient = new GoogleApiClient();

		public Builder(Context context)
		{
			mClient.mContext = context;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			mClient.mCallbacks.add(callbacks);
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			mClient.mFailedListeners.add(listener);
			return this;
		}

		public Builder addApi(Object api)
		{
			// Ignored here; in Play services an added API decides what the client may call.
			return this;
		}

		public Builder addScope(Object scope)
		{
			return this;
		}

		public GoogleApiClient build()
		{
			return mClient;
		}
	}

	/**
	 * Runs synchronously and calls the listeners before it returns, unlike Play services, where
	 * connect returns at once and connects later.
	 */
	public void connect()
	{
		if (isConnected())
			return;
		Account[] accounts = AccountManager.get(mContext).getAccountsByType("com.google");
		if (accounts.length == 0)
		{
			for (OnConnectionFailedListener listener : mFailedListeners)
				listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
			return;
		}
		mAccountName = accounts[0].name;
		for (ConnectionCallbacks callbacks : mCallbacks)
			callbacks.onConnected(null);
	}

	public void disconnect()
	{
		mAccountName = null;
	}

	public boolean isConnected()
	{
		return mAccountName != null;
	}

	public String getAccountName()
	{
		return mAccountName;
	}
}
