/*
 * Puts three buttons on the level's HUD. The move buttons record whether they are held, and move()
 * turns the two flags into one horizontal speed while keeping the vertical one. The jump button
 * sets an upward speed only when the player is standing on the ground. reset() clears both flags
 * and is called when a level ends, so the player stops.
 */
package com.dalnera.scene;

import com.badlogic.gdx.math.Vector2;

/**
 * Left, right and jump buttons on the HUD. Left and right move the player while held; jump works on
 * the ground.
 */
final class Controls
{
	static final float SPEED = 200;
	static final float JUMP = 900;
	
	final GameScene gameScene;
	boolean leftHeld, rightHeld;
	
	Controls(final GameScene gameScene)
	{
		this.gameScene = gameScene;
		org.andengine.c.e.c left = moveButton(80, gameScene.gameContext.controlLeftRegion, false);
		org.andengine.c.e.c right = moveButton(220, gameScene.gameContext.controlRightRegion, true);
		org.andengine.c.e.c jump = new org.andengine.c.e.c(1120, 80, gameScene.gameContext.controlJumpRegion, gameScene.vbo) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A jump needs an event passing e(), a vertical speed of exactly 0 (as the frame
				// handler sets on landing) and the height test against GROUND; it then sets 900
				// upward and keeps the horizontal speed.
				Vector2 velocity = gameScene.player.body.getLinearVelocity();
				// only from the ground
				if(pSceneTouchEvent.e() && velocity.y == 0
						&& gameScene.player.A() - gameScene.player.D() / 2 <= GameScene.GROUND)
					gameScene.player.body.setLinearVelocity(velocity.x, JUMP);
				return true;
			}
		};
		for(org.andengine.c.e.c button : new org.andengine.c.e.c[] {left, right, jump}) {
			gameScene.hud.c(button);
			gameScene.hud.a((org.andengine.c.c.d) button);
		}
	}
	
	/** A button that moves the player left or right while it is held. */
	org.andengine.c.e.c moveButton(float x, org.andengine.opengl.c.c.c region, final boolean toRight)
	{
		return new org.andengine.c.e.c(x, 80, region, gameScene.vbo) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only e() or f() events change state; the flag takes the e() result, so an f()
				// event clears it.
				if(pSceneTouchEvent.e() || pSceneTouchEvent.f()) {
					if(toRight) rightHeld = pSceneTouchEvent.e();
					else leftHeld = pSceneTouchEvent.e();
					move();
				}
				return true;
			}
		};
	}
	
	void move()
	{
		Vector2 velocity = gameScene.player.body.getLinearVelocity();
		// Right alone gives (1 - 0) * 200 = 200, left alone gives -200, and both or neither give
		// 0; the vertical speed is kept so a jump carries on.
		gameScene.player.body.setLinearVelocity(((rightHeld ? 1 : 0) - (leftHeld ? 1 : 0)) * SPEED, velocity.y);
	}
	
	void reset()
	{
		// Clearing both flags before move() sets the horizontal speed to 0.
		leftHeld = rightHeld = false;
		move();
	}
}
