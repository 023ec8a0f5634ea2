/*
 * A strip that shows which of a fixed number of items is current, built on an invisible rectangle
 * container. addVisual attaches an optional background, an optional dot per item and a slider,
 * then calls update(0). update(currentWorld) moves the slider to that item, so addVisual must run
 * before update, hideScroll or showScroll, since they use the slider it creates.
 */
package com.talvovex.aegame.ui.coverflow;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.util.MUtil;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MScrollBar extends Rectangle {

	private MGame game;
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;
	private int style;
	private Sprite[] indicate;
	private Sprite slider;
	private int totalItem;
	private float areaEachItem;

	/**
	 * Instantiates a new m scroll bar.
	 * 
	 * @param game
	 * @param totalItems
	 *            the total items
	 * @param width
	 *            the width
	 * @param height
	 *            the height
	 */
	public MScrollBar(MGame game, int totalItems, int width, int height) {
		// The bar starts at the origin; addToScene only attaches it, so any position is set by the
		// caller.
		super(0, 0, width, height, game.getVertexBufferObjectManager());
		// Alpha 0 keeps the rectangle's own fill from showing; the attached sprites carry the
		// look.
		this.setAlpha(0);
		this.game = game;
		totalItem = totalItems;
		// Each item gets an equal horizontal slot, e.g. width 300 with 3 items gives 100 per item.
		areaEachItem = (float) width / totalItems;
		style = HORIZONTAL;
	}

	/**
	 * Adds the visual.
	 * 
	 * @param bgRegion
	 *            the bg region
	 * @param dotRegion
	 *            the dot region
	 * @param sliderRegion
	 *            the slider region
	 */
	public void addVisual(ITextureRegion bgRegion, ITextureRegion dotRegion,
			ITextureRegion sliderRegion) {
		if (bgRegion != null) {
			this.attachChild(new MSprite(game, 0, 0, bgRegion));
			// The bar takes the background's size, so the per-item slot is recomputed from the new
			// width.
			this.setWidth(bgRegion.getWidth());
			this.setHeight(bgRegion.getHeight());
			areaEachItem = getWidth() / totalItem;
		}
		if (dotRegion != null) {
			indicate = new Sprite[totalItem];
			for (int i = 0; i < totalItem; i++) {
				indicate[i] = new MSprite(game, 0, 0, dotRegion);
				// Each dot is centred in its slot and vertically in the bar, e.g. slot 100 and dot
				// width 20 put dot i at x = i*100 + 40.
				indicate[i].setPosition(i * areaEachItem
						+ (areaEachItem - dotRegion.getWidth()) * 0.5f,
						(getHeight() - dotRegion.getHeight()) * 0.5f);
				this.attachChild(indicate[i]);
			}
		}

		slider = new MSprite(game, 0, 0, sliderRegion);
		this.attachChild(slider);
		update(0);
	}

	/**
	 * Update.
	 * 
	 * @param currentWorld
	 *            the current world
	 */
	public void update(int currentWorld) {
		float pX, pY;
		// With dots, the slider is centred on the chosen dot; otherwise it is centred in the
		// item's slot and clamped inside the bar.
		if (indicate != null) {
			pX = indicate[currentWorld].getX()
					+ (indicate[0].getWidth() - slider.getWidth()) * 0.5f;
			pY = indicate[currentWorld].getY()
					+ (indicate[0].getHeight() - slider.getHeight()) * 0.5f;
		} else {
			pX = currentWorld * areaEachItem
					+ (areaEachItem - slider.getWidth()) * 0.5f;
			pY = (getHeight() - slider.getHeight()) * 0.5f;
			// E.g. slot 100 and slider 150 at item 0 give pX = -25, clamped to 0.
			if (pX < 0) {
				pX = 0;
			}
			if (pX + slider.getWidth() > getWidth()) {
				pX = getWidth() - slider.getWidth();
			}
		}
		// Clearing first stops a move still running from an earlier call from fighting the new 0.3
		// s move, which starts from the slider's current spot.
		slider.clearEntityModifiers();
		slider.registerEntityModifier(new MoveModifier(0.3f, slider.getX(),
				pX, slider.getY(), pY));
	}

	/**
	 * Hide scroll.
	 */
	public void hideScroll() {
		// Only the dots and the slider are affected; the background stays as it is.
		if (indicate != null) {
			for (int i = 0; i < indicate.length; i++) {
				MUtil.invisibleEntity(indicate[i]);
			}
		}
		MUtil.invisibleEntity(slider);
	}

	/**
	 * Show scroll.
	 */
	public void showScroll() {
		if (indicate != null) {
			for (int i = 0; i < indicate.length; i++) {
				MUtil.visibleEntity(indicate[i]);
			}
		}
		MUtil.visibleEntity(slider);
	}

	/**
	 * Gets the style.
	 * 
	 * @return the style
	 */
	public int getStyle() {
		// Returns VERTICAL only when style equals VERTICAL; the constructor sets HORIZONTAL.
		return style == VERTICAL ? VERTICAL : HORIZONTAL;
	}

	/**
	 * Adds the to scene.
	 * 
	 * @param scene
	 *            the scene
	 */
	public void addToScene(Entity scene) {
		scene.attachChild(this);
	}

}
