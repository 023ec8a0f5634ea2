/*
 * Checks that PixelMap.getBitmapFromAsset decodes an asset's bitmap and gives null, not an
 * exception, for a path with no asset.
 */
package com.talvovex.aegame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PixelMapTest {
	@Test
	public void givesAnAssetsBitmapOrNullForAMissingOne() {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		assertEquals(90, PixelMap.getBitmapFromAsset(assets, "gfx/btn_back_up.png").getWidth());
		assertNull(PixelMap.getBitmapFromAsset(assets, "gfx/missing.png"));
	}
}
