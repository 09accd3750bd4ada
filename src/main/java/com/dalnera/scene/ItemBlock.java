/*
 * Hidden item block that accepts one player hit. On an accepted hit it marks itself collected, may
 * register itself in the scene's block grid, and spawns whatever its tile's first property names:
 * coin, star, diamond, mushroom or balloon. It then counts the hidden block, activates its own
 * body, may unlock the first-hidden-block achievement and, if connected, calls a().
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.manager.GameContext;
import com.dalnera.object.BlockSprite;
import com.dalnera.object.pickup.PickupSprite;
import com.play365game.aladin.adventure.games.R;

import org.andengine.c.a.l;

final class ItemBlock extends BlockSprite {

	final GameScene gameScene;
	final int row, column;
	final org.andengine.d.b.d tileInfo;
	/**
	 * Set on the first accepted hit, so every later hit does nothing.
	 */
	private boolean collected = false;
	
	ItemBlock(GameScene gameScene, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e physicsWorld, FixtureDef pFixtureDef, int row, int column,
			org.andengine.d.b.d tileInfo) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, physicsWorld, pFixtureDef);
		this.gameScene = gameScene;
		this.row = row; this.column = column; this.tileInfo = tileInfo;
	}
	
	@Override
	public void onBlockHit()
	{
		// block is on screen, block hits are allowed and this block was not collected yet
		if(!a(gameScene.camera) && gameScene.blockHitAllowed && !collected){
			// Accepted only with the player's vertical velocity at zero or above, the player's
			// A/D/I expression below this block's A() minus 32, z() values at most 16 apart, and
			// the player alive.
			if(gameScene.player.a(this))
		if(gameScene.player.body.getLinearVelocity().y >= 0 && (gameScene.player.A() - gameScene.player.D() / 2 + gameScene.player.D() / 3 * gameScene.player.I()) < A() - 32
				&& Math.abs(gameScene.player.z() - z()) <= 16
				&& !gameScene.player.dead)
		{	
			collected = true;
			
			// Cleared so that no block accepts another hit while the flag stays false.
			gameScene.blockHitAllowed = false;
	
			// Not connected: register this block in the block grid
			if(!gameScene.connected){
				// The block fills a 2 by 2 area of the grid, so row + 1 and column + 1 must be
				// valid blockGrid indexes.
				gameScene.blockGrid[row][column] = this;
				gameScene.blockGrid[row][column + 1] = this;
				gameScene.blockGrid[row + 1][column] = this;
				gameScene.blockGrid[row + 1][column + 1] = this;
				gameScene.updateBlock(this, true);
			}
			
			aF = false;
			aM = ac() - 1;
			b(true);
			
			// Determine if this item block is empty or not
			org.andengine.d.b.i<org.andengine.d.b.g> properties = tileInfo.e;
			// An empty property list spawns nothing, yet the block still counts as hidden and its
			// body is activated below.
			if(properties.size() != 0){
				// Only the first property's name is read; a coin adds one coin, starts a
				// 0.1-second CoinBlockTimerCallback, drops a coin sprite above the block and adds
				// 50 points.
				if(properties.get(0).a.equals("coin"))
				{
					gameScene.coins++;
					gameScene.updateCoinText();
					if(gameScene.gameContext.blockHitSound != null) gameScene.gameContext.blockHitSound.e();
					a(new org.andengine.b.b.b.b(0.1f, new CoinBlockTimerCallback(this)));
					// create coin
					gameScene.c(new PickupSprite(z(), A() + D() / 2 + 20 + gameScene.gameContext.coinRegion.c() / 2,
							gameScene.gameContext.coinRegion, gameScene.vbo));
					gameScene.addScore(50);
				}
				else
				{
					gameScene.gameContext.blockHitSound.e();
					if(properties.get(0).a.equals("star"))
					{
						if(gameScene.gameContext.powerUpSound != null) gameScene.gameContext.powerUpSound.e();
						org.andengine.d.a.a.d.a(0, 1f, 0, false, (short) 0x0004, (short) 0x0081);
						StarPickup pickup = new StarPickup(this, z(), A() + 11, gameScene.gameContext.starRegion,
								gameScene.vbo);
								gameScene.itemLayer.c(pickup);
					}
					else if(properties.get(0).a.equals("diamond"))
					{
						if(gameScene.gameContext.powerUpSound != null) gameScene.gameContext.powerUpSound.e();
						org.andengine.d.a.a.d.a(0, 0.6f, 0, false, (short) 0x0004, (short) 0x0081);
						gameScene.c(new DiamondPickup(this, z() + 1, A() + D() / 2 + 20, gameScene.gameContext.diamondRegion,
								gameScene.vbo) );
					}
					else if(properties.get(0).a.equals("mush"))
					{
						if(gameScene.gameContext.mushroomSound != null) gameScene.gameContext.mushroomSound.e();
						// A player at power level 0 gets a MushroomPickup with its own physics
						// fixture; any other level gets a BigMushroomPickup.
						if(gameScene.player.powerLevel == 0)
						{
							MushroomPickup pickup = new MushroomPickup(this, z(), A() + 10, gameScene.gameContext.mushroomRegion,
									gameScene.vbo, gameScene.physicsWorld, 
									org.andengine.d.a.a.d.a(0, 0f, 0, false, (short) 0x0004, (short) 0x0081));
							gameScene.itemLayer.c(pickup);
						}
						else // Big mush
						{
							BigMushroomPickup pickup = new BigMushroomPickup(this, z(), A() + 11, gameScene.gameContext.bigMushroomRegion,
									gameScene.vbo);
							gameScene.itemLayer.c(pickup);
						}
					}
					else if(properties.get(0).a.equals("baloon"))
					{
						// Send baloon to top
						org.andengine.c.e.e baloon = new org.andengine.c.e.e(z(), 800, gameScene.gameContext.balloonRegion, gameScene.vbo);
						baloon.J();
						if(gameScene.gameContext.balloonSound != null) gameScene.gameContext.balloonSound.e();
						baloon.a(new l(2f, baloon.A(), A() + 160, new BalloonRiseListener(this, baloon)));
						
						org.andengine.c.a.o[] mods = {new org.andengine.c.a.o(1, 0.95f, 1.05f), new org.andengine.c.a.o(1, 1.05f, 0.95f)};
						org.andengine.c.a.p pulse = new org.andengine.c.a.p(mods);
						org.andengine.c.a.i pulseLoop = new org.andengine.c.a.i(pulse);
						baloon.a(pulseLoop);
						gameScene.c(baloon);
					}
				}
			}
			// Counted for every accepted hit, whatever the block held.
			gameScene.hiddenBlocks++;
			
			body.setActive(true); // enable this platform
			
			// First hidden block
			if(!gameScene.preferences.getBoolean("hiddenFound", false)){
				// Unlock hidden block achievement
		    	if(gameScene.gameContext.googleApiClient.isConnected()){
		    		// The flag is saved only after a connected unlock, so if the block is found
		    		// while disconnected, a later hidden block tries again.
		    		Games.Achievements.unlock(GameContext.getInstance().googleApiClient, GameContext.getInstance().activity.getString(R.string.achievement_first_hidden_block_found));
		    		gameScene.preferences.edit().putBoolean("hiddenFound", true).commit(); // save
		    	}		
			}
			
			// if connected then disconnect
			if(gameScene.connected) a();	
		}
		
		}
			
	}

}
