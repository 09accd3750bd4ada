// Stand-in for the engine's TouchEvent: a touch point and its android MotionEvent.
package org.andengine.e.b;

import android.view.MotionEvent;

public class a_2 {
	// x
	private final float x;
	// y
	private final float y;
	// the android event
	private final MotionEvent ev;

	// touch at (x,y)
	public a_2(float x, float y, MotionEvent ev) {
		this.x = x;
		this.y = y;
		this.ev = ev;
	}

	// action down
	public boolean e() {
		return ev != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN;
	}

	// action up
	public boolean f() {
		return ev != null && ev.getActionMasked() == MotionEvent.ACTION_UP;
	}

	// x
	public float b() {
		return x;
	}

	// y
	public float c() {
		return y;
	}

	// the android event
	public MotionEvent d() {
		return ev;
	}
}
