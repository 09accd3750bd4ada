// Stand-in for the engine's TiledTextureRegion: the size of a strip of equal tiles.
package org.andengine.opengl.c.c;

import android.content.Context;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public class c {
	// width of one tile
	private final float tileWidth;
	// height
	private final float height;
	// tile count
	private final int tiles;

	// region of tiles, each tileWidth x height
	public c(float tileWidth, float height, int tiles) {
		this.tileWidth = tileWidth;
		this.height = height;
		this.tiles = tiles;
	}

	// height
	public float c() {
		return height;
	}

	// width of one tile
	public float b() {
		return tileWidth;
	}

	// tile count
	public int d() {
		return tiles;
	}

	// region from an asset image's size split into tiles across
	public static c a(Context context, String assetPath, int tiles) {
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(in, null, options);
			return new c((float) options.outWidth / tiles, options.outHeight, tiles);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read asset " + assetPath, e);
		}
	}
}
