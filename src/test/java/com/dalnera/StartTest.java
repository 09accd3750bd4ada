package com.dalnera;

import static org.junit.Assert.assertTrue;

import com.dalnera.scene.NextLevelScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsOnLevelChoice()
	{
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		assertTrue(activity.engine.f() instanceof NextLevelScene);
	}
}
