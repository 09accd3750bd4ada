// Stand-in for the Play Games API: records submissions on the client, and throws as the service does
// when the client is not signed in.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	private Games() {
	}

	/** Rejects calls from a client that is not signed in. */
	static void check(GoogleApiClient client) {
		if (!client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
	}

	public static final class Leaderboards {
		private Leaderboards() {
		}

		/** Keeps the score when it beats the leaderboard's best. */
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			check(client);
			Long best = client.leaderboards.get(leaderboardId);
			if (best == null || score > best) {
				client.leaderboards.put(leaderboardId, score);
			}
		}

		/** The screen listing all leaderboards. */
		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			check(client);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		private Achievements() {
		}

		/** Adds steps to an incremental achievement. */
		public static void increment(GoogleApiClient client, String id, int steps) {
			check(client);
			Integer old = client.achievementSteps.get(id);
			client.achievementSteps.put(id, (old == null ? 0 : old) + steps);
		}

		/** Unlocks an achievement. */
		public static void unlock(GoogleApiClient client, String id) {
			check(client);
			client.unlockedAchievements.add(id);
		}

		/** The achievements screen. */
		public static Intent getAchievementsIntent(GoogleApiClient client) {
			check(client);
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
