// Stand-in for the engine's HUD: a scene drawn over the camera, touched in camera coordinates.
package org.andengine.b.a.a;

public class a_2 extends org.andengine.c.c.e {
	// empty HUD
	public a_2() {
		super();
	}
}
