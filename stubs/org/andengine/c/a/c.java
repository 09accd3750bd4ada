// Stand-in for the engine's DelayModifier: waits for its duration, changing nothing.
package org.andengine.c.a;

public class c extends d {
	// delay of the duration, with a listener
	public c(float duration, org.andengine.c.a.h.a_2 listener) {
		super(duration, listener);
	}

	// change nothing
	@Override
	public void c(float progress, org.andengine.c.a_2 entity) {
	}
}
