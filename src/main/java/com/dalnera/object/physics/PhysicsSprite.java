/*
 * Enemy sprite on its own physics body, built by GameScene from the level row. Each frame
 * GameScene calls update, and checkPlayerCollision lowers hitsLeft on each stomp. At zero an
 * ordinary enemy is killed, while the boss subclass uses the two hooks.
 */
package com.dalnera.object.physics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.object.Player;
import com.dalnera.scene.GameScene;

/**
 * An enemy on its own body; the player kills it by landing on it hitsLeft times.
 */
public class PhysicsSprite extends org.andengine.c.e.e
{
	public final Body body;
	public int hitsLeft;
	final Player player;
	final GameScene gameScene;
	
	public PhysicsSprite(float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo,
			org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef pFixtureDef,
			org.andengine.b.a.a_2 camera, int hitsLeft, Player player, GameScene gameScene)
	{
		super(pX, pY, pTextureRegion, vbo);
		body = org.andengine.d.a.a.d.a(physicsWorld, this, type, pFixtureDef);
		this.hitsLeft = hitsLeft;
		this.player = player;
		this.gameScene = gameScene;
	}
	
	public void update()
	{
		// Passes wasPressed and boss as false, so contact from any side but above ends the game
		// and a stomp gives the small bounce.
		gameScene.checkPlayerCollision(player, this, false, false);
	}
	
	public void kill()
	{
		// With the body inactive, GameScene's frame loop skips this enemy from now on.
		body.setActive(false);
		b(false);
		gameScene.enemiesKilled++;
		gameScene.addScore(100);
	}
	
	// hooks for the boss
	public void onLevelComplete()
	{
	}
	
	public void onHitVibrate()
	{
	}
}
