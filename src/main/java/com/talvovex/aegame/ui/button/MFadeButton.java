/*
 * Makes a single sprite into a button that pulses in scale when pressed and then calls action(),
 * which does nothing unless overridden. addToScene attaches the sprite and registers it as its own
 * touch area.
 */
package com.talvovex.aegame.ui.button;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.graphics.GraphicsUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;

public class MFadeButton extends Sprite {

	public MFadeButton(final BaseGameActivity game, float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, game.getVertexBufferObjectManager());
	}

	public MFadeButton(MGame game, int id) {
		this(game, 0f, 0f, GraphicsUtils.region(game, id));
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {

		case TouchEvent.ACTION_DOWN:
			// Clearing first means a tap during a running pulse cancels it, so that pulse's
			// action() never fires and the scale restarts from 1.
			this.clearEntityModifiers();
			// pulse the button, then fire the action once the animation ends
			registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					action();
				}
			}, new ScaleModifier(0.2f, 1f, 1.2f), new ScaleModifier(0.2f, 1.2f, 1f)));
			break;

		}
		// Returns false for every event, so the scene treats the touch as not handled.
		return false;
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

}
