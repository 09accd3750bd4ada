// Stand-in for the ad SDK's interstitial: no network and nothing drawn; it loads at once and counts
// the times it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private boolean loaded;
	private int shows;

	/** An interstitial that is not loaded yet. */
	public InterstitialAd(Context context) {
	}

	/** Loads an ad. */
	public void loadAd() {
		loaded = true;
	}

	/** Whether an ad is loaded and not shown yet. */
	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad; it must be loaded again before the next show. */
	public void show() {
		if (loaded) {
			shows++;
			loaded = false;
		}
	}

	/** How many ads were shown. */
	public int getShowCount() {
		return shows;
	}
}
