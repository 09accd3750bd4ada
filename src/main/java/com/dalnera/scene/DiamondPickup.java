package com.dalnera.scene;

// Item of a hidden block: the player takes it by touching it and gets 1000 points.
final class DiamondPickup extends BlockItem
{
	DiamondPickup(ItemBlock block, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo)
	{
		super(block, pX, pY, pTextureRegion, vbo);
	}

	@Override
	void taken(GameScene gameScene) {
		gameScene.addScore(1000);
	}
}
