// Stand-in for Play Games (a game's server is not rebuilt): leaderboards, and achievements whose calls are logged.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.leaderboard.Leaderboards;

public class Games
{
	public static final String API = "Games.API";
	public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";
	public static Leaderboards Leaderboards = new Leaderboards();
	public static Achievements Achievements = new Achievements();

	public static class Achievements
	{
		public void unlock(GoogleApiClient client, String id)
		{
			// Only logs here; Play Games records the unlock for the signed-in player.
			Log.i("Games", "unlock " + id);
		}

		public void increment(GoogleApiClient client, String id, int numSteps)
		{
			Log.i("Games", "increment " + id + " " + numSteps);
		}

		public Intent getAchievementsIntent(GoogleApiClient client)
		{
			Log.i("Games", "getAchievementsIntent");
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
