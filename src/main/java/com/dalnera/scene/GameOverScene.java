/*
 * Game-over overlay whose constructor may show an interstitial ad, then builds a child scene sized
 * to the camera with a dimmed background, the message and five buttons, registers the buttons as
 * touch areas and attaches the child. Play resets the camera and reloads the same level. Menu
 * unloads game resources and returns to the menu for the level's world. Next level opens a
 * NextLevelScene from this overlay, and the achievements and leaderboard buttons open Google Play
 * Games screens or start a connection.
 */
package com.dalnera.scene;

import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressManager;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

public final class GameOverScene extends org.andengine.c.c.e
{
	org.andengine.b.a.a_2 camera;
	GameContext game;
	org.andengine.opengl.d.e vertexBufferManager;
	GameScene gameScene;
	org.andengine.b.a_2 level;
	int levelIndex;
	private String message;
	
	public GameOverScene(final org.andengine.b.a.a_2 camera, final GameContext game, final org.andengine.opengl.d.e vbo,
			final GameScene gameScene, org.andengine.b.a_2 level, int levelIndex, final String message)
	{
		this.camera = camera;
		this.game = game;
		this.vertexBufferManager = vbo;
		this.gameScene = gameScene;
		this.level = level;
		this.levelIndex = levelIndex;
		this.message = message;
		
		// Ad in game
		if(game.activity.getString(R.string.show_ad_in_game_over_scene).equals("true")){
			GameContext.getInstance().activity.showInterstitialAd();
		}
		this.game.activity.loadAd();
		this.game.showAd = true;
		
		aK = false;
		org.andengine.c.a_2 gameOverScene = new org.andengine.c.a_2();
		
		// The child scene takes the camera's m() and n() values; the background, text and buttons
		// are attached to it rather than to this scene.
		gameOverScene.b(camera.m(), camera.n());
		gameOverScene.h(0); // No background
		
		float width = game.cameraWidth;
		float height = game.cameraHeight;
		
		// background
		org.andengine.c.b.b background = new org.andengine.c.b.b(0, 0, width, height, vbo);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		gameOverScene.c(background);
		
		
		// Message text
		gameOverScene.c(new b_2(0 , 0, game.font, message, vbo));
		
		
		// Play  button
		final org.andengine.c.e.c playButton = new org.andengine.c.e.c(-120, -250, game.playButtonRegion,
				vbo) {
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {					
					
					// The camera is reset and centred on half the camera size before l() on the
					// game scene; this overlay is disposed before the level at levelIndex is
					// loaded again.
					camera.a(0f, game.cameraWidth, game.cameraHeight);
					camera.p = null;
					camera.a(game.cameraWidth / 2, game.cameraHeight / 2);
					gameScene.l();
					
					game.disposeScene(GameOverScene.this);
					
					ProgressManager.getInstance().loadGameScene(level, levelIndex);
							
				} else if(pSceneTouchEvent.e()) {
					if(game.clickSound != null) game.clickSound.e();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		// Menu button
		final org.andengine.c.e.c menuButton = new org.andengine.c.e.c(120, -250, game.menuButtonRegion,
				vbo) {
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f()) {
					camera.a((org.andengine.b.a.a.a_2) null);
					camera.a(0f, game.cameraWidth, game.cameraHeight);
					camera.p = null;
					camera.a(600f, 240f);
					// Integer division maps levels 1 to 20 to world 0 and 21 to 40 to world 1.
					game.currentWorld = (levelIndex - 1) / 20;
					
					// Game resources are unloaded and inGame is cleared before the menu is loaded
					// for this level.
					GameContext.getInstance().unloadGameResources();
					gameScene.l();
					
					game.disposeScene(GameOverScene.this);
					game.inGame = false;
					ProgressManager.getInstance().loadMenuScene(level);
				
				}
				else if(pSceneTouchEvent.e()) {
					if(game.clickSound != null) game.clickSound.e();
				}				
				return super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		
		// Achievements button
		float achX = -120f;
		float lbX = 0;
		float nextX = 120f;
		// With Google buttons hidden, achievements and leaderboard move to x -1000 and next level
		// takes the centre, but all three stay registered as touch areas.
		if(game.hideGoogleButtons)
		{
			achX = -1000;
			lbX = -1000;
			nextX = 0;
		}
		final org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(achX, 250, game.achievementsButtonRegion,
				vbo) {
			
			// The action on f() runs only after e() has set this flag on this button.
			boolean pressed = false;
				
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchEvent.e())
				{	
					if(game.clickSound != null) GameContext.getInstance().clickSound.e();
					pressed = true;
				}
				else if(pSceneTouchEvent.f() && pressed)
				{	
					// When connected, the achievements screen opens with request code 1234567;
					// otherwise only a connection is started, and the button must be used again
					// afterwards.
					if(GameContext.getInstance().googleApiClient.isConnected()){
						GameContext.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(game.googleApiClient), 1234567);	
			    	}else {
			    		GameContext.getInstance().googleApiClient.connect();
			    	}
				}
					
				// Returns true for every event, unlike Play and Menu, which return the superclass
				// result.
				return true;
			}
		};
		
		// Leaderboard button
		final org.andengine.c.e.c leaderboardButton = new org.andengine.c.e.c(lbX, 250, game.leaderboardButtonRegion,
				vbo) {
			
			boolean pressed = false;
				
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchEvent.e())
				{
					if(game.clickSound != null) GameContext.getInstance().clickSound.e();
					pressed = true;
				}
				else if(pSceneTouchEvent.f() && pressed)
				{	
					// Same pattern as achievements, with the list of all leaderboards and request
					// code 123456.
					if(game.googleApiClient.isConnected()){
			    		game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(game.googleApiClient), 123456);
			    	}else {
			    		game.googleApiClient.connect();
			    	}
				}
					
				return true;
			}
		};
		
		// Next level button
		final org.andengine.c.e.c nextLevelButton = new org.andengine.c.e.c(nextX, 250, game.nextLevelButtonRegion,
				vbo) {
			
			boolean pressed = false;
				
			@Override
			public boolean a(final org.andengine.e.b.a_2 pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchEvent.e())
				{
					if(game.clickSound != null) GameContext.getInstance().clickSound.e();
					pressed = true;
				}
				else if(pSceneTouchEvent.f() && pressed)
				{	
					// The new scene receives this overlay, the same level and world
					// (levelIndex-1)/20.
					NextLevelScene nextLevelScene = new NextLevelScene(camera, game, vertexBufferManager, GameOverScene.this, level, false, (levelIndex-1)/20, null, false);
					GameOverScene.this.a(nextLevelScene, false, true, true);
				}
					
				return true;
			}
		};
		
		achievementsButton.g(0.6f);
		leaderboardButton.g(0.6f);
		nextLevelButton.g(0.6f);
	
		// Attach buttons
		gameOverScene.c(achievementsButton);
		gameOverScene.c(leaderboardButton);
		gameOverScene.c(nextLevelButton);
		
		a((org.andengine.c.c.d) achievementsButton);
		a((org.andengine.c.c.d) leaderboardButton);
		a((org.andengine.c.c.d) nextLevelButton);
		
		
		a((org.andengine.c.c.d) playButton);
		a((org.andengine.c.c.d) menuButton);
		gameOverScene.c(playButton);
		gameOverScene.c(menuButton);
		aL = true;
		
		c(gameOverScene); // attach
		
		gameOverScene.a(new org.andengine.c.a.a_2(1, 0, 1));		
	}
	
}
