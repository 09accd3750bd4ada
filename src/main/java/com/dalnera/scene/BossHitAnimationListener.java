package com.dalnera.scene;

// After the shock the boss shows its first image again.
final class BossHitAnimationListener implements org.andengine.c.e.b
{
	final BossKillSequence boss;
	
	BossHitAnimationListener(BossKillSequence boss)
	{
		this.boss = boss;
	}
	
	@Override
	public void a(org.andengine.c.e.e pSprite) {
		boss.aM = 0;
	}
}
