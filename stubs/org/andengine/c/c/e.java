// Stand-in for the engine's Scene: an entity with touch areas and an optional child scene.
package org.andengine.c.c;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.a_2 {
	// background on
	public boolean aK = true;
	// touch-area binding
	public boolean aL = false;
	// registered touch areas
	private final ArrayList<d> touchAreas = new ArrayList<d>();
	// child scene (null: none)
	private e childScene;
	// child scene set with modal draw
	private boolean childModalDraw;
	// child scene set with modal update
	private boolean childModalUpdate;
	// child scene set with modal touch
	private boolean childModalTouch;

	// scene at (0,0) of size 0
	public e() {
		super(0, 0, 0, 0);
	}

	// register a touch area
	public void a(d area) {
		touchAreas.add(area);
	}

	// clear touch areas
	public void m() {
		touchAreas.clear();
	}

	// touch areas (the live list)
	public List<d> n() {
		return touchAreas;
	}

	// set the child scene
	public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
		childScene = child;
		childModalDraw = modalDraw;
		childModalUpdate = modalUpdate;
		childModalTouch = modalTouch;
	}

	// clear the child scene
	public void l() {
		childScene = null;
		childModalDraw = false;
		childModalUpdate = false;
		childModalTouch = false;
	}

	// the child scene
	public e k() {
		return childScene;
	}

	// update: own entity update unless a modal-update child scene pauses it, then the child scene
	@Override
	public void a(float seconds) {
		e child = childScene;
		if (child == null || !childModalUpdate) {
			super.a(seconds);
		}
		if (child != null) {
			child.a(seconds);
		}
	}

	// dispatch a touch in this scene's coordinates; true when handled
	public boolean f(org.andengine.e.b.a_2 event) {
		e child = childScene;
		if (child != null) {
			boolean r = child.f(event);
			if (r || childModalTouch) {
				return r;
			}
		}
		float x = event.b();
		float y = event.c();
		List<d> areas = new ArrayList<d>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			d area = areas.get(i);
			if (area.d(x, y)) {
				float lx = x;
				float ly = y;
				if (area instanceof org.andengine.c.a_2) {
					org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
					lx = x - (entity.K() - entity.B() * entity.scaleX / 2);
					ly = y - (entity.L() - entity.D() * entity.scaleY / 2);
				}
				if (area.a(event, lx, ly)) {
					return true;
				}
			}
		}
		return false;
	}
}
