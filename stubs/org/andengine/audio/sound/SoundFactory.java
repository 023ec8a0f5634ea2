/* Stand-in for AndEngine's SoundFactory: a sound from the assets (copied to the cache for the SoundPool; missing: IOException). */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final File file = new File(pContext.getCacheDir(), sAssetBasePath + pAssetPath);
		file.getParentFile().mkdirs();
		try (InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath); OutputStream out = new FileOutputStream(file)) {
			in.transferTo(out);
		}
		// Loads through a cache copy; AndEngine loads the asset's file descriptor directly.
		return new Sound(pSoundManager, pSoundManager.mSoundPool.load(file.getPath(), 1));
	}
}
