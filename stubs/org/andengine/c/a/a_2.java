// Stand-in for the engine's AlphaModifier: fades an entity's alpha linearly.
package org.andengine.c.a;

public class a_2 extends d {
	// start alpha
	private final float from;
	// end alpha
	private final float to;

	// alpha modifier from -> to over the duration
	public a_2(float duration, float from, float to) {
		super(duration, null);
		this.from = from;
		this.to = to;
	}

	// set the interpolated alpha
	@Override
	public void c(float progress, org.andengine.c.a_2 entity) {
		entity.h(progress >= 1 ? to : from + (to - from) * progress);
	}
}
