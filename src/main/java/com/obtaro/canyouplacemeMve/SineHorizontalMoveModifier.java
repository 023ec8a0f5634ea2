/*
 * Moves an entity in a straight horizontal run from a start x to an end x over a duration, while
 * its y swings along a sine wave about a fixed center line. The span-modifier base interpolates x
 * through the ease function. Each update passes that x and the completion fraction to getCurrentY,
 * which turns the fraction into a wave phase. The wave count is the distance travelled divided by
 * the wavelength, so the path makes that many full cycles over the whole run. The copy constructor
 * carries all four wave fields over.
 */
package com.obtaro.canyouplacemeMve;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public class SineHorizontalMoveModifier extends SingleValueSpanEntityModifier {

    private float mAmplitude;
    private float mY;
    private float mLambda;
    private float mNumberOfWave;

    public SineHorizontalMoveModifier(float pDuration, float pLamda, float pAmplitude, float pCenterY,
            float pFromPositionX, float pToPositionX) {
        this(pDuration, pLamda, pAmplitude, pCenterY, pFromPositionX, pToPositionX, null,
                EaseLinear.getInstance());
    }

    public SineHorizontalMoveModifier(float pDuration, float pLamda, float pAmplitude, float pCenterY,
            float pFromPositionX, float pToPositionX, IEaseFunction pEaseFunction) {
        this(pDuration, pLamda, pAmplitude, pCenterY, pFromPositionX,
                pToPositionX, null, pEaseFunction);
    }

    public SineHorizontalMoveModifier(float pDuration, float pLamda, float pAmplitude, float pCenterY,
            float pFromPositionX, float pToPositionX,
            IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pFromPositionX, pToPositionX, pEntityModifierListener,
                EaseLinear.getInstance());
        mAmplitude = pAmplitude;
        mLambda = pLamda;
        // The absolute value makes the count the same in either direction: from 0 to 300 or from
        // 300 to 0 with a wavelength of 100 both give 3 waves.
        mNumberOfWave = Math.abs(pToPositionX - pFromPositionX) / mLambda;
        mY = pCenterY;
    }

    public SineHorizontalMoveModifier(float pDuration, float pLamda, float pAmplitude, float pCenterY,
            float pFromPositionX, float pToPositionX,
            IEntityModifierListener pEntityModifierListener,
            IEaseFunction pEaseFunction) {
        super(pDuration, pFromPositionX, pToPositionX, pEntityModifierListener,
                pEaseFunction);
        mAmplitude = pAmplitude;
        mLambda = pLamda;
        mNumberOfWave = Math.abs(pToPositionX - pFromPositionX) / mLambda;
        mY = pCenterY;
    }

    protected SineHorizontalMoveModifier(
            final SineHorizontalMoveModifier pSineHorizontalMoveModifier) {
        super(pSineHorizontalMoveModifier);
        mAmplitude = pSineHorizontalMoveModifier.mAmplitude;
        mLambda = pSineHorizontalMoveModifier.mLambda;
        mNumberOfWave = pSineHorizontalMoveModifier.mNumberOfWave;
        mY = pSineHorizontalMoveModifier.mY;
    }

    @Override
    public SineHorizontalMoveModifier deepCopy() {
        return new SineHorizontalMoveModifier(this);
    }

    @Override
    protected void onSetInitialValue(final IEntity pItem, final float pValue) {
        // A fraction of 0 gives sin(0) = 0, so the entity starts exactly on the center line.
        pItem.setPosition(pValue, getCurrentY(pValue, 0));
    }

    @Override
    protected void onSetValue(final IEntity pItem, final float pPercentageDone,
            final float pValue) {
        // The y offset is driven by the completion fraction, so the number of cycles stays fixed
        // however long the duration is.
        pItem.setPosition(pValue, getCurrentY(pValue, pPercentageDone));
    }

    /**
     * The phase is the wave count times the fraction times 2π. With 3 waves, a fraction of 1/12
     * gives a phase of π/2, so y is center plus amplitude. A fraction of 0.5 gives 3π, which puts
     * y back on the center.
     */
    private float getCurrentY(float pX, final float pPercent) {
        return mY + mAmplitude
                * (float) Math.sin(mNumberOfWave * pPercent * 2 * Math.PI);
    }
}
