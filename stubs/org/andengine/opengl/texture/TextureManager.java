/* Stand-in for AndEngine's TextureManager: handed to each atlas; nothing is sent to GL here. */
package org.andengine.opengl.texture;

public class TextureManager {
}
