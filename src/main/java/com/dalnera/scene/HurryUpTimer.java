/*
 * Per-tick callback for the level clock: while the level is not finished it shows the remaining
 * time, raises a one-time hurry-up warning at 50 or less, and calls gameOver once time is up.
 */
package com.dalnera.scene;

import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

// Timer
final class HurryUpTimer implements org.andengine.b.b.b.a_2
{

	final GameScene gameScene;
	boolean hurryShown;
	
	HurryUpTimer(GameScene gameScene){
		this.gameScene = gameScene;
		hurryShown = false;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimer) {
		if(!gameScene.levelFinished){
			if(gameScene.timeLeft > 0){
				// At 51 nothing happens; at 50 the time text starts a looping pulse, the hurry
				// text joins the hud, and after 2 seconds a modifier is applied to it.
				if(gameScene.timeLeft <= 50 && !hurryShown){
					gameScene.timeText.a(new org.andengine.c.a.i(new org.andengine.c.a.p(new org.andengine.c.a.o(0.9f, 1, 1.1f), new org.andengine.c.a.o(0.9f, 1.1f, 1))));
					hurryShown = true;
					final b_2 hurryText = new b_2(600, 450, gameScene.gameContext.font, gameScene.gameContext.activity.getString(R.string.hurry_up), gameScene.vbo);		      
					gameScene.hud.c(hurryText);
					if(gameScene.gameContext.hurryUpSound != null) gameScene.gameContext.hurryUpSound.e();
					gameScene.a(new org.andengine.c.a.c(2f, new org.andengine.c.a.h.a_2(){

						@Override
						public void a(Object pDataToBePassed) {
	
						}

						@Override
						public void a(org.andengine.g.g.g pEntity,
								Object pDataToBePassed) {
							hurryText.a(new org.andengine.c.a.a_2(5, 1, 0));	
						}
						
					}));
				}
				
				gameScene.timeText.a(gameScene.gameContext.activity.getString(R.string.time) + "\n" + gameScene.timeLeft);
			}else{ // time is up
				gameScene.gameOver(true, true);
			}
			
			
			// Decrementing after the display means 0 is never shown: a shown 1 becomes 0, and the
			// next tick calls gameOver.
			gameScene.timeLeft--;
		}
	}
	
}
