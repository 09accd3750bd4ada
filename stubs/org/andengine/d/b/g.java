// Stand-in for the engine's TMXTileProperty: a name/value pair.
package org.andengine.d.b;

public class g {
	// name
	public final String a;
	// value
	public final String b;

	// property name = value
	public g(String name, String value) {
		this.a = name;
		this.b = value;
	}
}
