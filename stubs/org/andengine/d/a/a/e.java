// Stand-in for the engine's PhysicsWorld: moves registered bodies' entities by velocity and gravity; no collisions.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class e implements org.andengine.b.b.a {
	// gravity
	private final Vector2 gravity;
	// registered bodies and their entities
	private final LinkedHashMap<Body, org.andengine.c.a_2> bodies = new LinkedHashMap<Body, org.andengine.c.a_2>();

	// world with a gravity
	public e(Vector2 gravity) {
		this.gravity = gravity;
	}

	// register a body and its entity
	public void a(Body body, org.andengine.c.a_2 entity) {
		bodies.put(body, entity);
	}

	// step: gravity for dynamic bodies, then each active non-static body's entity moves by velocity x seconds
	public void a(float s) {
		for (Map.Entry<Body, org.andengine.c.a_2> entry : new ArrayList<Map.Entry<Body, org.andengine.c.a_2>>(bodies.entrySet())) {
			Body body = entry.getKey();
			if (!body.isActive() || body.getType() == BodyDef.BodyType.StaticBody) {
				continue;
			}
			Vector2 v = body.getLinearVelocity();
			if (body.getType() == BodyDef.BodyType.DynamicBody) {
				v.x += gravity.x * s;
				v.y += gravity.y * s;
			}
			org.andengine.c.a_2 entity = entry.getValue();
			entity.b(entity.z() + v.x * s, entity.A() + v.y * s);
		}
	}
}
