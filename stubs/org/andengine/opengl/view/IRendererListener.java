/* Stand-in for AndEngine's IRendererListener: told of the GL surface; with no renderer it hears nothing. */
package org.andengine.opengl.view;

public interface IRendererListener {
}
