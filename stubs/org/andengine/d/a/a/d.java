// Stand-in for the engine's PhysicsFactory: makes fixture definitions and bodies.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

public class d {
	// fixture definition (category and mask are ignored)
	public static FixtureDef a(float density, float elasticity, float friction, boolean sensor, short category, short mask) {
		FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.restitution = elasticity;
		fixture.friction = friction;
		fixture.isSensor = sensor;
		return fixture;
	}

	// active body of a type with zero velocity, registered with the world for the entity
	public static Body a(e world, org.andengine.c.a_2 entity, BodyDef.BodyType type, FixtureDef fixture) {
		Body body = new Body(type);
		body.setActive(true);
		world.a(body, entity);
		return body;
	}
}
