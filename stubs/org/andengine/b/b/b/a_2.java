// Stand-in for the engine's ITimerCallback: told when a timer's interval passes.
package org.andengine.b.b.b;

public interface a_2 {
	// the timer's interval has passed
	void a(b timer);
}
