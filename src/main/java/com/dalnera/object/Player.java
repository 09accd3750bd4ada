/*
 * Player sprite on a dynamic physics body, with flags that scenes read and write: dead, won, power
 * level and lives, which start at three.
 */
package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * The player: an animated sprite on a dynamic body.
 */
public final class Player extends org.andengine.c.e.e
{
	public final Body body;
	public boolean dead = false;
	public boolean won = false;
	public int powerLevel = 0;
	public int lives = 3;
	
	public Player(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld)
	{
		super(pX, pY, pTextureRegion, vbo);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.DynamicBody,
				org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 0x0002, (short) 0x00FF));
	}
	
	public void stop()
	{
		// Zeroes both speed components; used when a level is won or lost.
		body.setLinearVelocity(0, 0);
	}
}
