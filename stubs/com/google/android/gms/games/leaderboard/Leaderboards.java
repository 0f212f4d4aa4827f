// Stand-in for Play Games' leaderboards (a game's server is not rebuilt): keeps each player's best score per
// leaderboard in memory and logs each call.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.HashMap;

public class Leaderboards
{
	HashMap<String, Long> mBestScores = new HashMap<>();

	public interface LoadPlayerScoreResult
	{
		LeaderboardScore getScore();
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score)
	{
		Log.i("Games", "submitScore " + leaderboardId + " " + score);
		mBestScores.merge(client.getAccountName() + "/" + leaderboardId, score, Math::max);
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client,
			String leaderboardId, int span, int leaderboardCollection)
	{
		Log.i("Games", "loadCurrentPlayerLeaderboardScore " + leaderboardId);
		// Ignores span and collection, unlike Play Games, which keeps scores per time span and
		// collection.
		final Long best = mBestScores.get(client.getAccountName() + "/" + leaderboardId);
		return new PendingResult<LoadPlayerScoreResult>(() -> best == null ? null : new LeaderboardScore(best));
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client)
	{
		Log.i("Games", "getAllLeaderboardsIntent");
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
	}
}
