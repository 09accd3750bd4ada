package com.dalnera.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressManager;

import org.andengine.c.f.b_2;

/**
 * The level choice of one world: 20 level buttons around the camera's centre; open ones load their
 * level, locked ones show the locked tile and take no touches.
 */
public final class NextLevelScene extends org.andengine.c.c.e
{
	public NextLevelScene(org.andengine.b.a.a_2 camera, final GameContext game, org.andengine.opengl.d.e vbo,
			final org.andengine.c.c.e parentScene, final org.andengine.b.a_2 engine, boolean backgroundEnabled,
			final int world, org.andengine.c.a_2 header, boolean touchBinding)
	{
		aK = backgroundEnabled;
		aL = touchBinding;
		if(header != null) c(header);
		
		SharedPreferences pref = game.activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		String points = pref.getString("points" + world, "");
		// entries stored for this world, one per finished level
		int finished = points.equals("") ? 0 : points.split(";").length;
		boolean worldOpen = world == 0 || pref.getBoolean("world_unlocked" + world, false);
		
		// 5 columns, 4 rows
		for(int i = 0; i < 20; i++)
		{
			final int level = i + 1;
			org.andengine.c.e.c button = new org.andengine.c.e.c(camera.m() + (i % 5 - 2) * 150,
					camera.n() + 195 - (i / 5) * 130, game.levelButtonRegion, vbo) {
				@Override
				public void b(MotionEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(game.clickSound != null) game.clickSound.e();
					if(parentScene != null) game.disposeScene(parentScene);
					ProgressManager.getInstance().loadGameScene(engine, world * 20 + level);
				}
			};
			button.c(new b_2(button.B() / 2, button.D() / 2, game.font, String.valueOf(level), vbo));
			if(worldOpen && finished >= level - 1)
				a((org.andengine.c.c.d) button);
			else
				button.aM = 1; // locked
			c(button);
		}
	}
}
