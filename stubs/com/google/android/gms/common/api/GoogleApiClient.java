// Stand-in for the Play services client: signs in at once on connect() and keeps, in place of the
// Play Games service, each leaderboard's best score, each achievement's steps and the unlocked set.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
	private boolean connected;
	/** Best score submitted to each leaderboard id. */
	public final Map<String, Long> leaderboards = new HashMap<String, Long>();
	/** Steps incremented on each achievement id. */
	public final Map<String, Integer> achievementSteps = new HashMap<String, Integer>();
	/** Achievement ids unlocked. */
	public final Set<String> unlockedAchievements = new HashSet<String>();

	/** A client that is not signed in yet. */
	public GoogleApiClient(Context context) {
	}

	/** Whether the player is signed in. */
	public boolean isConnected() {
		return connected;
	}

	/** Signs the player in. */
	public void connect() {
		connected = true;
	}
}
