/* Stand-in for AndEngine's EntityModifier: runs for its duration of game time, telling its listener when it starts and finishes. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mStarted;
	protected boolean mFinished;
	protected final IEntityModifierListener mEntityModifierListener;

	public EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		final float used = onManagedUpdate(Math.min(pSecondsElapsed, mDuration - mSecondsElapsed), pItem);
		mSecondsElapsed += used;
		if (mFinished || mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	/** Returns the seconds used, at most pSecondsElapsed. */
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		return pSecondsElapsed;
	}

	protected void onModifierStarted(final IEntity pItem) {
		if (mEntityModifierListener != null) {
			mEntityModifierListener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final IEntity pItem) {
		if (mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public IEntityModifier deepCopy() throws DeepCopyNotSupportedException {
		// Every modifier in these stubs throws here, whereas AndEngine's concrete modifiers such
		// as AlphaModifier and MoveModifier return copies.
		throw new DeepCopyNotSupportedException();
	}
}
