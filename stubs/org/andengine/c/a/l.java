// Stand-in for the engine's MoveYModifier: moves an entity's y linearly, keeping x.
package org.andengine.c.a;

public class l extends d {
	// start y
	private final float fromY;
	// end y
	private final float toY;

	// move-y modifier fromY -> toY over the duration, with a listener
	public l(float duration, float fromY, float toY, org.andengine.c.a.h.a_2 listener) {
		super(duration, listener);
		this.fromY = fromY;
		this.toY = toY;
	}

	// set the interpolated y
	@Override
	public void c(float progress, org.andengine.c.a_2 entity) {
		entity.b(entity.z(), progress >= 1 ? toY : fromY + (toY - fromY) * progress);
	}
}
