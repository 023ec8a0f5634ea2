/* Stand-in for AndEngine's MoveModifier: moves x and y in a straight line. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends SingleValueSpanEntityModifier {
	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEntityModifierListener pEntityModifierListener) {
		super(pDuration, 0, 1, pEntityModifierListener);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetInitialValue(final IEntity pItem, final float pValue) {
		onSetValue(pItem, pValue, pValue);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentageDone, final float pValue) {
		pItem.setPosition(mFromX + pValue * (mToX - mFromX), mFromY + pValue * (mToY - mFromY));
	}
}
