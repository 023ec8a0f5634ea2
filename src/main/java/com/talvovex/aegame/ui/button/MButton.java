/*
 * Builds a touchable button from a zero-sized rectangle that holds an up visual and, optionally, a
 * down visual. It reports its size from those visuals rather than from the rectangle. The up
 * visual is either a plain sprite, with an optional down sprite, or a two-tile animated sprite,
 * and its own onAreaTouched does the work, so addToScene or regisTouchListener must register it
 * before taps arrive. On a touch-down while enabled it shows the pressed look, plays the click
 * sound, waits 0.3 s, restores the normal look and calls action(). The enabled flag and the click
 * sound are fields read at touch time.
 */
package com.talvovex.aegame.ui.button;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.util.MUtil;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;

public class MButton extends Rectangle {
	/**
	 * Every constructor assigns this, and it, not the rectangle, is what gets registered as the
	 * touch area.
	 */
	private RectangularShape upState;
	private MSprite downState;
	/**
	 * The rectangle is created 0 by 0, so these fields hold the real footprint reported by
	 * getWidth and getHeight.
	 */
	private float myWidth;
	private float myHeight;
	private Sound sndClick;
	/**
	 * When false, both touch handlers still return true, swallowing the tap without feedback or
	 * action.
	 */
	private boolean mEnabled = true;

	public MButton(final MGame game, int upId, Object downId) {
		super(0f, 0f, 0f, 0f, game.getVertexBufferObjectManager());

		if (UI.sndBtnClick != null) {
			setSndClick(UI.sndBtnClick);
		}

		// downId must be null or an Integer, and any other type fails this cast with
		// ClassCastException. When it is null the button has no pressed image.
		if (downId != null) {
			int id = (Integer) downId;
			addStateVisual(game, GraphicsUtils.region(game, upId), GraphicsUtils.region(game, id));
		} else {
			addStateVisual(game, GraphicsUtils.region(game, upId), null);
		}
	}

	public MButton(final MGame game, TiledTextureRegion tiledRegion) {
		super(0f, 0f, 0f, 0f, game.getVertexBufferObjectManager());

		if (UI.sndBtnClick != null) {
			setSndClick(UI.sndBtnClick);
		}

		// Tile 0 is the resting look and tile 1 the pressed look, so pressing switches tiles
		// instead of swapping sprites.
		upState = new AnimatedSprite(0f, 0f, tiledRegion, game.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (!mEnabled)
					return true;

				if (pSceneTouchEvent.isActionDown()) {

					setCurrentTileIndex(1);

					SndUtils.playSound(sndClick);

					// show the pressed tile briefly, then restore it and fire the action
					registerEntityModifier(new DelayModifier(0.3f, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							setCurrentTileIndex(0);
							action();
						}
					}));
				}
				return true;
			}
		};

		this.attachChild(upState);

		this.myWidth = upState.getWidth();
		this.myHeight = upState.getHeight();
	}

	public MButton(final BaseGameActivity game, float pX, float pY, ITextureRegion upRegion,
			ITextureRegion downRegion) {
		super(pX, pY, 0f, 0f, game.getVertexBufferObjectManager());
		addStateVisual(game, upRegion, downRegion);

		if (UI.sndBtnClick != null) {
			setSndClick(UI.sndBtnClick);
		}
	}

	private void addStateVisual(final BaseGameActivity game, ITextureRegion upRegion, ITextureRegion downRegion) {
		upState = new MSprite(game, 0f, 0f, upRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (!mEnabled)
					return true;

				if (pSceneTouchEvent.isActionDown()) {

					pressed();

					SndUtils.playSound(sndClick);

					// Each touch-down registers its own delay, so two taps within 0.3 s call
					// action() twice.
					registerEntityModifier(new DelayModifier(0.3f, new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							released();
							action();
						}
					}));
				}
				return true;
			}
		};

		if (downRegion != null) {
			downState = new MSprite(game, 0f, 0f, downRegion);
			// The down image starts hidden, and pressed() and released() swap visibility between
			// the two images.
			MUtil.invisibleEntity(downState);
		}

		// Each axis takes the larger image, so an up image of 100x40 with a down image of 110x44
		// gives 110x44.
		float w = 0f;
		float h = 0f;
		if (downState != null) {
			w = downState.getWidth();
			h = downState.getHeight();
		}

		this.myWidth = Math.max(upState.getWidth(), w);
		this.myHeight = Math.max(upState.getHeight(), h);

		this.attachChild(upState);

		if (downState != null) {
			this.attachChild(downState);
		}
	}

	public MButton(final MGame game, final int upId) {
		this(game, GraphicsUtils.tiledRegion(game, upId));
	}

	public void addToScene(Scene scene, IEntity parent, int layer) {
		// layer indexes parent's children, so parent must already have a child at that index.
		parent.getChild(layer).attachChild(this);
		scene.registerTouchArea(upState);
	}

	public void addToScene(Scene scene, IEntity parent) {
		parent.attachChild(this);
		scene.registerTouchArea(upState);
	}

	public void regisTouchListener(Scene scene) {
		scene.registerTouchArea(upState);
	}

	/**
	 * Does nothing here. Both touch handlers call it after the 0.3 s delay, so overriding it gives
	 * the button its behaviour.
	 */
	public void action() {

	}

	@Override
	public float getWidth() {
		return this.myWidth;
	}

	@Override
	public float getHeight() {
		return this.myHeight;
	}

	public void setX(float pX) {
		setPosition(pX, getY());
	}

	public void setY(float pY) {
		setPosition(getX(), pY);
	}

	private void pressed() {
		if (downState != null) {
			MUtil.invisibleEntity(upState);
			MUtil.visibleEntity(downState);
		}
	}

	private void released() {
		MUtil.visibleEntity(upState);

		if (downState != null) {
			MUtil.invisibleEntity(downState);
		}
	}

	public void setColor(int color) {
		MUtil.setColor(upState, color);

		if (downState != null) {
			MUtil.setColor(downState, color);
		}
	}

	public void setSndClick(Sound snd) {
		sndClick = snd;
	}

	public void setEnabled(boolean mEnabled) {
		this.mEnabled = mEnabled;
	}

	/**
	 * Tints both images. enable() later resets them through the same path with 0xFFFFFFFF.
	 */
	public void disable(int color) {
		setEnabled(false);
		setColor(color);
	}

	public void enable() {
		setEnabled(true);
		setColor(0xFFFFFFFF);
	}
}
