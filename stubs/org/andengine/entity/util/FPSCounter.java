/* Stand-in for AndEngine's FPSCounter: frames counted over game time. */
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mFrames++;
		mSecondsElapsed += pSecondsElapsed;
	}

	public float getFPS() {
		// Gives 0 before any time passes, where AndEngine's divides and gives NaN.
		return mSecondsElapsed > 0 ? mFrames / mSecondsElapsed : 0;
	}

	@Override
	public void reset() {
		mFrames = 0;
		mSecondsElapsed = 0;
	}
}
