/* Stand-in for AndEngine's LoopEntityModifier: runs a modifier the given number of times. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount, final IEntityModifierListener pEntityModifierListener) {
		super(Float.MAX_VALUE, pEntityModifierListener);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (true) {
			remaining -= mEntityModifier.onUpdate(remaining, pItem);
			if (!mEntityModifier.isFinished()) {
				break;
			}
			if (++mLoop == mLoopCount) {
				mFinished = true;
				break;
			}
			mEntityModifier.reset();
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}
}
