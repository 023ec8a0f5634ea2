/* Stand-in for AndEngine's ITextureRegion: the part of an atlas that a sprite shows. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public interface ITextureRegion {
	public float getWidth();

	public float getHeight();

	public BitmapTextureAtlas getTexture();
}
