// Stand-in for the engine's Text: an entity holding a string; no drawing.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.a_2 {
	// the text
	private String text;

	// text at (x,y)
	public b_2(float x, float y, org.andengine.opengl.a.a font, CharSequence text, org.andengine.opengl.d.e vbo) {
		this(x, y, font, text, null, vbo);
	}

	// text at (x,y) with options
	public b_2(float x, float y, org.andengine.opengl.a.a font, CharSequence text, c options, org.andengine.opengl.d.e vbo) {
		super(x, y);
		a(text);
	}

	// set the text
	public void a(CharSequence text) {
		this.text = text == null ? "" : text.toString();
	}

	// the text
	public String S() {
		return text;
	}
}
