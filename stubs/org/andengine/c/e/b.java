// Stand-in for the engine's IAnimationListener: told when an animation finishes.
package org.andengine.c.e;

public interface b {
	// the sprite's animation finished
	void a(e sprite);
}
