/*
 * Plays levels to their end and checks what the level result stores and shows: per-world points
 * and stars in preferences, totals in play_games, calls on the test API client, the rating prompt
 * and the interstitial ad. Each test method gets a fresh Play, so the game state singleton starts
 * new. completeLevelOne places the player in level 1 and holds the right button until the end line
 * is crossed.
 */
package com.dalnera.levelresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dalnera.Play;
import com.dalnera.scene.GameScene;
import com.dalnera.scene.NextLevelScene;
import com.play365game.aladin.adventure.games.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LevelResultTest
{
	/**
	 * Runs once per test method, because JUnit creates a new instance for each test.
	 */
	final Play play = new Play();

	SharedPreferences prefs(String name)
	{
		return play.activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Walks the player of level 1 to its end. */
	GameScene completeLevelOne()
	{
		GameScene level = play.startLevel(1);
		// Puts the player at x 1500, 96 high; half a second of the right button at speed 200
		// covers about 100 more units, which these tests rely on to reach the end line.
		level.player.b(1500, 96);
		// (220, 80) is where Controls places the right button.
		play.press(220, 80);
		play.idle(0.5);
		play.release(220, 80);
		return level;
	}

	@Test
	public void levelCompleteStoresCountsUpAndAsksForARating()
	{
		// Connected first, so the result reaches the leaderboard map checked below.
		play.game().googleApiClient.connect();
		GameScene level = completeLevelOne();
		// 3 lives x 500 of a highscore of 2000: 2 stars
		assertEquals("1500,2;", prefs("levels").getString("points0", ""));
		assertEquals(1500, prefs("play_games").getInt("totalScoreGP", 0));
		Map<String, Long> boards = play.game().googleApiClient.leaderboards;
		assertEquals(1500L, (long) boards.get(play.activity.getString(R.string.leaderboard_total_score)));
		// No ad is shown at the moment the level completes; the count becomes 1 only after idling
		// 3 seconds.
		assertEquals(0, play.activity.interstitialAd.getShowCount());

		play.idle(3);
		// The score label is compared with its exact tabs and line break.
		assertTrue(Play.texts(level).contains("Score\t\t\t\n1500"));
		assertTrue(Play.texts(level).contains("New highscore!"));
		assertEquals(1, play.activity.interstitialAd.getShowCount());

		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play.idle(0.1);
		assertTrue(prefs("levels").getBoolean("gameRated", false));
		Intent store = shadowOf(play.activity).getNextStartedActivity();
		assertEquals("market://details?id=com.play365game.aladin.adventure.games", store.getDataString());

		// The next button loads levelIndex 2.
		play.touch(540, 80); // next level
		assertEquals(2, play.level().levelIndex);
	}

	@Test
	public void laterAndNeverOnTheRatingPrompt()
	{
		completeLevelOne();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		play.idle(0.1);
		assertTrue(play.game().rateDialogPostponed);
		assertFalse(prefs("levels").contains("gameRated"));
		play.touch(400, 80); // menu
		assertTrue(play.scene() instanceof NextLevelScene);

		ShadowAlertDialog.reset();
		// Clearing the flag by hand lets the prompt appear again on the next completion.
		play.game().rateDialogPostponed = false;
		completeLevelOne();
		// Neutral marks the game as rated without starting the store activity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		play.idle(0.1);
		assertTrue(prefs("levels").getBoolean("gameRated", false));
		assertNull(shadowOf(play.activity).getNextStartedActivity());
		play.touch(600, 80); // replay
		assertEquals(1, play.level().levelIndex);
	}

	@Test
	public void starsOfAFirstResultAndOfABetterOne()
	{
		GameScene level = play.startLevel(1);
		LevelCompleteScene scene = new LevelCompleteScene(play.game().vertexBufferObjectManager);
		// Against a highscore of 2000, 1100 gives 1 star, 1200 gives 2 and 1600 (80%) gives 3;
		// coins 4 + 3 + 0 add up to 7.
		scene.showLevelComplete(level, level.camera, 1, 1100, 2000, 4, 0, 0, 0);
		scene.showLevelComplete(level, level.camera, 2, 1200, 2000, 3, 0, 0, 0);
		scene.showLevelComplete(level, level.camera, 3, 1600, 2000, 0, 0, 0, 0);
		assertEquals("1100,1;1200,2;1600,3;", prefs("levels").getString("points0", ""));
		assertEquals(7, prefs("play_games").getInt("coinsCollectedGP", 0));
		// a better result replaces the entry, with 3 stars from 80% as a first one; a lower one changes nothing
		scene.showLevelComplete(level, level.camera, 1, 1500, 2000, 0, 0, 0, 0);
		scene.showLevelComplete(level, level.camera, 2, 1000, 2000, 0, 0, 0, 0);
		assertEquals("1500,2;1200,2;1600,3;", prefs("levels").getString("points0", ""));
		assertEquals(3, prefs("play_games").getInt("levelsFinishedGP", 0));
		// 1100 + 1200 + 1600 + 1500 + 1000 = 6400, so every result adds to the total, including
		// ones that do not replace an entry, while only 3 distinct levels count as finished.
		assertEquals(6400, prefs("play_games").getInt("totalScoreGP", 0));
	}

	@Test
	public void gameFinishedAfterTheLastBoss()
	{
		play.game().googleApiClient.connect();
		// The coins leaderboard later expects exactly this preset 40.
		prefs("play_games").edit().putInt("coinsCollectedGP", 40).commit();
		// Level 80 lies in world (80 - 1) / 20 = 3, so its entry goes under points3.
		GameScene level = play.startLevel(80);
		level.player.b(6 * 64 + 32, 300); // stomps the enemy of column 6 first
		play.idle(1);
		// 40 * 64 + 32 = 2592 is the centre of column 40.
		level.player.b(40 * 64 + 32, 400); // onto the boss
		// Six seconds lets the boss sequence and the result screen finish.
		play.idle(6);
		// 7000 + 100 + 3 x 500 of a highscore of 18000: 1 star
		assertEquals("8600,1;", prefs("levels").getString("points3", ""));
		assertEquals(1, prefs("play_games").getInt("enemiesKilledGP", 0));
		assertEquals(40L, (long) play.game().googleApiClient.leaderboards.get(
				play.activity.getString(R.string.leaderboard_collected_coins)));
		assertTrue(play.game().googleApiClient.unlockedAchievements.contains(
				play.activity.getString(R.string.achievement_game_finished)));
		assertTrue(play.game().googleApiClient.unlockedAchievements.contains(
				play.activity.getString(R.string.achievement_8th_boss_killed)));
		assertTrue(prefs("levels").contains("bullets"));
		assertTrue(Play.texts(level).contains("Well done"));

		play.touch(540, 80); // next: past the last level, the menu
		assertTrue(play.scene() instanceof NextLevelScene);
		// currentWorld keeps the 3 set when level 80 was loaded, so the menu shows world 3.
		assertEquals(3, play.game().currentWorld);
	}
}
