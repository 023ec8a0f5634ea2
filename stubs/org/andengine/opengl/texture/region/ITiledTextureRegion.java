/* Stand-in for AndEngine's ITiledTextureRegion: a region cut into equal tiles; its size is a tile's. */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
}
