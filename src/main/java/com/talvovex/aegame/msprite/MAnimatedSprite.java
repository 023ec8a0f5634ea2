/*
 * Animated sprites built from tiled regions, given directly or loaded by resource id.
 */
package com.talvovex.aegame.msprite;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.graphics.GraphicsUtils;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class MAnimatedSprite extends AnimatedSprite {
	public MAnimatedSprite(BaseGameActivity baseGameActivity, float x, float y, ITiledTextureRegion tiledTextureRegion) {
		super(x, y, tiledTextureRegion, baseGameActivity.getVertexBufferObjectManager());
	}

	/**
	 * The id goes through GraphicsUtils.tiledRegion, whose string must read
	 * "name,width,height,columns,rows". It loads a private atlas on first use.
	 */
	public MAnimatedSprite(MGame game, float x, float y, int tiledTextureRegionID) {
		this(game, x, y, GraphicsUtils.tiledRegion(game, tiledTextureRegionID));
	}

	/**
	 * Places the sprite at the origin, 0,0.
	 */
	public MAnimatedSprite(MGame game, int tiledTextureRegionID) {
		this(game, 0, 0, GraphicsUtils.tiledRegion(game, tiledTextureRegionID));
	}
}
