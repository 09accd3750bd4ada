// Stand-in for the engine's ButtonSprite: a tiled sprite that clicks on action up.
package org.andengine.c.e;

public class c extends f {
	// button at (x,y)
	public c(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
	}

	// button at (x,0)
	public c(float x, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		this(x, 0, region, vbo);
	}

	// touch: on action up call the click hook; always handled
	@Override
	public boolean a(org.andengine.e.b.a_2 event, float lx, float ly) {
		if (event.f()) {
			b(event.d(), lx, ly);
		}
		return true;
	}

	// click hook, empty (subclasses override it)
	public void b(android.view.MotionEvent ev, float lx, float ly) {
	}
}
