/*
 * Checks that OrangeSlicer cuts one bitmap for each coloured region of a same-sized mask and gives
 * each piece's top-left location in the original.
 */
package com.talvovex.aegame.util.imgslice;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrangeSlicerTest {
	@Test
	public void cutsAPiecePerRegionOfTheMask() {
		// two regions parted by a black column at x 3; the mask's corner (6, 2) is transparent
		Bitmap original = Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888);
		Bitmap mask = Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 3; y++) {
				// Each pixel gets its own colour from x and y, so a piece's pixel can be traced
				// back to the original.
				original.setPixel(x, y, Color.rgb(30 * x, 80 * y, 90));
				mask.setPixel(x, y, x < 3 ? Color.RED : x == 3 ? Color.BLACK : Color.GREEN);
			}
		}
		mask.setPixel(6, 2, Color.TRANSPARENT);
		OrangeSlicer.PieceInfo pieces = new OrangeSlicer(original, mask).getPieces();
		assertEquals(2, pieces.pieceImages.size());
		assertEquals(new Point(0, 0), pieces.pieceLocations.get(0));
		assertEquals(new Point(4, 0), pieces.pieceLocations.get(1));
		// the first region takes the outline beside it
		Bitmap first = pieces.pieceImages.get(0);
		assertEquals(4, first.getWidth());
		// The piece starts at (0, 0), so its (3, 2) is the original's (3, 2), a pixel of the black
		// column.
		assertEquals(original.getPixel(3, 2), first.getPixel(3, 2));
		Bitmap second = pieces.pieceImages.get(1);
		assertEquals(3, second.getWidth());
		assertEquals(3, second.getHeight());
		// The second piece starts at (4, 0), so its (1, 1) is the original's (5, 1), and its (2,
		// 2) falls on the mask's transparent (6, 2) and stays transparent.
		assertEquals(original.getPixel(5, 1), second.getPixel(1, 1));
		assertEquals(Color.TRANSPARENT, second.getPixel(2, 2));
	}
}
