// Stand-in for the engine's DurationEntityModifier: a modifier that runs for a fixed duration.
package org.andengine.c.a;

public abstract class d extends org.andengine.g.g.g {
	// duration in seconds
	private final float duration;
	// listener (null: none)
	private final org.andengine.c.a.h.a_2 listener;
	// seconds elapsed
	private float elapsed;
	// started flag
	private boolean started;
	// finished flag
	private boolean finished;

	// modifier of a duration with a listener
	public d(float duration, org.andengine.c.a.h.a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	// advance; tells the listener on the first advance and on finishing; leftover time is not carried
	@Override
	public boolean a(float seconds, org.andengine.c.a_2 entity) {
		if (finished) {
			return true;
		}
		if (!started) {
			started = true;
			if (listener != null) {
				listener.a((Object) entity);
			}
		}
		elapsed = Math.min(duration, elapsed + seconds);
		float progress = duration <= 0 ? 1 : elapsed / duration;
		c(progress >= 1 ? 1 : progress, entity);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.a(this, entity);
			}
		}
		return finished;
	}

	// reset to its start
	@Override
	public void b() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	// apply the change at progress 0..1 to the entity
	public abstract void c(float progress, org.andengine.c.a_2 entity);
}
