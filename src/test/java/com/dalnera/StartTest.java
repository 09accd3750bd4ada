/*
 * Checks the program's start through the Play helper. The first scene is world 0's level choice,
 * and the engine is running. The cookie notice shows with a single link until it is closed, after
 * which a new start shows no notice.
 */
package com.dalnera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalnera.scene.NextLevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void comesUpOnWorldZerosLevelChoiceWithTheEngineRunning()
	{
		Play play = new Play();
		assertTrue(play.scene() instanceof NextLevelScene);
		assertEquals(0, play.game().currentWorld);
		// the engine's frames run: touching level 1 starts its count-down, which time ends
		play.touch(300, 547);
		// 3.1 seconds covers the count-down, as in Play.startLevel.
		play.idle(3.1);
		assertNull(play.level().k());
	}

	@Test
	public void cookieNoticeShowsUntilClosed()
	{
		Play play = new Play();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
		assertEquals(1, message.getSpans(0, message.length(), URLSpan.class).length);

		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		play.idle(0.1);
		// Closing stores isFirstRun as false in this preferences file, and the second start below
		// shows no notice.
		assertFalse(play.activity.getSharedPreferences("cookie_google_play_policy", Context.MODE_PRIVATE)
				.getBoolean("isFirstRun", true));

		// Cleared so that the null below reflects only the second start.
		ShadowAlertDialog.reset();
		new Play();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
