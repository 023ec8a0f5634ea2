/*
 * Cuts an image into separate piece bitmaps using a color mask, both loaded from app assets. The
 * constructor copies both images into pixel buffers sized from the mask. It then builds a flag
 * grid in which black, white and fully transparent mask pixels become the 0xffffffff sentinel.
 * slice() flood-fills each remaining region, turning visited pixels into that sentinel, and copies
 * the matching original pixels into a bitmap the size of the region's bounding box. Results land
 * in the parallel bitmapList and positionList, plus idList of region colors.
 */
package com.talvovex.aegame.util.imgslice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class ImgSlice {

	private static final int BACKGROUND_COLOR = 0xffffffff;
	private static final int TRANSPARENT_COLOR = 0x00000000;
	private static final int EDGE_COLOR = 0xff000000;

	private IntBuffer orginBuffer;
	private IntBuffer maskBuffer;
	public Bitmap orginBitmap;
	public Bitmap maskBitmap;
	public ArrayList<Bitmap> bitmapList;
	public ArrayList<Point> positionList;
	public ArrayList<String> idList;
	/**
	 * Indexed [y][x]: a piece pixel's mask color, or 0xffffffff for pixels outside any piece or
	 * already filled.
	 */
	private int[][] flags;
	/**
	 * Holds encoded points for the fill; push pre-increments, so slot 0 is never used and at most
	 * w*h-1 entries fit.
	 */
	private int[] stack;
	/**
	 * Current point shared by slice(), push and pop; pop() writes the popped point here.
	 */
	private int x0;
	private int y0;
	private int stackSize;
	private int stackPointer;
	private int w;
	private int h;

	public ImgSlice(Context context, String orginBmpName, String maskBmpName)
			throws Exception {
		try (InputStream orgin = context.getAssets().open(orginBmpName);
				InputStream mask = context.getAssets().open(maskBmpName)) {
			orginBitmap = BitmapFactory.decodeStream(orgin);
			maskBitmap = BitmapFactory.decodeStream(mask);
		}
		bitmapList = new ArrayList<Bitmap>();
		positionList = new ArrayList<Point>();
		w = maskBitmap.getWidth();
		h = maskBitmap.getHeight();
		orginBuffer = IntBuffer.allocate(w * h);
		maskBuffer = IntBuffer.allocate(w * h);
		orginBuffer.rewind();
		maskBuffer.rewind();
		orginBitmap.copyPixelsToBuffer(orginBuffer);
		maskBitmap.copyPixelsToBuffer(maskBuffer);
		orginBuffer.rewind();
		maskBuffer.rewind();
		stackSize = w * h;
		stackPointer = 0;
		stack = new int[stackSize];
		flags = new int[h][w];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int colorOfIndex = maskBuffer
						.get(getIndexFromCoordinate(x, y, w));
				if (colorOfIndex == EDGE_COLOR
						|| colorOfIndex == BACKGROUND_COLOR
						|| colorOfIndex == TRANSPARENT_COLOR) {
					// 0xffffffff equals BACKGROUND_COLOR, so all three excluded colors collapse
					// into the one sentinel that slice() skips.
					flags[y][x] = 0xffffffff;
				} else {
					flags[y][x] = colorOfIndex;
				}
			}
		}
		idList = new ArrayList<String>();
	}

	public void dispose() {
		if (orginBitmap != null) {
			orginBitmap.recycle();
			orginBitmap = null;
			for (int i = 0; i < bitmapList.size(); i++) {
				Bitmap pic = bitmapList.get(i);
				pic.recycle();
			}
			System.gc();
		}
	}

	public void slice() {
		int flagA;
		int totalsPoint;
		boolean spanLeft;
		boolean spanRight;
		int y;
		int left;
		int right;
		int top;
		int bottom;
		Bitmap b;
		IntBuffer tempBuff;
		int index;
		ArrayList<Point> temp = new ArrayList<Point>();
		Point p;
		for (int j = 0; j < h; j++) {
			for (int i = 0; i < w; i++) {
				if ((flagA = flags[j][i]) == 0xffffffff) {
					continue;
				} else {
					// Colors are kept as hex strings without duplicates, so several regions of one
					// color add a single entry.
					if (!idList.contains(Integer.toHexString(flagA))) {
						idList.add(Integer.toHexString(flagA));
					}
					totalsPoint = 0;
					bottom = top = j;
					left = right = i;
					x0 = i;
					y0 = j;
					if (!push(x0, y0)) {
						break;
					}
					// scanline flood fill over the region of the current color
					while (pop()) {
						spanLeft = false;
						spanRight = false;
						// Walk up from the popped point to the first sentinel to find where this
						// column span starts, widening top as it goes.
						for (y = y0; ((y >= 0) && (flags[y][x0] != 0xffffffff)); y--) {
							if (y < top) {
								top = y;
							}
						}
						// Walk down the span, setting each pixel to the sentinel so it is never
						// filled twice; points go into temp, whose Point objects are reused across
						// pieces and counted by totalsPoint.
						for (++y; ((y < h) && (flags[y][x0] != 0xffffffff)); ++y) {
							flags[y][x0] = 0xffffffff;
							if (temp.size() <= totalsPoint) {
								temp.add(new Point(x0, y));
							} else {
								p = temp.get(totalsPoint);
								p.x = x0;
								p.y = y;
							}
							totalsPoint++;
							// A side column is pushed once per contiguous run: spanLeft stays true
							// until a sentinel on that side ends the run.
							if (!spanLeft && x0 > 0
									&& flags[y][x0 - 1] != 0xffffffff) {
								if (!push(x0 - 1, y)) {
									break;
								}
								spanLeft = true;
								if (x0 - 1 < left) {
									left = x0 - 1;
								}
							} else if (spanLeft && x0 > 0
									&& flags[y][x0 - 1] == 0xffffffff) {
								spanLeft = false;
							}
							if (!spanRight && x0 < w - 1
									&& flags[y][x0 + 1] != 0xffffffff) {
								if (!push(x0 + 1, y)) {
									break;
								}
								spanRight = true;
								if (x0 + 1 > right) {
									right = x0 + 1;
								}
							} else if (spanRight && x0 < w - 1
									&& flags[y][x0 + 1] == 0xffffffff) {
								spanRight = false;
							}
							if (y > bottom) {
								bottom = y;
							}
						}
					}
					// Bounds are inclusive, e.g. left 2 and right 5 give width 4.
					b = Bitmap.createBitmap(right - left + 1, bottom - top + 1,
							Bitmap.Config.ARGB_8888);
					tempBuff = IntBuffer.allocate(b.getWidth() * b.getHeight());
					// Only recorded points receive original pixels; the rest of tempBuff stays 0,
					// which is transparent.
					for (int a = 0; a < totalsPoint; a++) {
						p = temp.get(a);
						index = getIndexFromCoordinate(p.x - left, p.y - top,
								b.getWidth());
						tempBuff.put(index, orginBuffer.get(getIndexFromCoordinate(
								p.x, p.y, w)));
					}
					tempBuff.rewind();
					b.copyPixelsFromBuffer(tempBuff);
					bitmapList.add(b);
					positionList.add(new Point(left, top));
				}
			}
		}
		if (maskBitmap != null) {
			maskBitmap.recycle();
			maskBitmap = null;
			System.gc();
		}
	}

	private int getIndexFromCoordinate(int x, int y, int width) {
		return y * width + x;
	}

	// stack entries encode a point as h * x + y
	private boolean pop() {
		int x;
		if (stackPointer > 0) {
			// Decodes h*x+y, e.g. h=10 and stored value 34 give y=4 and x=3.
			x = stack[stackPointer];
			y0 = x % h;
			x0 = (x - y0) / h;
			stackPointer--;
			return true;
		}
		return false;
	}

	private boolean push(int x, int y) {
		// Returns false when full instead of growing; slice() then breaks out of its current loop.
		if (stackPointer < stackSize - 1) {
			stackPointer++;
			stack[stackPointer] = h * x + y;
		} else {
			return false;
		}
		return true;
	}
}
