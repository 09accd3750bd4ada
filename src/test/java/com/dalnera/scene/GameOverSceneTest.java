/*
 * Robolectric tests of what follows a lost level, each driving a fresh Play harness by screen
 * touches, held presses and idle time. gameOver(n) brings level n to its game-over scene. The
 * tests then check the play-again, menu, sign-in, achievements and leaderboards buttons. They also
 * check how results stored in the "levels" preferences decide which worlds and levels the level
 * choice opens.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.dalnera.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GameOverSceneTest
{
	final Play play = new Play();

	/** Level n's player walks into the enemy of column 6. */
	GameScene gameOver(int n)
	{
		GameScene level = play.startLevel(n);
		// The x value is 5*64+32 = 352, the middle of column 5, one column left of the enemy.
		level.player.b(5 * 64 + 32, 96);
		play.press(220, 80);
		play.idle(0.5);
		play.release(220, 80);
		assertTrue(level.k() instanceof GameOverScene);
		return level;
	}

	@Test
	public void playAgainAndTheSignInButtons()
	{
		GameScene level = gameOver(1);
		assertEquals(1, play.activity.interstitialAd.getShowCount());
		assertTrue(play.activity.interstitialAd.isLoaded());

		ShadowActivity activity = shadowOf(play.activity);
		play.touch(480, 602); // achievements, signed out: signs in
		assertTrue(play.game().googleApiClient.isConnected());
		assertNull(activity.getNextStartedActivityForResult());
		play.touch(480, 602);
		assertEquals(1234567, activity.getNextStartedActivityForResult().requestCode);
		play.touch(600, 602); // leaderboards
		assertEquals(123456, activity.getNextStartedActivityForResult().requestCode);

		play.touch(480, 102); // play
		// Play again builds a new GameScene for the same level index rather than reusing the lost
		// one.
		assertNotSame(level, play.level());
		assertEquals(1, play.level().levelIndex);
		assertTrue(play.game().inGame);
	}

	@Test
	public void menuLeadsToTheLevelChoiceOfTheLevelsWorld()
	{
		gameOver(21);
		play.touch(720, 102); // menu
		assertTrue(play.scene() instanceof NextLevelScene);
		assertFalse(play.game().inGame);
		assertNull(play.game().playerRegion);
		// Level 21 lies in world 1, so the menu opens that world's level choice and leaves the
		// game out of play.
		assertEquals(1, play.game().currentWorld);
	}

	@Test
	public void levelChoiceOpensOnlyOpenLevels()
	{
		play.touch(450, 547); // level 2, locked
		assertTrue(play.scene() instanceof NextLevelScene);
		play.touch(300, 547); // level 1
		assertEquals(1, play.level().levelIndex);

		// from the game-over screen's Next, after one result
		play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().putString("points0", "900,1;").commit();
		gameOver(1);
		play.touch(720, 602);
		play.touch(600, 547); // level 3, locked
		assertTrue(play.level().k().k() instanceof NextLevelScene);
		play.touch(450, 547);
		assertEquals(2, play.level().levelIndex);
	}

	@Test
	public void worldsAndLevelsOpenWithStoredResults()
	{
		play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit()
				.putString("points1", "900,1;800,1;").commit();
		play.game().currentWorld = 1;
		// The menu is rebuilt so it reads the edited preferences; stored results alone still leave
		// world 1 closed.
		com.dalnera.manager.ProgressManager.getInstance().loadMenuScene(play.activity.engine);
		play.touch(300, 547);
		assertTrue(play.scene() instanceof NextLevelScene); // world 1 is still locked

		play.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit()
				.putBoolean("world_unlocked1", true).commit();
		com.dalnera.manager.ProgressManager.getInstance().loadMenuScene(play.activity.engine);
		play.touch(900, 547); // level 5: two results stored, so 1 to 3 only
		assertTrue(play.scene() instanceof NextLevelScene);
		play.touch(600, 547);
		// The third entry of world 1 is index 23, so world 1's levels start at 21, matching level
		// 21's world in the test above.
		assertEquals(23, play.level().levelIndex);
	}
}
