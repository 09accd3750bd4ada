// Stand-in for the engine's Font: nothing is called on it.
package org.andengine.opengl.a;

public class a {
	// empty font
	public a() {
	}
}
