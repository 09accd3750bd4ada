package com.dalnera.scene;

// Item of a hidden block: the player takes it by touching it and gets 1000 points.
final class DiamondPickup extends org.andengine.c.e.f
{
	DiamondPickup(final ItemBlock block, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo)
	{
		super(pX, pY, pTextureRegion, vbo);
		a(new org.andengine.b.b.a() {
			@Override
			public void a(float pSecondsElapsed) {
				if(block.gameScene.player.a(DiamondPickup.this)) {
					block.gameScene.addScore(1000);
					Q();
					DiamondPickup.this.a();
				}
			}
		});
	}
}
