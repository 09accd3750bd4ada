// Stand-in for the engine's VertexBufferObjectManager: nothing is called on it.
package org.andengine.opengl.d;

public class e {
}
