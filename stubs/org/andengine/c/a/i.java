// Stand-in for the engine's LoopEntityModifier: repeats a modifier forever.
package org.andengine.c.a;

public class i extends org.andengine.g.g.g {
	// the repeated modifier
	private final org.andengine.g.g.g modifier;

	// loop a modifier forever
	public i(org.andengine.g.g.g modifier) {
		this.modifier = modifier;
	}

	// advance the inner modifier, resetting it each time it finishes; never finishes
	@Override
	public boolean a(float seconds, org.andengine.c.a_2 entity) {
		if (modifier.a(seconds, entity)) {
			modifier.b();
		}
		return false;
	}

	// reset the inner modifier
	@Override
	public void b() {
		modifier.b();
	}
}
