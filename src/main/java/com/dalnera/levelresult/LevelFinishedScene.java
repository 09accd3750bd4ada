/*
 * Shows a closing screen with the game_finished_title and game_finished texts, and records the
 * level result the same way the level-complete screen does. The constructor prepares a full-camera
 * overlay. finishLevel saves the score and stars into the per-block string in the "levels"
 * preferences and adds this level's counts to the running totals in "play_games". When connected,
 * it sends totals and gains to Google Play Games. It then adds the two texts and the replay, next
 * and previous buttons, registering them on the given GameScene. Unlike the level-complete screen,
 * it has no star display, score count-up, ad or rating prompt.
 */
package com.dalnera.levelresult;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.scene.GameScene;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

/**
 * The Class LevelFinishedScene.
 */
public final class LevelFinishedScene extends org.andengine.c.b.b
{
   
   /** The center x. */
   private float centerX;
   
   /** The star sprite. */
   private org.andengine.c.e.f starSprite;
   
   /** The best score. */
   private String bestScore = "0";
   
   /** The activity. */
   private Activity activity;
   
   /** The finished. */
   boolean finished = false;
   
   /** The google api client. */
   GoogleApiClient googleApiClient;

   /**
    * Instantiates a new level finished scene.
    *
    * @param vertexBufferObjectManager
    *           the vertex buffer object manager
    */
   public LevelFinishedScene(org.andengine.opengl.d.e vertexBufferObjectManager)
   {
      super(0, 0, GameContext.getInstance().cameraWidth, GameContext.getInstance().cameraHeight,
            vertexBufferObjectManager);

      a(org.andengine.g.a.c.a_2.i);
      
      googleApiClient = GameContext.getInstance().googleApiClient;
      
      activity = GameContext.getInstance().activity;

      float cameraWidth = GameContext.getInstance().cameraWidth;
      float cameraHeight = GameContext.getInstance().cameraHeight;     

      // Half the camera width: the anchor for both texts and for the buttons at ±60 and ±200.
      centerX = cameraWidth / 2;

      org.andengine.c.b.b overlay =
            new org.andengine.c.b.b(B() / 2, D() / 2, cameraWidth, cameraHeight, vertexBufferObjectManager);
      overlay.a(org.andengine.g.a.c.a_2.b_3);
      overlay.h(0.5f);
      c(overlay);
      h(0);
   }

   /**
    * Finish level.
    *
    * @param gameScene
    *           the game scene
    * @param camera
    *           the camera showing the level
    * @param levelNumber
    *           the level number
    * @param score
    *           the score
    * @param highscore
    *           the highscore
    * @param coins
    *           the coins
    * @param enemiesKilled
    *           the enemies killed
    * @param destroyedBlocks
    *           the destroyed blocks
    * @param foundBlocks
    *           the found blocks
    */
   public final void finishLevel(final GameScene gameScene, final org.andengine.b.a.b camera,
         final int levelNumber, final int score, final int highscore, int coins,
         int enemiesKilled, int destroyedBlocks, int foundBlocks)
   {      
      // Set to true at once, not after a delay as on the level-complete screen.
      this.finished = true;
      
      // Cleared again by whichever button leaves the scene.
      GameContext.getInstance().levelFinished = true;
      bestScore = "0";
      SharedPreferences pref =
            GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
      // One string per block of 20 levels. Level 41 reads key "points2", and its entry sits at
      // index (41 - 1) % 20 = 0.
      String points = pref.getString("points" + (levelNumber - 1) / 20, "");
      // With no saved block the string is "", and split returns a single empty element, hence the
      // levelsArray[0] test below.
      String[] levelsArray = points.split(";");
      
      SharedPreferences gamePlayPref =
            GameContext.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = gamePlayPref.edit();
      // Running totals: the stored value plus this level's numbers, added on every call.
      int totalScore = gamePlayPref.getInt("totalScoreGP", 0) + score;
      int totalEnemiesKilled = gamePlayPref.getInt("enemiesKilledGP", 0) + enemiesKilled; 
      int totalDestroyedBlocks = gamePlayPref.getInt("blocksDestroyedGP", 0) + destroyedBlocks; 
      int totalCoinsCollected = gamePlayPref.getInt("coinsCollectedGP", 0) + coins;
      int totalFoundBlocks = gamePlayPref.getInt("hiddenBlocksGP", 0) + foundBlocks;      
      // Counts saved entries across the first four blocks. "100,1;200,2;300,3;" contributes 3,
      // because split drops the trailing empty part.
      int levelsPassed = 0;
      for (int i = 0; i < 4; i++)
      {
         String levelsString = pref.getString("points" + i, "");
         if (!levelsString.equals(""))
         {
            levelsPassed += levelsString.split(";").length;
         }
      }   
      edit.putInt("levelsFinishedGP", levelsPassed);
      edit.putInt("totalScoreGP", totalScore);
      edit.putInt("coinsCollectedGP", totalCoinsCollected);
      edit.putInt("enemiesKilledGP", totalEnemiesKilled);
      edit.putInt("blocksDestroyedGP", totalDestroyedBlocks); 
      edit.putInt("hiddenBlocksGP", totalFoundBlocks);  
      edit.commit();
      // Leaderboards receive the cumulative totals. With a null or disconnected client nothing is
      // sent, but the totals are already committed above.
      if(googleApiClient != null && googleApiClient.isConnected()){
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_total_score), totalScore);
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_collected_coins), totalCoinsCollected);
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_destroyed_blocks), totalDestroyedBlocks);
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_killed_enemies), totalEnemiesKilled);
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_finished_levels), levelsPassed);
         Games.Leaderboards.submitScore(googleApiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalFoundBlocks);
         // Achievements step by this level's counts, and each group is skipped when its count is
         // not positive.
         if(coins > 0){
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_coins_collected), coins);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
         }
         if(enemiesKilled > 0){
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
         }
         if(foundBlocks > 0){
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), foundBlocks);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), foundBlocks);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), foundBlocks);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), foundBlocks);
            Games.Achievements.increment(googleApiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), foundBlocks);
         }
      }
      // A new entry is appended when the block is empty or shorter than the level's position
      // requires. Otherwise the existing entry is updated only if the new score is higher.
      if (levelsArray.length < ((levelNumber - 1) % 20) + 1 || levelsArray[0].equals(""))
      {
         String stars = "1";
         // With highscore 2000, scores from 1200 earn 2 stars and from 1600 earn 3, while 1199
         // stays at 1.
         if (score >= (highscore * 6f) / 10)
         {
            stars = "2";
            if (score >= (highscore * 8f) / 10)
               stars = "3";
         }
         points += score + "," + stars + ";";
      }
      else
      {
         // The best score is the part before the comma in the stored entry. bestScore stays "0"
         // when the append branch runs instead.
         bestScore = levelsArray[(levelNumber - 1) % 20].split(",")[0];
         if (score > Integer.parseInt(bestScore))
         {
            String stars = "1";
            if (score >= (highscore * 6f) / 10)
            {
               stars = "2";
               // Here too 3 stars start at 80%: highscore 1000 gives 3 stars from 800.
               if (score >= (highscore * 8f) / 10)
                  stars = "3";
            }
            levelsArray[(levelNumber - 1) % 20] = score + "," + stars;
            // Rebuilds the block with ";" after each entry so it matches the appended format.
            points = "";
            for (String string : levelsArray)
               points += string + ";";
         }
      }
      // Saved in both branches, unchanged when the score was not higher.
      pref.edit().putString("points" + (levelNumber - 1) / 20, points).commit();      

      b_2 text =
            new b_2(centerX, 400, GameContext.getInstance().font,
                  GameContext.getInstance().activity.getString(R.string.game_finished_title),
                  new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
                  GameContext.getInstance().vertexBufferObjectManager);
      text.g(0.75f);
      c(text);

      b_2 text2 =
            new b_2(centerX, 220, GameContext.getInstance().font,
                  GameContext.getInstance().activity.getString(R.string.game_finished),
                  new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
                  GameContext.getInstance().vertexBufferObjectManager);
      text2.g(0.6f);
      c(text2);
      
      GameContext g = GameContext.getInstance();
      org.andengine.opengl.d.e vertexBufferObjectManager = g.vertexBufferObjectManager;
      org.andengine.c.e.c menuButton = new org.andengine.c.e.c(
            centerX - 200, g.leftButtonRegion, vertexBufferObjectManager) {
         
         public final void b(MotionEvent pSceneTouchEvent,
               float pTouchAreaLocalX, float pTouchAreaLocalY) {
            GameContext.getInstance().levelFinished = false;
            System.gc();
            GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);

         }
      };

      // Replay leaves the game scene, then loads the same levelNumber.
      org.andengine.c.e.c replayButton = new org.andengine.c.e.c(centerX,
            g.middleButtonRegion, vertexBufferObjectManager) {
         
         public final void b(MotionEvent pSceneTouchEvent,
               float pTouchAreaLocalX, float pTouchAreaLocalY) {
            GameContext.getInstance().levelFinished = false;
            GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);
            GameContext.getInstance().sceneManager.LoadLevelscene(levelNumber);

         }
      };

      org.andengine.c.e.c menuButton3 = new org.andengine.c.e.c(centerX + 200,
            g.rightButtonRegion, vertexBufferObjectManager) {
         public final void b(MotionEvent pSceneTouchEvent,
               float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // Reloads the level only when the stored "lev" + (levelNumber - 1) value in "levels"
            // exceeds 1.
            if (GameContext.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE)
                  .getInt("lev" + (levelNumber - 1), 0) > 1)
            {
               GameContext.getInstance().levelFinished = false;
               System.gc();
               GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);
               GameContext.getInstance().sceneManager.LoadLevelscene(levelNumber);
            }
         }
      };
      
      float xplus = centerX - 60;
      float xminus = centerX + 60;
      // With navigation disabled, both small buttons go to x -1000, left of the area the texts
      // use; they are still added and registered.
      if (GameContext.getInstance().navigationDisabled)
      {
         xplus = -1000;
         xminus = -1000;
      }
      org.andengine.c.e.c nextLevelButton =
            new org.andengine.c.e.c(xplus,
                  g.smallLeftButtonRegion, vertexBufferObjectManager) {
               
               public final void b(MotionEvent pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
                  GameContext.getInstance().levelFinished = false;
                  System.gc();
                  GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);
                  GameContext.getInstance().sceneManager.LoadLevelscene(levelNumber + 1);

               }
            };
      org.andengine.c.e.c previousLevelButton =
            new org.andengine.c.e.c(xminus, g.smallRightButtonRegion,
                  vertexBufferObjectManager) {
               
               public final void b(MotionEvent pSceneTouchEvent,
                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
                  
                  // No previous level exists below level 1, so the touch is ignored there.
                  if (levelNumber > 1)
                  {
                     GameContext.getInstance().levelFinished = false;
                     System.gc();
                     GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);
                     GameContext.getInstance().sceneManager.LoadLevelscene(levelNumber - 1);
                  }
               }
            };
      
      // Only the replay button and the two small buttons are added here and passed to gameScene.
      c(replayButton);

      nextLevelButton.g(0.6f);
      previousLevelButton.g(0.6f);
      c(nextLevelButton);
      c(previousLevelButton);
      gameScene.a((org.andengine.c.c.d) replayButton);
      gameScene.a((org.andengine.c.c.d) nextLevelButton);
      gameScene.a((org.andengine.c.c.d) previousLevelButton);

      camera.a((org.andengine.b.a.a.a_2) null);

      camera.p = null;

      b(camera.m(), camera.n() + 80);
      gameScene.c(this);

   }

}
