/*
 * Holds the single game state shared by the activity, the scene manager and every scene, reached
 * through the lazily created getInstance(). Menu regions are filled once at start. Game regions
 * and sounds are filled by loadGameResources when a level loads and set back to null by
 * unloadGameResources when it is left, so they are only set inside a level. region() builds asset
 * paths under gfx/ and needs activity set first.
 */
package com.dalnera.manager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.dalnera.GameActivity;

/**
 * The game's shared state: the activity, camera size, regions, sounds and flags every scene reads.
 */
public final class GameContext
{
	/**
	 * Created on the first getInstance call; the test helper sets it back to null by reflection to
	 * start from a new state.
	 */
	private static GameContext instance;

	public GameActivity activity;
	/**
	 * Fixed camera units that scenes place entities and HUD items in; GameScene also uses 704 / 32
	 * = 22 as the row count of its block grid.
	 */
	public final float cameraWidth = 1200;
	public final float cameraHeight = 704;
	public org.andengine.opengl.d.e vertexBufferObjectManager;
	public org.andengine.opengl.a.a font;
	public GoogleApiClient googleApiClient;
	public ProgressManager sceneManager;

	// menu regions
	public org.andengine.opengl.c.c.c playButtonRegion, menuButtonRegion, achievementsButtonRegion,
			leaderboardButtonRegion, nextLevelButtonRegion, leftButtonRegion, middleButtonRegion,
			rightButtonRegion, smallLeftButtonRegion, smallRightButtonRegion, levelButtonRegion, starRegion;
	// game regions
	public org.andengine.opengl.c.c.c playerRegion, itemBlockRegion, enemyRegion, bossRegion, coinRegion,
			diamondRegion, mushroomRegion, bigMushroomRegion, balloonRegion, controlLeftRegion,
			controlRightRegion, controlJumpRegion;

	public org.andengine.a.b.a_2 clickSound;
	public org.andengine.a.b.a_2 newHighscoreSound, hurryUpSound, blockHitSound, powerUpSound, mushroomSound,
			balloonSound, levelClearSound;

	public boolean levelFinished;
	public boolean navigationDisabled;
	public boolean rateDialogPostponed;
	public boolean hideGoogleButtons;
	public boolean showAd;
	public boolean inGame;
	/**
	 * Zero-based world set from the level index as (levelIndex - 1) / 20, so levels 1 to 20 are
	 * world 0 and level 80 is world 3.
	 */
	public int currentWorld;

	public static GameContext getInstance()
	{
		if(instance == null) instance = new GameContext();
		return instance;
	}

	/** A region of an asset PNG under gfx/. */
	public org.andengine.opengl.c.c.c region(String name, int tiles)
	{
		// For example, region("star", 2) opens gfx/star.png with 2 tiles.
		return org.andengine.opengl.c.c.c.a(activity, "gfx/" + name + ".png", tiles);
	}

	public void loadGameResources()
	{
		playerRegion = region("player", 1);
		itemBlockRegion = region("item_block", 2);
		enemyRegion = region("enemy", 1);
		bossRegion = region("boss", 2);
		coinRegion = region("coin", 1);
		diamondRegion = region("diamond", 1);
		mushroomRegion = region("mushroom", 1);
		bigMushroomRegion = region("big_mushroom", 1);
		balloonRegion = region("balloon", 1);
		controlLeftRegion = region("control_left", 1);
		controlRightRegion = region("control_right", 1);
		controlJumpRegion = region("control_jump", 1);
		
		newHighscoreSound = new org.andengine.a.b.a_2();
		hurryUpSound = new org.andengine.a.b.a_2();
		blockHitSound = new org.andengine.a.b.a_2();
		powerUpSound = new org.andengine.a.b.a_2();
		mushroomSound = new org.andengine.a.b.a_2();
		balloonSound = new org.andengine.a.b.a_2();
		levelClearSound = new org.andengine.a.b.a_2();
	}

	public void unloadGameResources()
	{
		// Cleared so that code which tests for null, such as GameScene's level-clear sound check,
		// does nothing outside a level.
		playerRegion = itemBlockRegion = enemyRegion = bossRegion = coinRegion = diamondRegion = null;
		mushroomRegion = bigMushroomRegion = balloonRegion = null;
		controlLeftRegion = controlRightRegion = controlJumpRegion = null;
		newHighscoreSound = hurryUpSound = blockHitSound = powerUpSound = mushroomSound = null;
		balloonSound = levelClearSound = null;
	}

	/** Detaches a scene and drops its children and touch areas. */
	public void disposeScene(org.andengine.c.c.e scene)
	{
		scene.a();
		scene.E();
		scene.m();
	}
}
