/*
 * Fills the shared game context when the activity starts, then builds the camera and engine and
 * shows the first scene. Everything region() loads depends on the activity being stored first. The
 * camera takes the context's fixed 1200 by 704 size, and the engine is built around it. The cookie
 * notice and the current world's level choice follow once the engine exists. Ad loading and
 * showing are posted to the UI thread, so other threads may call them.
 */
package com.dalnera;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dalnera.cookiepolicy.CookieConsentDialog;
import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressManager;

/**
 * The launcher: fills the game context, builds engine and camera, shows the cookie notice and the
 * menu.
 */
public class GameActivity extends Activity
{
	public org.andengine.b.a_2 engine;
	public InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GameContext game = GameContext.getInstance();
		// Must come before the region calls below, since region() opens its asset through this
		// activity.
		game.activity = this;
		game.vertexBufferObjectManager = new org.andengine.opengl.d.e();
		game.font = new org.andengine.opengl.a.a();
		game.clickSound = new org.andengine.a.b.a_2();
		game.googleApiClient = new GoogleApiClient(this);
		game.sceneManager = ProgressManager.getInstance();

		// menu regions
		game.playButtonRegion = game.region("play_button", 1);
		game.menuButtonRegion = game.region("menu_button", 1);
		game.achievementsButtonRegion = game.region("achievements_button", 1);
		game.leaderboardButtonRegion = game.region("leaderboard_button", 1);
		game.nextLevelButtonRegion = game.region("next_level_button", 1);
		game.leftButtonRegion = game.region("left_button", 1);
		game.middleButtonRegion = game.region("middle_button", 1);
		game.rightButtonRegion = game.region("right_button", 1);
		game.smallLeftButtonRegion = game.region("small_left_button", 1);
		game.smallRightButtonRegion = game.region("small_right_button", 1);
		game.levelButtonRegion = game.region("level_button", 2);
		game.starRegion = game.region("star", 2);

		// Sized from cameraWidth and cameraHeight, which GameContext fixes at 1200 and 704.
		org.andengine.b.a.b camera = new org.andengine.b.a.b(0, 0, game.cameraWidth, game.cameraHeight);
		engine = new org.andengine.b.a_2(this, camera);
		setContentView(engine.d());

		new CookieConsentDialog(this);
		// The engine must exist by now; loadMenuScene keeps it, and later LoadLevelscene calls
		// reuse that engine.
		ProgressManager.getInstance().loadMenuScene(engine);
		engine.e();

		// Must be assigned before loadAd, whose posted runnable reads this field.
		interstitialAd = new InterstitialAd(this);
		loadAd();
	}

	public void loadAd()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				interstitialAd.loadAd();
			}
		});
	}

	public void showInterstitialAd()
	{
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Does nothing while no ad has loaded, so an early call is simply skipped.
				if(interstitialAd.isLoaded()) interstitialAd.show();
			}
		});
	}
}
