package com.dalnera.scene;

// Item of a hidden block: the player takes it by touching it and gets a life more.
final class StarPickup extends org.andengine.c.e.f
{
	StarPickup(final ItemBlock block, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo)
	{
		super(pX, pY, pTextureRegion, vbo);
		a(new org.andengine.b.b.a() {
			@Override
			public void a(float pSecondsElapsed) {
				if(block.gameScene.player.a(StarPickup.this)) {
					block.gameScene.player.lives++;
					Q();
					StarPickup.this.a();
				}
			}
		});
	}
}
