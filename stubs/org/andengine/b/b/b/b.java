// Stand-in for the engine's TimerHandler: calls back each time its interval passes, once unless repeating.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.a {
	// interval in seconds
	private final float interval;
	// repeat flag
	private final boolean repeat;
	// the callback
	private final a_2 callback;
	// seconds accumulated towards the next call
	private float elapsed;
	// stopped for good (a one-shot timer that has fired)
	private boolean done;

	// one-shot timer
	public b(float seconds, a_2 cb) {
		this(seconds, false, cb);
	}

	// timer, repeating or not
	public b(float seconds, boolean repeat, a_2 cb) {
		this.interval = seconds;
		this.repeat = repeat;
		this.callback = cb;
	}

	// accumulate time and call back each time the interval passes
	public void a(float s) {
		if (done) {
			return;
		}
		elapsed += s;
		while (!done && elapsed >= interval) {
			elapsed = interval > 0 ? elapsed - interval : 0;
			if (!repeat) {
				done = true;
			}
			callback.a(this);
			if (interval <= 0) {
				return;
			}
		}
	}
}
