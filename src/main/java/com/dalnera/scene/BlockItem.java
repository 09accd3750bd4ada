package com.dalnera.scene;

// Item of a hidden block: the player takes it by touching it, gets what taken() gives, and the
// item is gone.
abstract class BlockItem extends org.andengine.c.e.f
{
	BlockItem(final ItemBlock block, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo)
	{
		super(pX, pY, pTextureRegion, vbo);
		a(new org.andengine.b.b.a() {
			@Override
			public void a(float pSecondsElapsed) {
				if(block.gameScene.player.a(BlockItem.this)) {
					taken(block.gameScene);
					Q();
					BlockItem.this.a();
				}
			}
		});
	}

	abstract void taken(GameScene gameScene);
}
