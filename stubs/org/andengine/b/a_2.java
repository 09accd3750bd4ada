// Stand-in for the engine's Engine: holds scene and camera, takes touches from a View, runs frames on the main looper.
package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class a_2 {
	// the camera
	private final org.andengine.b.a.b camera;
	// the view touches come from
	private final View view;
	// the current scene (null: none)
	private org.andengine.c.c.e scene;
	// started flag
	private boolean started;
	// uptime of the previous frame, in ms
	private long lastFrameMillis;

	// engine for a context and camera
	public a_2(Context context, org.andengine.b.a.b camera) {
		this.camera = camera;
		this.view = new View(context) {
			// map a touch to camera coordinates; offer it to the HUD, then to the scene
			@Override
			public boolean onTouchEvent(MotionEvent ev) {
				org.andengine.b.a.b cam = a_2.this.camera;
				org.andengine.c.c.e sc = a_2.this.scene;
				float cx = ev.getX();
				float cy = cam.t() - ev.getY();
				org.andengine.b.a.a.a_2 hud = cam.o();
				boolean handled = false;
				if (hud != null) {
					handled = hud.f(new org.andengine.e.b.a_2(cx, cy, ev));
				}
				if (!handled && sc != null) {
					sc.f(new org.andengine.e.b.a_2(cx + cam.q(), cy + cam.r(), ev));
				}
				return true;
			}
		};
	}

	// set the scene
	public void a(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	// the scene
	public org.andengine.c.c.e f() {
		return scene;
	}

	// the camera
	public org.andengine.b.a.b c() {
		return camera;
	}

	// the view
	public View d() {
		return view;
	}

	// start: post a frame every 1/60 s on the main looper
	public void e() {
		if (started) {
			return;
		}
		started = true;
		final Handler handler = new Handler(Looper.getMainLooper());
		lastFrameMillis = SystemClock.uptimeMillis();
		handler.postDelayed(new Runnable() {
			// one frame: update scene, HUD and camera by the elapsed time, then re-post
			@Override
			public void run() {
				long now = SystemClock.uptimeMillis();
				float seconds = (now - lastFrameMillis) / 1000f;
				lastFrameMillis = now;
				if (scene != null) {
					scene.a(seconds);
				}
				org.andengine.b.a.a.a_2 hud = camera.o();
				if (hud != null) {
					hud.a(seconds);
				}
				camera.a(seconds);
				handler.postDelayed(this, 1000L / 60);
			}
		}, 1000L / 60);
	}
}
