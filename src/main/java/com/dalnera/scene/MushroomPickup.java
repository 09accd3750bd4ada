package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

// Item of a hidden block: it slides away on its own body; the player takes it by touching it and gets
// the first power level.
final class MushroomPickup extends BlockItem
{
	final Body body;
	
	MushroomPickup(ItemBlock block, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef pFixtureDef)
	{
		super(block, pX, pY, pTextureRegion, vbo);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, BodyDef.BodyType.KinematicBody, pFixtureDef);
		body.setLinearVelocity(100, 0);
	}

	@Override
	void taken(GameScene gameScene) {
		gameScene.player.powerLevel = 1;
		body.setActive(false);
	}
}
