/* Stand-in for AndEngine's GLState: GL switches; with no renderer they only stand. */
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
