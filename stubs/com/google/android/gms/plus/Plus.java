// Stand-in for Google+ sign-in (sign-in is not rebuilt): the account is the one GoogleApiClient signed in with.
package com.google.android.gms.plus;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public class Plus
{
	public static final String API = "Plus.API";
	public static final String SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
	public static final AccountApi AccountApi = new AccountApi();

	public static class AccountApi
	{
		public String getAccountName(GoogleApiClient client)
		{
			return client.getAccountName();
		}

		public void clearDefaultAccount(GoogleApiClient client)
		{
			Log.i("Plus", "clearDefaultAccount");
		}
	}
}
