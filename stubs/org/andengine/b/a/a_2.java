// Stand-in for the engine's Camera: a view rectangle that can chase an entity inside bounds, with a HUD.
package org.andengine.b.a;

public class a_2 {
	// the chased entity (null: none)
	public org.andengine.c.a_2 p;
	// centre x of the view
	private float centerX;
	// centre y of the view
	private float centerY;
	// view width
	private final float width;
	// view height
	private final float height;
	// the HUD (null: none)
	private org.andengine.b.a.a.a_2 hud;
	// bounds have been set
	private boolean boundsOn;
	// left bound
	private float xMin;
	// right bound
	private float xMax;
	// top bound (bottom is 0)
	private float yMax;

	// camera whose view has lower-left corner (x,y) and size w x h
	public a_2(float x, float y, float w, float h) {
		this.width = w;
		this.height = h;
		this.centerX = x + w / 2;
		this.centerY = y + h / 2;
	}

	// centre x
	public float m() {
		return centerX;
	}

	// centre y
	public float n() {
		return centerY;
	}

	// set the centre (no clamping)
	public void a(float cx, float cy) {
		centerX = cx;
		centerY = cy;
	}

	// set the HUD (null clears)
	public void a(org.andengine.b.a.a.a_2 hud) {
		this.hud = hud;
	}

	// the HUD
	public org.andengine.b.a.a.a_2 o() {
		return hud;
	}

	// set bounds [xMin,xMax] x [0,yMax]
	public void a(float xMin, float xMax, float yMax) {
		this.xMin = xMin;
		this.xMax = xMax;
		this.yMax = yMax;
		this.boundsOn = true;
	}

	// view left x
	public float q() {
		return centerX - width / 2;
	}

	// view bottom y
	public float r() {
		return centerY - height / 2;
	}

	// view width
	public float s() {
		return width;
	}

	// view height
	public float t() {
		return height;
	}

	// update: the centre follows the chased entity, kept inside the bounds
	public void a(float seconds) {
		if (p == null) {
			return;
		}
		float cx = p.K();
		float cy = p.L();
		if (boundsOn) {
			if (xMax - xMin < width) {
				cx = (xMin + xMax) / 2;
			} else {
				cx = Math.max(xMin + width / 2, Math.min(xMax - width / 2, cx));
			}
			if (yMax < height) {
				cy = yMax / 2;
			} else {
				cy = Math.max(height / 2, Math.min(yMax - height / 2, cy));
			}
		}
		centerX = cx;
		centerY = cy;
	}
}
