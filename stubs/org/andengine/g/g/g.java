// Stand-in for the engine's IModifier: something that changes an entity over time.
package org.andengine.g.g;

public abstract class g {
	// advance by the elapsed seconds on the entity; true when finished
	public abstract boolean a(float seconds, org.andengine.c.a_2 entity);

	// reset to its start
	public abstract void b();
}
