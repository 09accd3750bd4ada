// Stand-in for the engine's AnimatedSprite: a tiled sprite that plays frames once over time.
package org.andengine.c.e;

public class e extends f {
	// running flag
	public boolean aF;
	// frame durations in ms
	private long[] durations;
	// listener (null: none)
	private b listener;
	// index of the showing frame
	private int frame;
	// ms spent on the showing frame
	private float frameMillis;

	// animated sprite at (x,y) sized as one tile of the region
	public e(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		super(x, y, region, vbo);
	}

	// play once: frame i shows tile i % ac() for frameDurations[i] ms, then tell the listener
	public void b(long[] frameDurations, b listener) {
		this.durations = frameDurations;
		this.listener = listener;
		this.frame = 0;
		this.frameMillis = 0;
		if (frameDurations.length == 0) {
			aF = false;
			if (listener != null) {
				listener.a(this);
			}
			return;
		}
		aF = true;
		aM = 0;
	}

	// stop without telling the listener
	public void J() {
		aF = false;
	}

	// update: advance the animation, then the entity update
	@Override
	public void a(float seconds) {
		if (aF) {
			frameMillis += seconds * 1000f;
			while (aF && frameMillis >= durations[frame]) {
				frameMillis -= durations[frame];
				frame++;
				if (frame >= durations.length) {
					aF = false;
					if (listener != null) {
						listener.a(this);
					}
					break;
				}
				aM = frame % ac();
			}
		}
		super.a(seconds);
	}
}
