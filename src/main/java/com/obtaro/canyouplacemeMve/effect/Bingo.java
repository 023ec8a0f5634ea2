/*
 * Shows a randomly chosen congratulation line as bitmap-font text at a fixed height, centered
 * across the screen width, and freezes it again when an effect ends. Both triggers first call
 * show, which loads the string array, unfreezes the entity and sets the text. Each then registers
 * one modifier whose finish listener clears isLighting and freezes the entity. bright holds the
 * text for a plain delay, while rotate rocks it about its middle for a number of loops.
 */
package com.obtaro.canyouplacemeMve.effect;

import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.util.MUtil;
import com.talvovex.aegame.util.bitmapfont.MBMText;
import com.talvovex.aegame.util.bitmapfont.MBitmapFont;
import com.obtaro.canyouplaceme.GameActivity;
import com.obtaro.canyouplaceme.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Bingo extends MBMText {
	/**
	 * The array is static and is reloaded from resources on every show.
	 */
	public static String[] text;
	GameActivity mGameActivity;

	public Bingo(MBitmapFont pFont, GameActivity gameActivity) {
		super("", pFont);
		setPosition(0, 436);
		mGameActivity = gameActivity;
	}

	private void show() {
		text = mGameActivity.getResources().getStringArray(R.array.congrate);
		// A running effect is cleared, so only the newest one's finish freezes the text.
		clearEntityModifiers();
		isLighting = true;

		MUtil.unfreezeEntity(this);
		// The int form of MathUtils.random includes both bounds, so indices 0 to 4 are used and
		// the array needs at least five entries.
		setText(text[MathUtils.random(0, 4)].toLowerCase());
		setAlign(CENTER, SCREEN.WIDTH);
	}

	@Override
	public void addToScene(Scene scene, int pLayerIndex) {
		scene.getChild(pLayerIndex).attachChild(this);
	}

	/**
	 * This flag is true from show until a registered effect finishes.
	 */
	private boolean isLighting;

	public void bright(float time) {
		show();

		registerEntityModifier(new DelayModifier(time,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						isLighting = false;
						MUtil.freezeEntity(Bingo.this);
					}
				}));
	}

	public void rotate(int time) {
		show();

		// The center is taken after show has set the new text, so the pivot matches the current
		// text size.
		setRotationCenter(getWidth() * .5f, getHeight() * .5f);
		// One loop swings from 45 to -45 and back in 0.8 s each way, so 1.6 s per loop. A time of
		// 3 therefore runs 4.8 s before the text freezes.
		registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new RotationModifier(0.8f, 45, -45),
						new RotationModifier(0.8f, -45, 45)), time,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						isLighting = false;
						MUtil.freezeEntity(Bingo.this);
					}
				}));
	}

}
