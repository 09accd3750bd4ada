// Stand-in for the engine's Rectangle: a plain sized entity; no drawing.
package org.andengine.c.b;

public class b extends org.andengine.c.a_2 {
	// rectangle centred at (x,y) of size w x h
	public b(float x, float y, float w, float h, org.andengine.opengl.d.e vbo) {
		super(x, y, w, h);
	}
}
