/*
 * Overlay scene that dims the screen, adds a bar at the top and bottom, and shows a countdown text
 * that starts at 3. A repeating one-second timer updates the text and finally calls l() on root.
 */
package com.dalnera.scene;

import com.dalnera.manager.GameContext;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.f.b_2;

public final class CountDownScene extends org.andengine.c.c.e {

	org.andengine.c.c.e  root;
	org.andengine.a.b.a_2 camera;
	private int remainingSeconds = 3;
	
	org.andengine.c.b.b topBar;
	org.andengine.c.b.b bottomBar;
	b_2 countdownText;
	
	public CountDownScene(GameContext game, org.andengine.opengl.d.e vbo)
	{
		aK = false;
		org.andengine.c.b.b background = new org.andengine.c.b.b(600, 350, 1200, 800, vbo);
		background.a(org.andengine.g.a.c.a_2.a);
		background.h(0.3f);
		c(background);
		
		topBar = new org.andengine.c.b.b(600, 604, 1200, 200, vbo);
		topBar.a(org.andengine.g.a.c.a_2.b_3);
		bottomBar = new org.andengine.c.b.b(600, 100, 1200, 200, vbo);
		bottomBar.a(org.andengine.g.a.c.a_2.b_3);
		c(topBar);
		c(bottomBar);
		
        // Show start text
		countdownText = new b_2(600, 352, game.font, game.activity.getString(R.string.count_down_scene_text) + " " + remainingSeconds,
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), vbo);
        c(countdownText);	
        
        // count down each second; at 0 the parent scene runs again
        a(new org.andengine.b.b.b.b(1f, true, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(org.andengine.b.b.b.b pTimerHandler) {
				// Trace: 3 drops to 2 and then 1 with the text updated each time; the third tick
				// reaches 0 and calls root.l(), so root must be set before that tick.
				remainingSeconds--;
				if(remainingSeconds > 0)
					countdownText.a(GameContext.getInstance().activity.getString(R.string.count_down_scene_text) + " " + remainingSeconds);
				else
					root.l();
			}
		}));
	}
	
	
}
