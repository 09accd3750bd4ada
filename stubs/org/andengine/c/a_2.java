// Stand-in for the engine's Entity: an entity tree with update handlers, modifiers and geometry; no drawing.
package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements org.andengine.c.c.d {
	// x position of the centre, relative to the parent's lower-left corner
	public float x;
	// y position of the centre, relative to the parent's lower-left corner
	public float y;
	// unscaled width
	public float width;
	// unscaled height
	public float height;
	// horizontal scale
	public float scaleX = 1;
	// vertical scale
	public float scaleY = 1;
	// alpha
	public float alpha = 1;
	// colour
	public org.andengine.g.a.c.a_2 color = org.andengine.g.a.c.a_2.a;
	// visible flag
	public boolean visible = true;
	// parent entity (null: none)
	public a_2 parent;
	// child entities
	public final ArrayList<a_2> children = new ArrayList<a_2>();
	// registered update handlers
	public final ArrayList<org.andengine.b.b.a> handlers = new ArrayList<org.andengine.b.b.a>();
	// registered modifiers
	public final ArrayList<org.andengine.g.g.g> modifiers = new ArrayList<org.andengine.g.g.g>();
	// ignore-update flag: own handlers and modifiers do not run while set
	public boolean g;

	// entity at (0,0) of size 0
	public a_2() {
		this(0, 0, 0, 0);
	}

	// entity at (x,y) of size 0
	public a_2(float x, float y) {
		this(x, y, 0, 0);
	}

	// entity at (x,y) of size w x h
	public a_2(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.width = w;
		this.height = h;
	}

	// set position
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// x position
	public float z() {
		return x;
	}

	// y position
	public float A() {
		return y;
	}

	// width
	public float B() {
		return width;
	}

	// height
	public float D() {
		return height;
	}

	// set scale x and y
	public void g(float s) {
		scaleX = s;
		scaleY = s;
	}

	// scale y
	public float I() {
		return scaleY;
	}

	// set alpha
	public void h(float a) {
		alpha = a;
	}

	// alpha
	public float H() {
		return alpha;
	}

	// set colour
	public void a(org.andengine.g.a.c.a_2 color) {
		this.color = color;
	}

	// set visible
	public void b(boolean visible) {
		this.visible = visible;
	}

	// visible
	public boolean G() {
		return visible;
	}

	// attach a child
	public void c(a_2 child) {
		child.parent = this;
		children.add(child);
	}

	// detach self from the parent
	public void a() {
		if (parent != null) {
			parent.children.remove(this);
			parent = null;
		}
	}

	// children (the live list)
	public List<a_2> F() {
		return children;
	}

	// detach all children
	public void E() {
		for (a_2 child : children) {
			child.parent = null;
		}
		children.clear();
	}

	// register an update handler
	public void a(org.andengine.b.b.a handler) {
		handlers.add(handler);
	}

	// clear update handlers
	public void Q() {
		handlers.clear();
	}

	// register a modifier
	public void a(org.andengine.g.g.g modifier) {
		modifiers.add(modifier);
	}

	// set the ignore-update flag
	public void c(boolean ignore) {
		g = ignore;
	}

	// update: own handlers and modifiers (unless ignoring updates), then children
	public void a(float seconds) {
		if (!g) {
			for (org.andengine.b.b.a h : new ArrayList<org.andengine.b.b.a>(handlers)) {
				h.a(seconds);
			}
			for (org.andengine.g.g.g m : new ArrayList<org.andengine.g.g.g>(modifiers)) {
				if (m.a(seconds, this)) {
					modifiers.remove(m);
				}
			}
		}
		for (a_2 child : new ArrayList<a_2>(children)) {
			child.a(seconds);
		}
	}

	// scene x of the centre
	public float K() {
		return parent == null ? x : parent.K() - parent.B() / 2 + x;
	}

	// scene y of the centre
	public float L() {
		return parent == null ? y : parent.L() - parent.D() / 2 + y;
	}

	// contains a scene point (scaled box)
	public boolean d(float px, float py) {
		float hw = Math.abs(width * scaleX / 2);
		float hh = Math.abs(height * scaleY / 2);
		float cx = K();
		float cy = L();
		return px >= cx - hw && px <= cx + hw && py >= cy - hh && py <= cy + hh;
	}

	// collides: the scaled boxes in scene coordinates overlap strictly
	public boolean a(a_2 other) {
		float hw = Math.abs(width * scaleX / 2);
		float hh = Math.abs(height * scaleY / 2);
		float ohw = Math.abs(other.width * other.scaleX / 2);
		float ohh = Math.abs(other.height * other.scaleY / 2);
		float cx = K();
		float cy = L();
		float ocx = other.K();
		float ocy = other.L();
		return cx - hw < ocx + ohw && ocx - ohw < cx + hw && cy - hh < ocy + ohh && ocy - ohh < cy + hh;
	}

	// culled: the scaled box lies wholly outside the camera's view
	public boolean a(org.andengine.b.a.a_2 camera) {
		float hw = Math.abs(width * scaleX / 2);
		float hh = Math.abs(height * scaleY / 2);
		float cx = K();
		float cy = L();
		float left = camera.q();
		float bottom = camera.r();
		return cx + hw < left || cx - hw > left + camera.s() || cy + hh < bottom || cy - hh > bottom + camera.t();
	}

	// touch-area callback: an entity does not handle touches
	public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
		return false;
	}
}
