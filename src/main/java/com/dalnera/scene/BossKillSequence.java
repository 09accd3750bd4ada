/*
 * Boss sprite whose update hands the player's collision result back to the scene each frame and
 * kills any active enemy it touches. onLevelComplete ends the level: it marks the boss defeated,
 * unlocks the next world in the "levels" preferences and, when the Google Play Games client is
 * connected, unlocks achievements. It then adds score and a per-life bonus and passes the totals
 * to a level-finished scene. Boss number 8 also unlocks the game-finished achievement and builds
 * its own LevelFinishedScene instead of reusing the scene's.
 */
package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.GameActivity;
import com.dalnera.manager.GameContext;
import com.dalnera.object.Player;
import com.dalnera.object.physics.PhysicsSprite;
import com.dalnera.levelresult.LevelFinishedScene;
import com.play365game.aladin.adventure.games.R;

final class BossKillSequence extends PhysicsSprite
{
	/**
	 * Scene this class reads and writes; the separate gameScenes constructor argument only goes to
	 * the superclass.
	 */
	final GameScene gameScene;
	final int bossNumber;

	BossKillSequence(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type,
			FixtureDef pFixtureDef, org.andengine.b.a.a_2 camera,
			int hitsLeft, Player player, GameScene gameScenes, int bossNumber) {
		super(pX, pY, pTextureRegion, vbo, physicsWorld, type, pFixtureDef,
				camera, hitsLeft, player, gameScenes);
		this.gameScene = gameScene;
		this.bossNumber = bossNumber;
	}
	
	/**
	 * Carried between frames and passed back into checkPlayerCollision: a MOVE result clears it,
	 * JUMP_SMALL or JUMP_MEDIUM set it, and any other result leaves it as it was.
	 */
	boolean wasPressed = false;
	
	@Override
	public void update()
	{
		switch(gameScene.checkPlayerCollision(gameScene.player, this, wasPressed, true))
		{
		case MOVE:
			wasPressed = false;
			break;
		case JUMP_SMALL:
			wasPressed = true;
			break;
		case JUMP_MEDIUM:
			wasPressed = true;
			break;
		default:
			break;
		}
		
		for(int i = 0; i < gameScene.enemies.size(); i++)
		{
			// Enemies are tested only while g is false, and enemies whose body is inactive are
			// skipped.
			if(!g && gameScene.enemies.get(i).body.isActive())
				if(this.a(gameScene.enemies.get(i)))
				{
					c(); // show second image
					gameScene.enemies.get(i).kill();
				}	
		}
	}
	
	@Override
	public void onLevelComplete()
	{
		gameScene.bossDefeated = true;
		
		GameActivity activity = GameContext.getInstance().activity;
		SharedPreferences pref = activity.getSharedPreferences("levels", Context.MODE_PRIVATE); // get pref files 				
    	
		// if complete this world then unlocked next world
		int currentWorldIndex = (gameScene.levelIndex / 21) + 1;			
    	// Integer division by 21 means levelIndex 0 to 20 gives world index 1 and key
    	// "world_unlocked1", while 21 to 41 gives 2; commit writes before the method continues.
    	pref.edit().putBoolean("world_unlocked" + currentWorldIndex, true).commit();

    	// stringId stays 0 unless the world index is 1, 2 or 3; then there is no world achievement,
    	// but the boss achievement is still unlocked below.
    	int stringId = 0;
    	// World index 1, 2 or 3 selects the achievement for world 2, 3 or 4; any other index
    	// leaves stringId at 0, and the check below skips the world unlock.
    	if(currentWorldIndex == 1){
    		stringId = R.string.achievement_world_2_unlocked;
    	}
    	else if(currentWorldIndex == 2){
    		stringId = R.string.achievement_world_3_unlocked;
    	}
    	else if(currentWorldIndex == 3){
    		stringId = R.string.achievement_world_4_unlocked;
    	}
    	
    	int killBossStringId = 0;
    	// Boss numbers 1 to 8 each map to their own kill achievement.
    	switch(bossNumber){ // unlock kill boss achievement
    	case 1:{
    		killBossStringId = R.string.achievement_1st_boss_killed;
    		break;
    	}
    	case 2:{
    		killBossStringId = R.string.achievement_2nd_boss_killed;
    		break;
    	}
    	case 3:{
    		killBossStringId = R.string.achievement_3rd_boss_killed;
    		break;
    	}
    	case 4:{
    		killBossStringId = R.string.achievement_4th_boss_killed;
    		break;
    	}
    	case 5:{
    		killBossStringId = R.string.achievement_5th_boss_killed;
    		break;
    	}
    	case 6:{
    		killBossStringId = R.string.achievement_6th_boss_killed;
    		break;
    	}
    	case 7:{
    		killBossStringId = R.string.achievement_7th_boss_killed;
    		break;
    	}
    	case 8:{
    		killBossStringId = R.string.achievement_8th_boss_killed;
    		break;
    	}
    	}
    	
    	// Achievements unlock
    	if(GameContext.getInstance().googleApiClient.isConnected()){
    		// Unlock world achievement
    		if(stringId != 0) Games.Achievements.unlock(GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(stringId));
    		
    		// Unlock kill boss achievement
    		Games.Achievements.unlock(GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(killBossStringId));
    	}
    	
		// Set before the branch; HurryUpTimer stops counting once it is true. Both branches then
		// score, stop the player and save in the same order.
		gameScene.levelFinished = true;
		if(bossNumber == 8)
		{
			// The final boss gets a freshly built finish scene instead of
			// gameScene.levelFinishedScene.
			LevelFinishedScene levelFinish = new LevelFinishedScene(gameScene.vbo);
			
			// last boss, so unlock the game finished achievement
			if(GameContext.getInstance().googleApiClient.isConnected()){
	    		Games.Achievements.unlock(GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(R.string.achievement_game_finished));
	    	}
			
			// 7000 goes through addScore, while the life bonus below is added straight to points,
			// so three lives add 1500 before the totals reach finishLevel.
			gameScene.addScore(7000);
			// Stop player
			gameScene.player.stop();
			
			// Reset controls
			if(gameScene.controls != null) gameScene.controls.reset();
			if(gameScene.gameContext.levelClearSound != null) gameScene.gameContext.levelClearSound.e();
			
			// Set win mode
			gameScene.player.won = true;
			// Calculate points, bonus of 500 each life
			gameScene.points += gameScene.player.lives * 500;
			// Level finished Scene
			levelFinish.finishLevel(gameScene, gameScene.camera, gameScene.levelIndex, gameScene.points, gameScene.highscore,
					gameScene.coins, gameScene.enemiesKilled, gameScene.destroyedBlocks, gameScene.hiddenBlocks);
			// The bullet count is stored under "bullets" in the "levels" preference file after the
			// finish scene has the totals.
			pref.edit().putInt("bullets", gameScene.bullets).commit();
			
			c(true);
		}else
		{
			// Same sequence as the boss-8 branch, without the game-finished achievement and using
			// the scene's existing levelFinishedScene.
			gameScene.addScore(7000);
			// Stop player
			gameScene.player.stop();
			
			// Reset controls
			if(gameScene.controls != null) gameScene.controls.reset();
			if(gameScene.gameContext.levelClearSound != null) gameScene.gameContext.levelClearSound.e();
			
			// Set win mode
			gameScene.player.won = true;
			// Calculate points, bonus of 500 each life
			gameScene.points += gameScene.player.lives * 500;
			// Level finished Scene

			gameScene.levelFinishedScene.finishLevel(gameScene, gameScene.camera, gameScene.levelIndex, gameScene.points, gameScene.highscore,
					gameScene.coins, gameScene.enemiesKilled, gameScene.destroyedBlocks, gameScene.hiddenBlocks);
			pref.edit().putInt("bullets", gameScene.bullets).commit(); // save

			c(true);
		}
	}
	
	@Override
	public void onHitVibrate()
	{
		//  Shock
		aF = false;
		long[] pattern = {0, 0, 150 ,150, 150, 150, 150 ,150};
		// aF is cleared first, then the eight-entry pattern and a listener holding this boss are
		// passed to b.
		b(pattern, new BossHitAnimationListener(this));
	}
	
}
