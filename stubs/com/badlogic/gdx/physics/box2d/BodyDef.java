// Stand-in for Box2D's BodyDef: only the body types.
package com.badlogic.gdx.physics.box2d;

public class BodyDef {
	// body type
	public enum BodyType {
		// never moves
		StaticBody,
		// moves by its velocity only
		KinematicBody,
		// moves by its velocity and gravity
		DynamicBody
	}
}
