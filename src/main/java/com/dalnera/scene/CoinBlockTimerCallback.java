package com.dalnera.scene;

// Shortly after a coin block is hit, blocks can be hit again.
final class CoinBlockTimerCallback implements org.andengine.b.b.b.a_2
{
	final ItemBlock block;
	
	CoinBlockTimerCallback(ItemBlock block)
	{
		this.block = block;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimer) {
		block.gameScene.blockHitAllowed = true;
		block.Q();
	}
}
