/*
 * Decodes an asset file into a Bitmap, printing the stack trace and returning null if opening or
 * decoding throws; the stream is closed either way.
 */
package com.talvovex.aegame.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class PixelMap {

	public static Bitmap getBitmapFromAsset(AssetManager assetManager, String strName) {
		Bitmap bitmap = null;
		try (InputStream istr = assetManager.open(strName)) {
			bitmap = BitmapFactory.decodeStream(istr);
		} catch (Exception e) {
			 e.printStackTrace();
			return null;
		}
		return bitmap;
	}
}
