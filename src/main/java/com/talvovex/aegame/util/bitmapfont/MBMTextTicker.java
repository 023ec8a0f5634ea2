/*
 * Bitmap text that reveals its characters one at a time: after each layout every glyph sprite is
 * hidden, and then a delay modifier shows glyph i after i times delayTime seconds.
 */
package com.talvovex.aegame.util.bitmapfont;

import com.talvovex.aegame.util.MUtil;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.modifier.IModifier;

public class MBMTextTicker extends MBMText {

	/**
	 * Set only after the super constructor has run, so the constructor sets its text once this holds.
	 */
	private float delayTime = 0.3f;

	public MBMTextTicker(String t, MBitmapFont font) {
		super("", font);
		setText(t);
	}

	public void setDelayTime(float time) {
		// Applies only to later setText calls; modifiers already registered keep their delays.
		delayTime = time;
	}

	public void setText(String t) {
		super.setText(t);
		for (int i = 0; i < text.size(); i++) {
			final AnimatedSprite sprite = text.get(i);
			MUtil.invisibleEntity(sprite);
			// With the default 0.3 seconds, the third glyph (i 2) appears at 0.6 seconds, and the
			// first shows on the next update.
			sprite.registerEntityModifier(new DelayModifier(i * delayTime,
					new IEntityModifier.IEntityModifierListener() {

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							MUtil.visibleEntity(sprite);
						}
					}));
		}
	}
}
