/*
 * Steps a SineHorizontalMoveModifier through uneven time deltas and checks that x advances
 * linearly while y follows a sine wave about the centre line, ending finished at full duration.
 */
package com.obtaro.canyouplacemeMve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.Entity;
import org.junit.Test;

public class SineHorizontalMoveModifierTest {
	@Test
	public void movesAlongTheWaveBackOnTheCentreLineAtWholeWaves() {
		// 0 to 300 with a 100 wavelength: three waves of amplitude 20 about y 200 in 1 s
		SineHorizontalMoveModifier move = new SineHorizontalMoveModifier(1, 100, 20, 200, 0, 300);
		Entity entity = new Entity();
		// The deltas add up to t = 1/12, 1/4, 1/3 and 1, giving x = 300t; at a quarter wave y
		// peaks at 220, at three quarters it dips to 180, and at whole waves it is back at 200.
		float[][] steps = { { 0, 0, 200 }, { 1 / 12f, 25, 220 }, { 1 / 6f, 75, 180 }, { 1 / 12f, 100, 200 }, { 2 / 3f, 300, 200 } };
		for (float[] step : steps) {
			move.onUpdate(step[0], entity);
			assertEquals(step[1], entity.getX(), 0.01);
			assertEquals(step[2], entity.getY(), 0.01);
		}
		assertTrue(move.isFinished());
	}
}
