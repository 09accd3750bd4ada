// Stand-in for the engine's Sound: counts plays, nothing audible.
package org.andengine.a.b;

public class a_2 {
	// plays so far
	private int plays;

	// play
	public void e() {
		plays++;
	}

	// plays so far
	public int a() {
		return plays;
	}
}
