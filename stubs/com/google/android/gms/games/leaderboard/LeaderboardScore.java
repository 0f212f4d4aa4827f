// Stand-in for Play Games' LeaderboardScore: a player's raw score.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore
{
	long mRawScore;

	public LeaderboardScore(long rawScore)
	{
		mRawScore = rawScore;
	}

	public long getRawScore()
	{
		return mRawScore;
	}

	public String getDisplayScore()
	{
		return String.valueOf(mRawScore);
	}
}
