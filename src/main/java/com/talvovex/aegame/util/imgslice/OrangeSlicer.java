/*
 * Splits an original image into piece bitmaps using a mask in which opaque black pixels draw piece
 * outlines. Either constructor copies both bitmaps' pixels into int buffers and records their
 * sizes. getPieces() then finds 4-connected regions of opaque non-black mask pixels, together with
 * the black outline pixels they touch, and draws each set as a black stencil the size of its
 * bounding box. createCutBitmap() copies the original pixels under each stencil and leaves the
 * rest transparent. The pieces and their top-left positions come back in a PieceInfo.
 */
package com.talvovex.aegame.util.imgslice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.ArrayList;

public class OrangeSlicer {
    private IntBuffer bufOriginal;
    private IntBuffer bufMask;

    public int bmpOriginalWidth;
    public int bmpOriginalHeight;
    public int bmpMaskWidth;
    public int bmpMaskHeight;

    /**
     * Only the pixel buffers and sizes are kept, not the bitmaps themselves.
     */
    public OrangeSlicer(Bitmap pOriginal, Bitmap pMask) {

        constructor(pOriginal, pMask);
        bmpOriginalWidth = pOriginal.getWidth();
        bmpOriginalHeight = pOriginal.getHeight();
        bmpMaskWidth = pMask.getWidth();
        bmpMaskHeight = pMask.getHeight();
    }

    public OrangeSlicer(String originalImagePath, String maskImagePath, Context context) {
        //Decoding bitmap
        Bitmap imgOriginal = null;
        Bitmap imgMask = null;
        try (InputStream original = context.getAssets().open(originalImagePath);
                InputStream mask = context.getAssets().open(maskImagePath)) {
            imgOriginal = BitmapFactory.decodeStream(original);
            imgMask = BitmapFactory.decodeStream(mask);
            bmpOriginalWidth = imgOriginal.getWidth();
            bmpOriginalHeight = imgOriginal.getHeight();
            bmpMaskWidth = imgMask.getWidth();
            bmpMaskHeight = imgMask.getHeight();
            constructor(imgOriginal, imgMask);
        } catch (IOException e) {
        }

    }

    /**
     * copyPixelsToBuffer writes from the buffer's current position, so each buffer is rewound to 0
     * first; pixels end up row-major, matching getIndexFromCoordinate.
     */
    private void constructor(Bitmap pOriginal, Bitmap pMask) {
        //Copying the pixels of both bitmaps into buffers
        bufOriginal = IntBuffer.allocate(pOriginal.getWidth() * pOriginal.getHeight());
        bufMask = IntBuffer.allocate(pMask.getWidth() * pMask.getHeight());

        bufOriginal.rewind();
        bufMask.rewind();

        pOriginal.copyPixelsToBuffer(bufOriginal);
        pMask.copyPixelsToBuffer(bufMask);

        bufOriginal.rewind();
        bufMask.rewind();
    }

    private int getIndexFromCoordinate(int x, int y, int width) {
        return (y * width + x);
    }

    public PieceInfo getPieces() {
        PieceInfo result = new PieceInfo();

        // Indexed [x][y], unlike the buffers; a pixel is marked when it is queued, so it is never
        // queued twice.
        boolean[][] mark = new boolean[bmpMaskWidth][bmpMaskHeight];

        for (int x = 0; x < bmpMaskWidth; x++) {
            for (int y = 0; y < bmpMaskHeight; y++) {
                // Opaque black never starts a piece; a pixel with alpha below 255 is marked and
                // skipped.
                if (!mark[x][y] && bufMask.get(getIndexFromCoordinate(x, y, bmpMaskWidth)) != Color.argb(255, 0, 0, 0)) {
                    mark[x][y] = true;
                    if (Color.alpha(bufMask.get(getIndexFromCoordinate(x, y, bmpMaskWidth))) < 255) {
                        continue;
                    }

                    // Items are taken from index 0 and appended at the end, so the fill runs
                    // breadth-first.
                    ArrayList<Point> stack = new ArrayList<Point>();
                    stack.add(new Point(x, y));
                    ArrayList<Point> zonePointList = new ArrayList<Point>();
                    Rect zoneBound = new Rect(x, y, x, y);

                    while (stack.size() > 0) {
                        Point currentPoint = stack.get(0);
                        // Only fully opaque pixels join the zone; a queued pixel with lower alpha
                        // is dropped without spreading.
                        if (Color.alpha(bufMask.get(getIndexFromCoordinate(currentPoint.x, currentPoint.y, bmpMaskWidth))) == 255) {
                            zonePointList.add(currentPoint);
                            if (currentPoint.x < zoneBound.left)
                                zoneBound.left = currentPoint.x;
                            if (currentPoint.x > zoneBound.right)
                                zoneBound.right = currentPoint.x;
                            if (currentPoint.y < zoneBound.top)
                                zoneBound.top = currentPoint.y;
                            if (currentPoint.y > zoneBound.bottom)
                                zoneBound.bottom = currentPoint.y;
                        } else {
                            stack.remove(0);
                            continue;
                        }
                        // Black pixels join the zone but do not spread, so each piece includes the
                        // outline it touches. Because marks are shared across the whole scan, an
                        // outline pixel between two pieces goes only to the piece that reaches it
                        // first.
                        if (bufMask.get(getIndexFromCoordinate(currentPoint.x, currentPoint.y, bmpMaskWidth)) != Color.argb(255, 0, 0, 0)) {
                            if (currentPoint.x - 1 >= 0 && !mark[currentPoint.x - 1][currentPoint.y]) {
                                stack.add(new Point(currentPoint.x - 1, currentPoint.y));
                                mark[currentPoint.x - 1][currentPoint.y] = true;
                            }
                            if (currentPoint.x + 1 < bmpMaskWidth && !mark[currentPoint.x + 1][currentPoint.y]) {
                                stack.add(new Point(currentPoint.x + 1, currentPoint.y));
                                mark[currentPoint.x + 1][currentPoint.y] = true;
                            }
                            if (currentPoint.y - 1 >= 0 && !mark[currentPoint.x][currentPoint.y - 1]) {
                                stack.add(new Point(currentPoint.x, currentPoint.y - 1));
                                mark[currentPoint.x][currentPoint.y - 1] = true;
                            }
                            if (currentPoint.y + 1 < bmpMaskHeight && !mark[currentPoint.x][currentPoint.y + 1]) {
                                stack.add(new Point(currentPoint.x, currentPoint.y + 1));
                                mark[currentPoint.x][currentPoint.y + 1] = true;
                            }
                        }
                        stack.remove(0);
                    }

                    // Rect.width() is right minus left, hence the +1: a zone spanning x 4 to 9 is
                    // 6 pixels wide.
                    Bitmap zone = Bitmap.createBitmap(zoneBound.width() + 1, zoneBound.height() + 1, Bitmap.Config.ARGB_8888);
                    for (int i = 0; i < zonePointList.size(); i++) {
                        // Zone pixels are set to opaque black, the value createCutBitmap looks
                        // for.
                        zone.setPixel(zonePointList.get(i).x - zoneBound.left, zonePointList.get(i).y - zoneBound.top, Color.argb(255, 0, 0, 0));
                    }
                    result.pieceImages.add(createCutBitmap(zone, zoneBound.left, zoneBound.top));
                    result.pieceLocations.add(new Point(zoneBound.left, zoneBound.top));
                }
            }
        }
        return result;
    }

    /**
     * For each opaque black stencil pixel, copies the original pixel at offset (pX, pY), indexing
     * the original buffer by its own width; every other pixel becomes fully transparent. The
     * stencil placed at that offset must fit inside the original image.
     */
    public Bitmap createCutBitmap(Bitmap mask, int pX, int pY) {
        IntBuffer bufResult = IntBuffer.allocate(mask.getWidth() * mask.getHeight());
        for (int x = 0; x < mask.getWidth(); x++) {
            for (int y = 0; y < mask.getHeight(); y++) {
                if (mask.getPixel(x, y) == Color.argb(255, 0, 0, 0)) {
                    bufResult.put(getIndexFromCoordinate(x, y, mask.getWidth()), bufOriginal.get(getIndexFromCoordinate(pX + x, pY + y, bmpOriginalWidth)));
                } else {
                    bufResult.put(getIndexFromCoordinate(x, y, mask.getWidth()), Color.argb(0, 0, 0, 0));
                }
            }
        }

        bufResult.rewind();
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        result.copyPixelsFromBuffer(bufResult);
        return result;
    }

    /**
     * The two lists are parallel: the image at index i is placed at the location at index i.
     */
    public class PieceInfo {
        public ArrayList<Bitmap> pieceImages = new ArrayList<Bitmap>();
        public ArrayList<Point> pieceLocations = new ArrayList<Point>();
    }
}
