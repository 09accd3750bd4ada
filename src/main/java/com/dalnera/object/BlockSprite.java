package com.dalnera.object;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * A block on a static body that reacts when the player hits it.
 */
public abstract class BlockSprite extends org.andengine.c.e.e
{
	public final Body body;
	
	public BlockSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef pFixtureDef)
	{
		super(pX, pY, pTextureRegion, vbo);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
	}
	
	public abstract void onBlockHit();
}
