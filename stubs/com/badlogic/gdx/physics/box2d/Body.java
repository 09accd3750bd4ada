// Stand-in for Box2D's Body: a type, a velocity and an active flag.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class Body {
	// body type
	private final BodyDef.BodyType type;
	// linear velocity (the live vector)
	private final Vector2 velocity = new Vector2();
	// active flag
	private boolean active = true;

	// active body of a type with zero velocity
	public Body(BodyDef.BodyType type) {
		this.type = type;
	}

	// linear velocity (the live vector)
	public Vector2 getLinearVelocity() {
		return velocity;
	}

	// set linear velocity
	public void setLinearVelocity(float x, float y) {
		velocity.set(x, y);
	}

	// active
	public boolean isActive() {
		return active;
	}

	// set active
	public void setActive(boolean active) {
		this.active = active;
	}

	// body type
	public BodyDef.BodyType getType() {
		return type;
	}
}
