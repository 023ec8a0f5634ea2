/* Stand-in for AndEngine's TiledTextureRegion: a sheet of columns x rows equal tiles. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mTileRows;
	}

	/**
	 * The index is ignored because all tiles share one size here, while AndEngine reads that
	 * tile's own region.
	 */
	public float getWidth(final int pTileIndex) {
		return getWidth();
	}

	public float getHeight(final int pTileIndex) {
		return getHeight();
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mTexture, mTextureX, mTextureY, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
