package com.dalnera.object.pickup;

/**
 * The coin that jumps out of a block: it rises, fades and is gone.
 */
public final class PickupSprite extends org.andengine.c.e.f
{
	public PickupSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo)
	{
		super(pX, pY, pTextureRegion, vbo);
		a(new org.andengine.c.a.a_2(0.5f, 1, 0));
		a(new org.andengine.c.a.l(0.5f, pY, pY + 100, new org.andengine.c.a.h.a_2() {
			@Override
			public void a(Object pItem) {
			}
			
			@Override
			public void a(org.andengine.g.g.g pModifier, Object pItem) {
				PickupSprite.this.a();
			}
		}));
	}
}
