package com.dalnera.scene;

// When the balloon of a hidden block arrives it is gone, and gives 500 points.
final class BalloonRiseListener implements org.andengine.c.a.h.a_2
{
	final ItemBlock block;
	final org.andengine.c.e.e balloon;
	
	BalloonRiseListener(ItemBlock block, org.andengine.c.e.e balloon)
	{
		this.block = block;
		this.balloon = balloon;
	}
	
	@Override
	public void a(Object pItem) {
	}
	
	@Override
	public void a(org.andengine.g.g.g pModifier, Object pItem) {
		balloon.a();
		block.gameScene.addScore(500);
	}
}
