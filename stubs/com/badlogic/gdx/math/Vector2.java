// Stand-in for Box2D's Vector2 (obfuscated fields: a = x, b = y).
package com.badlogic.gdx.math;

public class Vector2 {
	// x
	public float a;
	// y
	public float b;

	// zero vector
	public Vector2() {
	}

	// vector (x,y)
	public Vector2(float x, float y) {
		this.a = x;
		this.b = y;
	}
}
