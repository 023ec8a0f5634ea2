/* Stand-in for AndEngine's SingleValueSpanEntityModifier: one value eased from a start to an end over the duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue;
	private final float mValueSpan;
	private final IEaseFunction mEaseFunction;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		mFromValue = pFromValue;
		mValueSpan = pToValue - pFromValue;
		mEaseFunction = pEaseFunction;
	}

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue, final IEntityModifierListener pEntityModifierListener) {
		this(pDuration, pFromValue, pToValue, pEntityModifierListener, EaseLinear.getInstance());
	}

	protected SingleValueSpanEntityModifier(final SingleValueSpanEntityModifier pSingleValueSpanEntityModifier) {
		this(pSingleValueSpanEntityModifier.mDuration, pSingleValueSpanEntityModifier.mFromValue, pSingleValueSpanEntityModifier.mFromValue + pSingleValueSpanEntityModifier.mValueSpan, pSingleValueSpanEntityModifier.mEntityModifierListener, pSingleValueSpanEntityModifier.mEaseFunction);
	}

	protected abstract void onSetInitialValue(final IEntity pItem, final float pValue);

	protected abstract void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue);

	@Override
	protected void onModifierStarted(final IEntity pItem) {
		onSetInitialValue(pItem, mFromValue);
		super.onModifierStarted(pItem);
	}

	@Override
	protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
		final float percentageDone = mEaseFunction.getPercentage(mSecondsElapsed + pSecondsElapsed, mDuration);
		onSetValue(pItem, percentageDone, mFromValue + percentageDone * mValueSpan);
		return pSecondsElapsed;
	}
}
