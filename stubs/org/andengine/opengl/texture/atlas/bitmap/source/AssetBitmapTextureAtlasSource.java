/* Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an image from the assets; a missing one is printed and has size 0. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final Context mContext;
	private final String mAssetPath;
	private int mWidth;
	private int mHeight;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		mContext = pContext;
		mAssetPath = pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
			mWidth = options.outWidth;
			mHeight = options.outHeight;
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public int getTextureWidth() {
		return mWidth;
	}

	@Override
	public int getTextureHeight() {
		return mHeight;
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		try (InputStream in = mContext.getAssets().open(mAssetPath)) {
			// Ignores pBitmapConfig and decodes with BitmapFactory's defaults, whereas AndEngine's
			// sets it as the decode's preferred config.
			return BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
