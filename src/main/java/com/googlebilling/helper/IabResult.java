package com.googlebilling.helper;

/** A billing operation's response code and message. */
public class IabResult
{
	int mResponse;
	String mMessage;

	public IabResult(int response, String message)
	{
		mResponse = response;
		mMessage = message;
	}

	public boolean isSuccess()
	{
		return mResponse == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	/** An error: neither a success nor the user's cancel. */
	public boolean isFailure()
	{
		return !isSuccess() && mResponse != IabHelper.BILLING_RESPONSE_RESULT_USER_CANCELED;
	}

	public String toString()
	{
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
