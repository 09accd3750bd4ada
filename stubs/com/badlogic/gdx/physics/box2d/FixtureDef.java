// Stand-in for Box2D's FixtureDef: plain material fields.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	// density
	public float density;
	// friction
	public float friction;
	// restitution (elasticity)
	public float restitution;
	// sensor flag
	public boolean isSensor;
}
