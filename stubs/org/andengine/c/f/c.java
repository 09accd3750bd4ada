// Stand-in for the engine's TextOptions: text layout options (only the alignment is given).
package org.andengine.c.f;

public class c {
	// options with a horizontal alignment
	public c(org.andengine.g.a.a.a_2 align) {
	}
}
