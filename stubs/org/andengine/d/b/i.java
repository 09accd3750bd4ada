// Stand-in for the engine's TMXProperties: a list of properties.
package org.andengine.d.b;

public class i<T> extends java.util.ArrayList<T> {
}
