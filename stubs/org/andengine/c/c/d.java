// Stand-in for the engine's ITouchArea: something that can be touched.
package org.andengine.c.c;

public interface d {
	// handle a touch at area-local coordinates; true when handled
	boolean a(org.andengine.e.b.a_2 event, float localX, float localY);

	// contains a scene point
	boolean d(float x, float y);
}
