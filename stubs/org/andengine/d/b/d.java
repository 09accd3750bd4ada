// Stand-in for the engine's TMXTile: a map tile with its properties.
package org.andengine.d.b;

public class d {
	// the tile's properties
	public i<g> e = new i<g>();
}
