// Stand-in for the engine's ScaleModifier: scales an entity linearly.
package org.andengine.c.a;

public class o extends d {
	// start scale
	private final float from;
	// end scale
	private final float to;

	// scale modifier from -> to over the duration
	public o(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	// set the interpolated scale
	@Override
	public void c(float progress, org.andengine.c.a_2 entity) {
		entity.g(progress >= 1 ? to : from + (to - from) * progress);
	}
}
