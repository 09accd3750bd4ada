// Stand-in for the engine's IUpdateHandler: something run when time passes.
package org.andengine.b.b;

public interface a {
	// advance by the elapsed seconds
	void a(float seconds);
}
