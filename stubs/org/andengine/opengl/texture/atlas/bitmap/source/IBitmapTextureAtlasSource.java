/* Stand-in for AndEngine's IBitmapTextureAtlasSource: an image put into an atlas. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();

	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig);
}
