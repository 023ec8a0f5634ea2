/*
 * Builds a tiny bitmap that serves as both mask and picture, stores it in a zip so an AssetManager
 * can serve it, and checks that ImgSlice yields one piece per coloured region with its id, its
 * top-left position, its size and its pixels.
 */
package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.talvovex.aegame.util.imgslice.ImgSlice;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImgSliceTest {
	/**
	 * A to D fill the four regions, K marks the edges, W marks a hole and T is fully transparent
	 * (0).
	 */
	private static final int A = 0xff00ff00, B = 0xff990099, C = 0xff33cc33, D = 0xffcc66cc, K = 0xff000000, W = 0xffffffff,
			T = 0;

	/** Slices a picture that is its own mask, served as an asset from a zip. */
	private static ImgSlice slice(int[] pixels, int width) throws Exception {
		// Height is the pixel count over the width: 42 / 7 = 6 rows.
		Bitmap mask = Bitmap.createBitmap(pixels, width, pixels.length / width, Bitmap.Config.ARGB_8888);
		File zip = File.createTempFile("mask", ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// The entry sits under assets/ so that an AssetManager given the zip through the
			// reflective addAssetPath serves it as "mask.png".
			out.putNextEntry(new ZipEntry("assets/mask.png"));
			mask.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		final AssetManager assets = AssetManager.class.getConstructor().newInstance();
		AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, zip.getPath());
		// The wrapper hands ImgSlice this asset manager, and the same file is passed as both the
		// mask and the picture.
		ImgSlice slice = new ImgSlice(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		}, "mask.png", "mask.png");
		slice.slice();
		return slice;
	}

	@Test
	public void onePiecePerRegionUpToTheImageEdgesWithoutEdgesWhiteOrTransparent() throws Exception {
		ImgSlice slice = slice(new int[] {
				A, A, K, B, B, B, T,
				A, A, K, B, W, B, T,
				K, K, K, B, B, B, K,
				C, C, C, K, K, K, K,
				C, C, C, K, T, D, D,
				C, C, C, K, W, D, D }, 7);
		// Ids are each region's colour written in hex, in the order A, B, C, D, and positions are
		// the top-left corners of the regions' bounding boxes; for example, D spans columns 5 to 6
		// and rows 4 to 5, giving (5, 4) and a 2 x 2 piece.
		assertEquals(Arrays.asList("ff00ff00", "ff990099", "ff33cc33", "ffcc66cc"), slice.idList);
		assertEquals(Arrays.asList(new Point(0, 0), new Point(3, 0), new Point(0, 3), new Point(5, 4)), slice.positionList);
		int[][] sizes = { { 2, 2 }, { 3, 3 }, { 3, 3 }, { 2, 2 } };
		for (int i = 0; i < sizes.length; i++) {
			Bitmap piece = slice.bitmapList.get(i);
			assertEquals(Arrays.asList(sizes[i][0], sizes[i][1]), Arrays.asList(piece.getWidth(), piece.getHeight()));
			// The bottom-right pixel of each piece keeps its region's colour.
			assertEquals((int) new int[] { A, B, C, D }[i], piece.getPixel(piece.getWidth() - 1, piece.getHeight() - 1));
		}
		// the white hole inside B stays out of B's piece
		assertEquals(0, slice.bitmapList.get(1).getPixel(1, 1));
	}
}
