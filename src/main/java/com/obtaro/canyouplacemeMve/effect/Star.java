/*
 * An animated star sprite that starts invisible. When given a velocity it shows itself and moves
 * in a straight line toward where that velocity would carry it in 2.5 s. It then hides and zeroes
 * its velocity. StarDust creates ten of these as children and sets their velocities.
 */
package com.obtaro.canyouplacemeMve.effect;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.util.MUtil;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class Star extends AnimatedSprite {
	private float velY = 0;
	private float velX = 0;

	public Star(MGame mGame, TiledTextureRegion starTexture) {
		super(0, 0, starTexture.deepCopy(), mGame.getVertexBufferObjectManager());
		MUtil.invisibleEntity(this);
	}

	public void setVel(float velX, float velY) {
		MUtil.visibleEntity(this);
		// Clearing first stops a move left from an earlier burst, so only the new move's listener
		// hides the star.
		clearEntityModifiers();

		this.velX = velX;
		this.velY = velY;
		fly();
	}

	private void fly() {
		float time = 2.5f;
		// The distance is scaled by 2.5 s but covered by a 1 s move. A velX of 20 moves the star
		// 50 units in one second.
		float dstX = mX + velX * time;
		float dstY = mY + velY * time;

		registerEntityModifier(new MoveModifier(1, mX, dstX, mY, dstY,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						velX = velY = 0;
						MUtil.invisibleEntity(Star.this);
					}
				}));
	}
}
