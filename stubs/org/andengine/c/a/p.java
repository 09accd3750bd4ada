// Stand-in for the engine's SequenceEntityModifier: runs modifiers one after another.
package org.andengine.c.a;

public class p extends org.andengine.g.g.g {
	// the modifiers in order
	private final org.andengine.g.g.g[] modifiers;
	// index of the running modifier
	private int index;

	// sequence of modifiers
	public p(org.andengine.g.g.g... modifiers) {
		this.modifiers = modifiers;
	}

	// advance the running modifier; finished after the last
	@Override
	public boolean a(float seconds, org.andengine.c.a_2 entity) {
		if (index < modifiers.length && modifiers[index].a(seconds, entity)) {
			index++;
		}
		return index >= modifiers.length;
	}

	// reset this and the inner modifiers
	@Override
	public void b() {
		index = 0;
		for (org.andengine.g.g.g m : modifiers) {
			m.b();
		}
	}
}
