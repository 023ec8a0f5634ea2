/*
 * Shows a short text at half scale at a sprite's position, then floats it 50 units up while fading
 * alpha from 1 to 0.3 over 1.5 s. At the end it freezes itself and returns to the shared pool held
 * by GameActivity. Items come from FlyingPointPool, which resets and unfreezes them on obtain.
 */
package com.obtaro.canyouplacemeMve.effect;

import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.util.MUtil;
import com.talvovex.aegame.util.bitmapfont.MBMText;
import com.talvovex.aegame.util.bitmapfont.MBitmapFont;
import com.obtaro.canyouplaceme.GameActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class FlyingPoint extends MBMText {

	public FlyingPoint(String t, MBitmapFont font) {
		super(t, font);
	}

	private void removeFromScene() {
		MUtil.freezeEntity(this);
		GameActivity.mFlyingPointPool.recyclePoolItem(this);

	}

	public void fly(Sprite node, String text) {
		setScale(.5f);
		setText(text);
		setPosition(node);
		// At scale .5 the scaled width equals width * .5. A 100-wide text is 50 wide on screen, so
		// x moves to SCREEN.WIDTH - 50 and the right edge lands on the screen edge.
		if (mX + getWidth() * getScaleX() > SCREEN.WIDTH) {
			mX = SCREEN.WIDTH - getWidth() * .5f;
		}

		// Without this, a movement left from an earlier use would keep running and later recycle
		// the item a second time.
		clearEntityModifiers();
		MUtil.setColor(this);
		float dY = mY - 50;
		final float time = 1.5f;
		registerEntityModifier(new ParallelEntityModifier(
				new MoveYModifier(time, mY, dY, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Only the move carries the listener, and the fade has the same 1.5 s
						// duration, so both end together.
						removeFromScene();

					}
				}), new AlphaModifier(time, 1f, .3f)));
	}
}
