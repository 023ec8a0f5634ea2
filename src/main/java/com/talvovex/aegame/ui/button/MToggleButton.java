/*
 * Keeps an on/off flag, shown by a two-tile animated sprite inside a zero-sized rectangle,
 * optionally with a label sprite beside, above or below it. Once addToScene has registered the
 * rectangle, each touch-down plays the click sound, flips the flag, updates the tile and calls
 * action(). check and unCheck set the flag and tile without sound or action(). getWidth and
 * getHeight report the layout size computed from the sprite and any label.
 */
package com.talvovex.aegame.ui.button;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.msprite.MAnimatedSprite;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MToggleButton extends Rectangle {
	/**
	 * Label placement values accepted by addLabel's align argument.
	 */
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int TOP = 2;
	public static final int BOTTOM = 3;

	private MAnimatedSprite btnSprite;
	private Sprite label;
	private Sound sndClick;
	protected boolean isChecked;

	private float myWidth;
	private float myHeight;

	/**
	 * Kept so addLabel can create the label sprite.
	 */
	private MGame game;

	public MToggleButton(MGame game, float pX, float pY, TiledTextureRegion pTiledTextureRegion, boolean isChecked) {
		super(pX, pY, 0f, 0f, game.getVertexBufferObjectManager());

		btnSprite = new MAnimatedSprite(game, 0f, 0f, pTiledTextureRegion);
		this.attachChild(btnSprite);

		this.myWidth = btnSprite.getWidth();
		this.myHeight = btnSprite.getHeight();

		this.game = game;
		this.isChecked = isChecked;
		// Runs after btnSprite and isChecked are set, since it reads both.
		setState();
		
		if (UI.sndBtnClick != null) {
			setSndClick(UI.sndBtnClick);
		}
	}

	public MToggleButton(MGame game, float pX, float pY, TiledTextureRegion pTiledTextureRegion) {
		// Passes a copy of the region and starts unchecked.
		this(game, pX, pY, pTiledTextureRegion.deepCopy(), false);
	}

	public MToggleButton(MGame game, int id, boolean isChecked) {
		this(game, 0f, 0f, GraphicsUtils.tiledRegion(game, id), isChecked);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {

		case TouchEvent.ACTION_DOWN:
			SndUtils.playSound(sndClick);
			// The flag flips before action(), so an override sees the state after the tap.
			isChecked = !isChecked;
			setState();
			action();
			break;

		}
		return false;
	}

	// tile 0 is the checked look, tile 1 the unchecked one
	protected void setState() {
		if (this.isChecked) {
			btnSprite.setCurrentTileIndex(0);
		} else {
			btnSprite.setCurrentTileIndex(1);
		}
	}

	public void addToScene(Scene scene, IEntity parent, int layer) {
		parent.getChild(layer).attachChild(this);
		scene.registerTouchArea(this);
	}

	public void addToScene(Scene scene, IEntity parent) {
		parent.attachChild(this);
		scene.registerTouchArea(this);
	}

	public void action() {

	}

	public void check() {
		isChecked = true;
		btnSprite.setCurrentTileIndex(0);
	}

	public void unCheck() {
		isChecked = false;
		btnSprite.setCurrentTileIndex(1);
	}

	public void addLabel(int id, float distance) {
		addLabel(id, distance, LEFT);
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Each call attaches a new label child, but the field keeps only the newest one. An align
	 * outside LEFT to BOTTOM leaves the label at its default position and the size unchanged.
	 */
	public void addLabel(int labelId, float distance, int align) {
		label = MSprite.create(game, labelId);
		this.attachChild(label);

		switch (align) {
		case LEFT:
			// Side by side, the height is that of the taller item and both items are centred
			// vertically. For example, label 80x20, button 40x40 and distance 10 put the label at
			// (0, 10) and the button at (90, 0), for a size of 130x40.
			myHeight = Math.max(label.getHeight(), btnSprite.getHeight());
			label.setPosition(0f, (myHeight - label.getHeight()) * 0.5f);
			btnSprite.setPosition(label.getWidth() + distance, (myHeight - btnSprite.getHeight()) * 0.5f);
			myWidth = label.getWidth() + distance + btnSprite.getWidth();
			break;
		case RIGHT:
			myHeight = Math.max(label.getHeight(), btnSprite.getHeight());
			label.setPosition(btnSprite.getWidth() + distance, (myHeight - label.getHeight()) * 0.5f);
			btnSprite.setPosition(0f, (myHeight - btnSprite.getHeight()) * 0.5f);
			myWidth = label.getWidth() + distance + btnSprite.getWidth();
			break;
		case TOP:
			// Stacked, the width is that of the wider item and both items are centred
			// horizontally. For example, label 80x20, button 40x40 and distance 10 give a size of
			// 80x70, with the label at (0, 0) and the button at (20, 30).
			myHeight = label.getHeight() + btnSprite.getHeight() + distance;
			myWidth = Math.max(label.getWidth(), btnSprite.getWidth());
			label.setPosition((myWidth - label.getWidth()) * 0.5f, 0f);
			btnSprite.setPosition((myWidth - btnSprite.getWidth()) * 0.5f, label.getHeight() + distance);
			break;
		case BOTTOM:
			myHeight = label.getHeight() + btnSprite.getHeight() + distance;
			myWidth = Math.max(label.getWidth(), btnSprite.getWidth());
			btnSprite.setPosition((myWidth - btnSprite.getWidth()) * 0.5f, 0f);
			label.setPosition((myWidth - label.getWidth()) * 0.5f, btnSprite.getHeight() + distance);
			break;
		}
	}

	@Override
	public float getWidth() {
		return myWidth;
	}

	@Override
	public float getHeight() {
		return myHeight;
	}
	
	public void setSndClick(Sound snd) {
		this.sndClick = snd;
	}

}
