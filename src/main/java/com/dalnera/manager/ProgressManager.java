package com.dalnera.manager;

import com.dalnera.scene.GameScene;
import com.dalnera.scene.NextLevelScene;
import com.play365game.aladin.adventure.games.R;

/**
 * Switches the engine between the level choice and the levels.
 */
public final class ProgressManager
{
	private static final ProgressManager INSTANCE = new ProgressManager();

	private org.andengine.b.a_2 engine;

	public static ProgressManager getInstance()
	{
		return INSTANCE;
	}

	public void loadGameScene(org.andengine.b.a_2 engine, int levelIndex)
	{
		this.engine = engine;
		GameContext game = GameContext.getInstance();
		game.loadGameResources();
		game.inGame = true;
		game.currentWorld = (levelIndex - 1) / 20;
		engine.a(new GameScene(engine, levelIndex));
	}

	/** The menu is the level choice of the current world. */
	public void loadMenuScene(org.andengine.b.a_2 engine)
	{
		this.engine = engine;
		GameContext game = GameContext.getInstance();
		engine.a(new NextLevelScene(engine.c(), game, game.vertexBufferObjectManager, null, engine, true,
				game.currentWorld, null, false));
	}

	public void leaveGameScene(org.andengine.b.a_2 engine)
	{
		GameContext game = GameContext.getInstance();
		org.andengine.b.a.b camera = engine.c();
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;
		camera.a(game.cameraWidth / 2, game.cameraHeight / 2);
		game.unloadGameResources();
		game.inGame = false;
		loadMenuScene(engine);
	}

	/** Loads level n on the last engine; past the last level, the menu. */
	public void LoadLevelscene(int levelIndex)
	{
		if(levelIndex > GameContext.getInstance().activity.getResources().getStringArray(R.array.levels).length)
			loadMenuScene(engine);
		else
			loadGameScene(engine, levelIndex);
	}
}
