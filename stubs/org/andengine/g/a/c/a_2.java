// Stand-in for the engine's Color: an RGBA colour.
package org.andengine.g.a.c;

public class a_2 {
	// white
	public static final a_2 a = new a_2(1, 1, 1, 1);
	// black
	public static final a_2 b_3 = new a_2(0, 0, 0, 1);
	// transparent
	public static final a_2 i = new a_2(0, 0, 0, 0);

	// red component
	public final float red;
	// green component
	public final float green;
	// blue component
	public final float blue;
	// alpha component
	public final float alpha;

	// colour from components
	public a_2(float r, float g, float b, float a) {
		this.red = r;
		this.green = g;
		this.blue = b;
		this.alpha = a;
	}
}
