// Stand-in for the engine's IEntityModifierListener: told when a modifier starts and finishes.
package org.andengine.c.a.h;

public interface a_2 {
	// the modifier started on the item
	void a(Object item);

	// the modifier finished on the item
	void a(org.andengine.g.g.g modifier, Object item);
}
