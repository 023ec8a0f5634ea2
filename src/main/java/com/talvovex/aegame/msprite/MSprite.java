/*
 * Sprite helpers that build plain sprites at the origin and full-size sprites with dithering
 * turned on. Regions can come from resource ids through GraphicsUtils.
 */
package com.talvovex.aegame.msprite;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.graphics.GraphicsUtils;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.BaseGameActivity;

public class MSprite extends Sprite {
	public MSprite(BaseGameActivity baseGameActivity, float x, float y, ITextureRegion textureRegion) {
		super(x, y, textureRegion, baseGameActivity.getVertexBufferObjectManager());
	}
	
	/**
	 * The id's string must read "name,width,height", and the first call builds and loads that
	 * image's private atlas.
	 */
	public static Sprite create(MGame game, int textureRegionID) {
		return create(game, GraphicsUtils.region(game, textureRegionID));
	}
	
	/**
	 * The sprite is stretched to width by height rather than the region's size.
	 */
	public static Sprite createSmoothSprite(final BaseGameActivity game, final ITextureRegion textureRegion, float width, float height) {
		return new Sprite(0, 0, width, height, textureRegion, game.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Runs after the base preDraw sets up state and before every draw, which smooths
				// colour banding when a region is stretched.
				pGLState.enableDither();
			}
		};
	}
	
	/**
	 * Uses the region's own size.
	 */
	public static Sprite create(MGame game, ITextureRegion textureRegion) {
		return new Sprite(0, 0, textureRegion, game.getVertexBufferObjectManager());
	}
}
