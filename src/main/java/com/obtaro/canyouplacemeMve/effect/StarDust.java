/*
 * A tiny rectangle that carries ten Star children and bursts them outward from a point. explose
 * unfreezes it, moves it there, picks a random start angle and registers a 2 s delay. At the
 * delay's start each star gets a random tile, a random scale and a speed of 20 along its own
 * angle. At the delay's end the rectangle is made invisible. It is frozen from construction until
 * explose is called.
 */
package com.obtaro.canyouplacemeMve.effect;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.util.MUtil;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class StarDust extends Rectangle {
	private static final int TOTAL_STARS = 10;
	/**
	 * This is integer division, so the value is exactly 36 for ten stars; a count that does not
	 * divide 360 would lose the remainder.
	 */
	private static final float ANGLE_STEP = 360 / TOTAL_STARS;
	private Star[] stars = new Star[TOTAL_STARS];
	private float angle;

	public StarDust(MGame game, TiledTextureRegion starTexture) {
		// The stars are children, so their moves are relative to this rectangle's position.
		super(0, 0, 0.1f, 0.1f, game.getVertexBufferObjectManager());
		for (int i = 0; i < stars.length; i++) {
			stars[i] = new Star(game, starTexture);
			attachChild(stars[i]);
		}
		MUtil.freezeEntity(this);
	}

	public void addToScene(Scene scene, int pLayerIndex) {
		scene.getChild(pLayerIndex).attachChild(this);
	}

	public void addToScene(Scene scene) {
		scene.attachChild(this);
	}

	private void removeFromScene() {
		MUtil.invisibleEntity(this);
	}

	public void explose(Sprite sprite) {
		// Adds half the width and height to the sprite's x and y so the burst starts at its
		// middle.
		explose(sprite.getX() + sprite.getWidth() * 0.5f, sprite.getY()
				+ sprite.getHeight() * 0.5f);
	}

	public void explose(float pX, float pY) {
		MUtil.unfreezeEntity(this);
		setPosition(pX, pY);
		// Both bounds are included, so the start angle is between 45 and 65 degrees.
		angle = MathUtils.random(0, 20) + 45;

		registerEntityModifier(new DelayModifier(2f,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Each star takes the current angle, and the angle then grows by 36. Ten
						// stars cover the full circle. Starting at 50 degrees, the first star gets
						// a speedX of about 12.9 and a speedY of about 15.3.
						for (int i = 0; i < stars.length; i++) {
							Star star = stars[i];
							star.setCurrentTileIndex(MathUtils.random(0, 7));
							star.reset();
							star.setScale(MathUtils.random(.3f, 1.2f));
							float speedY = (float) (Math.sin(angle * Math.PI
									/ 180) * 20);
							float speedX = (float) (Math.cos(angle * Math.PI
									/ 180) * 20);
							star.setVel(speedX, speedY);
							angle += ANGLE_STEP;
						}
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// The stars' 1 s moves have already ended by the time this 2 s delay
						// finishes.
						removeFromScene();
					}
				}));
	}
}
