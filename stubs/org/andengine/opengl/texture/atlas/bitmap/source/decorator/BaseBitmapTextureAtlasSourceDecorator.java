/* Stand-in for AndEngine's BaseBitmapTextureAtlasSourceDecorator: draws over another source's image when it loads. */
package org.andengine.opengl.texture.atlas.bitmap.source.decorator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public abstract class BaseBitmapTextureAtlasSourceDecorator implements IBitmapTextureAtlasSource {
	protected final IBitmapTextureAtlasSource mBitmapTextureAtlasSource;
	protected final Paint mPaint = new Paint();

	/**
	 * Takes no options, so mPaint keeps Paint's defaults; AndEngine's also takes decorator options
	 * and sets the paint's antialiasing from them.
	 */
	public BaseBitmapTextureAtlasSourceDecorator(final IBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		mBitmapTextureAtlasSource = pBitmapTextureAtlasSource;
	}

	protected abstract void onDecorateBitmap(final Canvas pCanvas);

	public abstract BaseBitmapTextureAtlasSourceDecorator deepCopy();

	@Override
	public int getTextureWidth() {
		return mBitmapTextureAtlasSource.getTextureWidth();
	}

	@Override
	public int getTextureHeight() {
		return mBitmapTextureAtlasSource.getTextureHeight();
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		final Bitmap source = mBitmapTextureAtlasSource.onLoadBitmap(pBitmapConfig);
		final Bitmap bitmap = source.isMutable() ? source : source.copy(pBitmapConfig, true);
		onDecorateBitmap(new Canvas(bitmap));
		return bitmap;
	}
}
