package com.dalnera;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dalnera.manager.GameContext;
import com.dalnera.manager.ProgressManager;
import com.dalnera.scene.GameScene;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Plays the game as a person does: starts it, touches the screen and lets time pass. */
public final class Play
{
	public final GameActivity activity;

	/** A fresh start of the program (the singleton game state is new, as in a new process). */
	public Play()
	{
		try {
			Field instance = GameContext.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	public GameContext game()
	{
		return GameContext.getInstance();
	}

	public org.andengine.c.c.e scene()
	{
		return activity.engine.f();
	}

	public GameScene level()
	{
		return (GameScene) scene();
	}

	/** From the menu into level n of world 0, past its count-down. */
	public GameScene startLevel(int n)
	{
		ProgressManager.getInstance().loadGameScene(activity.engine, n);
		idle(3.1);
		return level();
	}

	/** Screen touch at camera coordinates (y up from the bottom). */
	public void touch(float x, float y)
	{
		press(x, y);
		release(x, y);
	}

	public void press(float x, float y)
	{
		send(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(float x, float y)
	{
		send(MotionEvent.ACTION_UP, x, y);
	}

	private void send(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, game().cameraHeight - y, 0);
		activity.engine.d().dispatchTouchEvent(event);
		event.recycle();
	}

	public void idle(double seconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Every text shown in an entity tree, child scenes included. */
	public static List<String> texts(org.andengine.c.a_2 root)
	{
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		return texts;
	}

	private static void collect(org.andengine.c.a_2 entity, List<String> texts)
	{
		if(entity instanceof org.andengine.c.f.b_2) texts.add(((org.andengine.c.f.b_2) entity).S());
		for(org.andengine.c.a_2 child : entity.F()) collect(child, texts);
		if(entity instanceof org.andengine.c.c.e && ((org.andengine.c.c.e) entity).k() != null)
			collect(((org.andengine.c.c.e) entity).k(), texts);
	}
}
