// Stand-in for the engine's TiledSprite: an entity showing one tile of a region; no drawing.
package org.andengine.c.e;

public class f extends org.andengine.c.a_2 {
	// current tile
	public int aM;
	// tile count
	private final int tileCount;

	// sprite at (x,y) sized as one tile of the region
	public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo) {
		super(x, y, region.b(), region.c());
		this.tileCount = region.d();
	}

	// tile count
	public int ac() {
		return tileCount;
	}

	// next tile (wraps round)
	public void c() {
		aM = (aM + 1) % ac();
	}
}
