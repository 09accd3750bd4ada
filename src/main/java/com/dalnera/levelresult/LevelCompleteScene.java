/*
 * Builds the overlay shown when a level ends and records that level's result. The constructor
 * prepares a full-camera overlay and three star sprites. showLevelComplete stores the score and
 * star count in a per-block string in the "levels" preferences and adds this level's counts to
 * running totals in "play_games". When the client is connected, it sends those totals and
 * per-level gains to Google Play Games. It then adds count-up score text and navigation buttons
 * and passes them to the given GameScene. State shared with other screens goes through the
 * GameContext singleton: levelFinished, sceneManager, navigationDisabled and rateDialogPostponed.
 */
package com.dalnera.levelresult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.scene.GameScene;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

public final class LevelCompleteScene extends org.andengine.c.b.b
{
   /**
    * Half the camera width; the texts and buttons below sit at fixed offsets from it (±60, ±150,
    * ±200).
    */
   private float centerX;
   private org.andengine.c.e.f star1Sprite;
   private org.andengine.c.e.f star2Sprite;
   private org.andengine.c.e.f star3Sprite;
   /**
    * Stored best score for the level as text, "0" when no entry exists. The count-up callback
    * reads it to choose between the new-highscore label and the previous-highscore label.
    */
   private String bestScore = "0";
   private Activity activity;
   /**
    * Cleared at the start of showLevelComplete and set to true only inside the callback registered
    * with 2.5 there.
    */
   boolean finished = false;
   GoogleApiClient googleApiClient;

   public LevelCompleteScene(org.andengine.opengl.d.e vertexBufferObjectManager)
   {
      super(0, 0, GameContext.getInstance().cameraWidth, GameContext.getInstance().cameraHeight,
            vertexBufferObjectManager);

      a(org.andengine.g.a.c.a_2.i);
     
      googleApiClient = GameContext.getInstance().googleApiClient;

      this.activity = GameContext.getInstance().activity;

      float cameraWidth = GameContext.getInstance().cameraWidth;
      float cameraHeight = GameContext.getInstance().cameraHeight;
      
      centerX = cameraWidth / 2;

      org.andengine.c.b.b overlay = new org.andengine.c.b.b(B() / 2, D() / 2, cameraWidth, cameraHeight,
            vertexBufferObjectManager);
      overlay.a(org.andengine.g.a.c.a_2.b_3);
      overlay.h(0.5f);
      c(overlay);
      h(0);
      // Star x positions 350, 450 and 550 are fixed numbers, not derived from cameraWidth the way
      // centerX is.
      star1Sprite = new org.andengine.c.e.f(350, 250, GameContext.getInstance().starRegion,
            vertexBufferObjectManager);

      star2Sprite = new org.andengine.c.e.f(450, 250, GameContext.getInstance().starRegion,
            vertexBufferObjectManager);

      star3Sprite = new org.andengine.c.e.f(550, 250, GameContext.getInstance().starRegion,
            vertexBufferObjectManager);
      c(star1Sprite);
      c(star2Sprite);
      c(star3Sprite);
   }

   public final void showLevelComplete(final GameScene gameScene,
         final org.andengine.b.a.b camera, final int levelNumber,
         final int score, final int highscore, int coins, int enemiesKilled,
         int destroyedBlocks, int foundBlocks)
   {
      
      // Reset on every call. The callback below sets it back to true, after showing an
      // interstitial when the show_ad_in_level_complete_scene resource reads exactly "true".
      this.finished = false;
      a(new org.andengine.b.b.b.b(2.5f, new org.andengine.b.b.b.a_2()
      {

         @Override
         public void a(org.andengine.b.b.b.b pTimerHandler)
         {
            if (GameContext.getInstance().activity.getString(
                  R.string.show_ad_in_level_complete_scene)
                  .equals("true")){
               GameContext.getInstance().activity.showInterstitialAd();
            }
            LevelCompleteScene.this.finished = true;

         }
      }));
      // Stays true until one of the buttons below clears it before leaving the scene.
      GameContext.getInstance().levelFinished = true;
      bestScore = "0";
      final SharedPreferences pref = GameContext.getInstance().activity.getSharedPreferences(
            "levels", Context.MODE_PRIVATE);
      // Results are grouped in blocks of 20 levels, one string per block under "points" + block
      // index. Each entry is "score,stars;" at the level's position within its block: level 23
      // uses key "points1" and index (23 - 1) % 20 = 2.
      String points = pref.getString(
            "points" + (levelNumber - 1) / 20, "");
      // An absent key yields "", and "".split(";") returns one empty element. That is why the
      // check further down also tests levelsArray[0].
      String[] levelsArray = points.split(";");

      SharedPreferences gamePlayPref = GameContext.getInstance().activity.getSharedPreferences("play_games",
            Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = gamePlayPref.edit();
      // Each total is the stored cumulative value plus this level's count, so every call adds to
      // it, replays of a level included.
      int totalScore = gamePlayPref.getInt("totalScoreGP", 0) + score;
      int totalEnemiesKilled = gamePlayPref.getInt("enemiesKilledGP", 0)
            + enemiesKilled;
      int totalDestroyedBlocks = gamePlayPref.getInt("blocksDestroyedGP", 0)
            + destroyedBlocks;
      int totalCoinsCollected = gamePlayPref.getInt("coinsCollectedGP", 0) + coins;
      int totalFoundBlocks = gamePlayPref.getInt("hiddenBlocksGP", 0)
            + foundBlocks;
      // Counts saved entries in the first four blocks, at most 80 levels. split drops the trailing
      // empty part, so "500,2;700,3;" counts as 2.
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
      // With a null or disconnected client nothing is sent, but the totals are already committed
      // above, so the next connected call submits the full sums.
      if (googleApiClient != null && googleApiClient.isConnected())
      {
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_total_score), totalScore);
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_collected_coins), totalCoinsCollected);
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_destroyed_blocks),
               totalDestroyedBlocks);
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_killed_enemies),
               totalEnemiesKilled);
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_finished_levels),
               levelsPassed);
         Games.Leaderboards.submitScore(googleApiClient,
               activity.getString(R.string.leaderboard_hidden_blocks_found),
               totalFoundBlocks);
         // Achievements grow by this level's amounts, not by the totals. Each group is skipped
         // when its amount is zero or less, so no increment is made with a non-positive step.
         if (coins > 0)
         {
            Games.Achievements.increment(googleApiClient,
                  activity.getString(R.string.achievement_100_coins_collected),
                  coins);
            Games.Achievements.increment(googleApiClient, activity
                  .getString(R.string.achievement_1000_coins_collected), coins);
            Games.Achievements.increment(googleApiClient, activity
                  .getString(R.string.achievement_10000_coins_collected), coins);
         }
         if (enemiesKilled > 0)
         {
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_10_enemies_killed),
                        enemiesKilled);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_100_enemies_killed),
                        enemiesKilled);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_1000_enemies_killed),
                        enemiesKilled);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_5000_enemies_killed),
                        enemiesKilled);
         }
         if (foundBlocks > 0)
         {
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_5_hidden_blocks_found),
                        foundBlocks);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_10_hidden_blocks_found),
                        foundBlocks);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_25_hidden_blocks_found),
                        foundBlocks);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_50_hidden_blocks_found),
                        foundBlocks);
            Games.Achievements
                  .increment(
                        googleApiClient,
                        activity
                              .getString(R.string.achievement_100_hidden_blocks_found),
                        foundBlocks);
         }
      }
      // A new entry is appended to the end of the block string when the block has fewer entries
      // than the level's position needs, or holds no data. Otherwise the stored entry is replaced
      // only by a higher score.
      if (levelsArray.length < ((levelNumber - 1) % 20) + 1
            || levelsArray[0].equals(""))
      {
         String stars = "1";
         // Stars come from the ratio to the level's highscore value. With highscore 500, a score
         // of 320 reaches 300 (60%) but not 400 (80%), so it gets 2 stars; any score below 300
         // gets 1.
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
         // The part before the comma is the stored best. It stays in bestScore for the display
         // logic below, even when the new score is not higher.
         bestScore = levelsArray[(levelNumber - 1) % 20].split(",")[0];
         if (score > Integer.parseInt(bestScore))
         {
            String stars = "1";
            if (score >= (highscore * 6f) / 10)
            {
               stars = "2";
               // 3 stars from 80%, as for a first result: highscore 1000 gives 3 stars from 800.
               if (score >= (highscore * 8f) / 10)
                  stars = "3";
            }
            levelsArray[(levelNumber - 1) % 20] = score + "," + stars;
            // The whole block is rebuilt with ";" after every entry, the same format an appended
            // entry uses.
            points = "";
            for (String string : levelsArray)
               points += string + ";";
         }
      }
      // Written back in both branches, with the string unchanged when the score was not higher.
      pref.edit().putString("points" + (levelNumber - 1) / 20, points)
            .commit();
      // star1Sprite's aM starts at 0 and the other two at 1. The count-up callback sets
      // star2Sprite's and star3Sprite's aM to 0 once their thresholds are passed.
      star1Sprite.aM = 0;
      star2Sprite.aM = 1;
      star3Sprite.aM = 1;

      b_2 text = new b_2(centerX, 400,
            GameContext.getInstance().font, GameContext.getInstance().activity
                  .getString(R.string.levelcomplete),
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
            GameContext.getInstance().vertexBufferObjectManager);
      text.g(0.85f);
      c(text);
      final b_2 scoreText = new b_2(centerX - 150, 260,
            GameContext.getInstance().font, "00000000000000000000",
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
            GameContext.getInstance().vertexBufferObjectManager);
      scoreText.g(0.85f);
      scoreText.a("0");
      c(scoreText);
      final b_2 highscoreText = new b_2(centerX, 130,
            GameContext.getInstance().font, "00000000000000000000",
            new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
            GameContext.getInstance().vertexBufferObjectManager);
      highscoreText.g(0.7f);
      highscoreText.a("");
      c(highscoreText);
      // counts the shown score up to the reached score and lights the stars on the way
      scoreText.a(new org.andengine.b.b.b.b(0.05f, true, new org.andengine.b.b.b.a_2()
      {
         // The step is max(1, score / 40), so the count reaches score in about 40 callbacks. Score
         // 1000 gives step 25; score 30 divides to 0, which is raised to 1, giving 30 callbacks.
         // Score 0 ends on the first callback, when total 1 passes 0.
         int step = Math.max(1, score / 40);
         int total = 0;

         @Override
         public final void a(org.andengine.b.b.b.b pTimerHandler)
         {
            total += step;

            // Star feedback uses 60% and 80% of the count, held at score: with highscore 1000,
            // stars 2 and 3 change at totals 600 and 800.
            if (Math.min(total, score) >= (highscore * 6f) / 10)
            {
               star2Sprite.aM = 0;
               if (Math.min(total, score) >= (highscore * 8f) / 10)
                  star3Sprite.aM = 0;
            }
            // Once total passes score it is clamped, so the last number shown equals score.
            // bestScore still holds the value read before this call's save, so a first positive
            // result for the level (bestScore "0") shows the new-highscore label.
            if (total > score)
            {
               total = score;
               if (score > Integer.parseInt(bestScore))
               {
                  LevelCompleteScene.this.a(new org.andengine.b.b.b.b(0.5f, new org.andengine.b.b.b.a_2()
                  {
                     @Override
                     public final void a(org.andengine.b.b.b.b pTimerHandler)
                     {
                        if(GameContext.getInstance().newHighscoreSound != null){
                           GameContext.getInstance().newHighscoreSound.e();
                        }
                     }
                  }));
                  highscoreText.a(GameContext.getInstance().activity
                        .getString(R.string.newhigh));
               }
               else
                  highscoreText.a(GameContext.getInstance().activity
                        .getString(R.string.highscore) + " "
                        + Integer.parseInt(bestScore));
               scoreText.Q();
            }
            scoreText.a(GameContext.getInstance().activity.getString(R.string.score)
                  + "\t\t\t\n" + total);
         }
      }));
      GameContext g = GameContext.getInstance();
      org.andengine.opengl.d.e vertexBufferObjectManager = g.vertexBufferObjectManager;
      // Every navigation button clears levelFinished and calls leaveGameScene with the game
      // scene's engine before any LoadLevelscene call.
      org.andengine.c.e.c menuButton = new org.andengine.c.e.c(
            centerX - 200, g.leftButtonRegion, vertexBufferObjectManager) {
         
         public final void b(MotionEvent pSceneTouchEvent,
               float pTouchAreaLocalX, float pTouchAreaLocalY) {
            GameContext.getInstance().levelFinished = false;
            System.gc();
            GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);

         }
      };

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
            // Reloads the current level only when the "levels" preferences hold a value above 1
            // under "lev" + (levelNumber - 1). Otherwise the touch does nothing.
            if (activity
                  .getSharedPreferences("levels", Context.MODE_PRIVATE).getInt(
                        "lev" + (levelNumber - 1), 0) > 1)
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
      // With navigation disabled, the two small buttons are placed at x -1000, far left of the 0
      // to cameraWidth range the other elements use. They are still added and registered below.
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

                  // Level 1 has no previous level, so the touch is ignored there.
                  if (levelNumber > 1)
                  {
                     GameContext.getInstance().levelFinished = false;
                     System.gc();
                     GameContext.getInstance().sceneManager.leaveGameScene(gameScene.engine);
                     GameContext.getInstance().sceneManager.LoadLevelscene(levelNumber - 1);
                  }
               }
            };

      c(menuButton);
      c(replayButton);
      c(menuButton3);

         nextLevelButton.g(0.6f);
         previousLevelButton.g(0.6f);
         c(nextLevelButton);
         c(previousLevelButton);
      gameScene.a((org.andengine.c.c.d) menuButton);
      gameScene.a((org.andengine.c.c.d) replayButton);
      gameScene.a((org.andengine.c.c.d) menuButton3);
         gameScene.a((org.andengine.c.c.d) nextLevelButton);
         gameScene.a((org.andengine.c.c.d) previousLevelButton);


      camera.a((org.andengine.b.a.a.a_2) null);


      camera.p = null;

      b(camera.m(), camera.n() + 80);
      gameScene.a((org.andengine.c.c.d) star1Sprite);
      gameScene.c(this);
      
      // The rating prompt appears only when all of these hold: it was never answered with OK or
      // Never (both store gameRated in the "levels" preferences), navigation is enabled, and Later
      // has not set rateDialogPostponed. That flag lives in GameContext, not in preferences.
      if(pref.getBoolean("gameRated", false) == false && !GameContext.getInstance().navigationDisabled
            && !GameContext.getInstance().rateDialogPostponed){
         // The dialog is built and shown through runOnUiThread, because Android dialogs must be
         // created on the UI thread.
         GameContext.getInstance().activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
               
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setMessage(GameContext.getInstance().activity.getString(R.string.rate));
                  builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        GameContext.getInstance().rateDialogPostponed = true;
                     }
                  });
                  builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean("gameRated", true).commit();
                        // Opens the store page for this app's own package through a market: URI.
                        GameContext.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW,
                              Uri.parse("market://details?id=" + GameContext.getInstance().activity.getPackageName())));
                        
                     }
                  });
                  builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
                    
                     @Override
                     public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean("gameRated", true).commit();
                        
                     }
                  });
                  
                  builder.show();
            }
         });
      }
   }
}
