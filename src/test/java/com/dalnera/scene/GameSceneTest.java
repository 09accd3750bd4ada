/*
 * Robolectric tests of a running level, driven through the Play harness by touches, held presses
 * and idle time against level 1's fixed layout. They cover the start countdown and the time limit,
 * hidden item blocks and their rewards, and stomping enemies and bosses. They also cover touching
 * enemies from the side, achievements and stored unlocks once the client is connected, and the
 * results of checkPlayerCollision. jumpInto is the step the block tests share: set the player
 * under a column, tap jump, then wait 1.5 s.
 */
package com.dalnera.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.dalnera.Play;
import com.play365game.aladin.adventure.games.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GameSceneTest
{
	// level 1: c..s..e..d..e..m..b..o..|
	final Play play = new Play();

	@Test
	public void countDownHoldsTheLevelStillThenPlayBegins()
	{
		play.touch(300, 547); // level 1 on the menu
		GameScene level = play.level();
		assertTrue(Play.texts(level.k()).contains("Ready 3"));
		play.press(220, 80); // right, held
		// Waiting 1.05 s rather than 1 s keeps this and each later check 0.05 s past a whole
		// second, so no check lands right on a step of the countdown.
		play.idle(1.05);
		assertTrue(Play.texts(level.k()).contains("Ready 2"));
		play.idle(1);
		assertTrue(Play.texts(level.k()).contains("Ready 1"));
		// Right is held, yet x stays at 32: the countdown keeps the player still.
		assertEquals(32, level.player.z(), 0);
		assertEquals("Time\n105", level.timeText.S());

		play.idle(1);
		assertNull(level.k());
		assertEquals(105, level.timeLeft);
		play.idle(0.5);
		assertTrue(level.player.z() > 32);
		play.release(220, 80);
		play.idle(2);
		assertEquals("Time\n104", level.timeText.S());
	}

	@Test
	public void timeRunsOutWithOneHurryWarning()
	{
		GameScene level = play.startLevel(1);
		play.idle(56.5);
		assertEquals("Time\n50", level.timeText.S());
		assertTrue(Play.texts(level.hud).contains("Hurry up!"));
		assertEquals(1, level.gameContext.hurryUpSound.a());

		// Another 60 s outlasts the 50 left, so time runs out, and the hurry text is still there
		// once, not once for every frame after it fell due.
		play.idle(60);
		assertTrue(level.k() instanceof GameOverScene);
		assertTrue(Play.texts(level.k()).contains("Time is up!"));
		assertEquals(1, Collections.frequency(Play.texts(level.hud), "Hurry up!"));
		assertEquals(1, level.gameContext.hurryUpSound.a());
		// game over once: one ad shown
		assertEquals(1, play.activity.interstitialAd.getShowCount());
	}

	/** Stands the player under column n and lets it jump into the block there. */
	void jumpInto(GameScene level, int column)
	{
		// The x value is column*64+32, the middle of that column, at the same y of 96 that
		// gameOver uses.
		level.player.b(column * 64 + 32, 96);
		play.touch(1120, 80);
		play.idle(1.5);
	}

	@Test
	public void jumpingIntoAHiddenCoinBlockShowsItAndGivesACoin()
	{
		GameScene level = play.startLevel(1);
		ItemBlock block = (ItemBlock) level.blocks.get(0);
		assertFalse(block.G());
		play.touch(1120, 80); // jump where the player stands
		play.idle(1.5);
		assertTrue(block.G());
		assertEquals(1, block.aM);
		assertEquals(1, level.coins);
		assertEquals("Coins\n1", level.coinText.S());
		assertEquals(50, level.points);
		assertEquals(1, level.hiddenBlocks);
		// One block object fills two cells of blockGrid.
		assertSame(block, level.blockGrid[8][0]);
		assertSame(block, level.blockGrid[9][1]);

		// a block gives once
		jumpInto(level, 0);
		assertEquals(1, level.coins);
		assertEquals(1, level.hiddenBlocks);
		// not signed in: no achievement, nothing stored
		assertTrue(level.gameContext.googleApiClient.unlockedAchievements.isEmpty());
		assertFalse(level.preferences.contains("hiddenFound"));
	}

	@Test
	public void eachItemKindOfTheHiddenBlocks()
	{
		GameScene level = play.startLevel(1);
		// Connecting first lets the first hidden block unlock its achievement and store
		// hiddenFound.
		level.gameContext.googleApiClient.connect();
		jumpInto(level, 3); // star
		assertEquals(4, level.player.lives);
		jumpInto(level, 9); // diamond
		assertEquals(1000, level.points);
		jumpInto(level, 15); // mushroom at power level 0
		assertEquals(1, level.player.powerLevel);
		jumpInto(level, 18); // balloon, arriving in 2 s
		jumpInto(level, 21); // empty
		// Points rise from 1000 after the diamond to 1500 after all five blocks, and none of them
		// gave a coin.
		assertEquals(1500, level.points);
		assertEquals(5, level.hiddenBlocks);
		assertEquals(0, level.coins);
		assertTrue(level.gameContext.googleApiClient.unlockedAchievements
				.contains(play.activity.getString(R.string.achievement_first_hidden_block_found)));
		assertTrue(level.preferences.getBoolean("hiddenFound", false));

		GameScene next = play.startLevel(4); // ...m... first: big mushroom once powered
		next.player.powerLevel = 1;
		jumpInto(next, 3);
		// The level-1 mushroom took power 0 to 1; this one takes 1 to 2.
		assertEquals(2, next.player.powerLevel);
	}

	@Test
	public void stompedEnemyDiesAndOneTouchedFromTheSideEndsTheGame()
	{
		GameScene level = play.startLevel(1);
		// The x value 6*64+32 = 416 lies above the enemy, and y 300 is high enough to land on it
		// from above.
		level.player.b(6 * 64 + 32, 300); // falls onto the enemy of column 6
		play.idle(1);
		assertFalse(level.enemies.get(0).G());
		assertEquals(1, level.enemiesKilled);
		assertEquals(100, level.points);
		assertNull(level.k());

		level.player.b(11 * 64 + 32, 96);
		play.press(220, 80); // walk right into the enemy of column 12
		play.idle(1);
		assertTrue(level.player.dead);
		assertTrue(Play.texts(level.k()).contains("Game over"));
		// Dying by a side touch adds no kill.
		assertEquals(1, level.enemiesKilled);
	}

	@Test
	public void bossTakesThreeStompsThenTheLevelIsFinished()
	{
		GameScene level = play.startLevel(10); // boss 1 at column 28
		level.gameContext.googleApiClient.connect();
		BossKillSequence boss = (BossKillSequence) level.boss;
		// The x value 28*64+32 = 1824 lies above the boss, and 0.6 s is enough for the first of
		// three stomps.
		level.player.b(28 * 64 + 32, 400);
		play.idle(0.6);
		assertEquals(2, boss.hitsLeft);
		assertTrue(boss.aF); // the shock
		play.idle(5);
		assertEquals(0, boss.hitsLeft);
		assertEquals(0, boss.aM);
		assertTrue(level.bossDefeated);
		assertTrue(Play.texts(level).contains("Well done"));
		// Three hits at 500 each plus 7000 gives 8500.
		assertEquals(7000 + 3 * 500, level.points);
		assertTrue(level.preferences.getBoolean("world_unlocked1", false));
		assertTrue(level.gameContext.googleApiClient.unlockedAchievements.containsAll(Arrays.asList(
				play.activity.getString(R.string.achievement_world_2_unlocked),
				play.activity.getString(R.string.achievement_1st_boss_killed))));
	}

	@Test
	public void bossesPastTheFourthWorldStillUnlockTheirAchievement()
	{
		GameScene level = play.startLevel(70);
		level.gameContext.googleApiClient.connect();
		level.player.b(level.boss.z(), 400);
		play.idle(6);
		// Comparing with a one-element set proves no other achievement was unlocked, not even one
		// for the world this boss opens.
		assertEquals(Collections.singleton(play.activity.getString(R.string.achievement_7th_boss_killed)),
				level.gameContext.googleApiClient.unlockedAchievements);
		assertTrue(level.preferences.getBoolean("world_unlocked4", false));
	}

	@Test
	public void collisionResults()
	{
		GameScene level = play.startLevel(1);
		com.dalnera.object.physics.PhysicsSprite enemy = level.enemies.get(0);
		assertEquals(GameScene.CollisionResult.MOVE, level.checkPlayerCollision(level.player, enemy, false, false));
		// The player is set just above the enemy and falling at 100 per second.
		level.player.b(enemy.z(), enemy.A() + 40);
		level.player.body.setLinearVelocity(0, -100);
		assertEquals(GameScene.CollisionResult.NONE, level.checkPlayerCollision(level.player, enemy, true, false));
		assertEquals(1, enemy.hitsLeft);
		assertEquals(GameScene.CollisionResult.JUMP_SMALL, level.checkPlayerCollision(level.player, enemy, false, false));
		assertEquals(450, level.player.body.getLinearVelocity().y, 0);
		assertFalse(level.levelFinished);
	}
}
