// Stand-in for the engine's BoundCamera: a camera whose chase is kept inside bounds.
package org.andengine.b.a;

public class b extends a_2 {
	// bounded camera whose view has lower-left corner (x,y) and size w x h
	public b(float x, float y, float w, float h) {
		super(x, y, w, h);
	}
}
