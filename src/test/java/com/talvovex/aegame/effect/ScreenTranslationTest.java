/*
 * Checks each ScreenTranslation modifier on a 720 by 480 screen: the move starts or ends one
 * screen width or height away from 0 and leaves the other axis where it was.
 */
package com.talvovex.aegame.effect;

import static org.junit.Assert.assertEquals;

import com.talvovex.aegame.constant.SCREEN;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.IEntityModifier;
import org.junit.Test;

public class ScreenTranslationTest {
	@Test
	public void movesByTheScreensWidthOrHeight() {
		// SCREEN's fields are static, so these values stay set for later tests in the same JVM.
		SCREEN.WIDTH = 720;
		SCREEN.HEIGHT = 480;
		IEntityModifier[] moves = { ScreenTranslation.moveInFromRight(0.5f), ScreenTranslation.moveOutToRight(0.5f),
				ScreenTranslation.moveInFromLeft(0.5f), ScreenTranslation.moveOutToLeft(0.5f), ScreenTranslation.moveInFromTop(0.5f),
				ScreenTranslation.moveOutToTop(0.5f), ScreenTranslation.moveInFromBottom(0.5f), ScreenTranslation.moveOutToBottom(0.5f) };
		// x or y at the start and at the end
		float[][] expected = { { 720, 0 }, { 0, 720 }, { -720, 0 }, { 0, -720 }, { -480, 0 }, { 0, -480 }, { 480, 0 }, { 0, 480 } };
		for (int i = 0; i < moves.length; i++) {
			Entity entity = new Entity(5, 5);
			moves[i].onUpdate(0, entity);
			// The first four moves are horizontal, so x is read, and the last four are vertical,
			// so y is read.
			float[] got = { i < 4 ? entity.getX() : entity.getY(), 0 };
			moves[i].onUpdate(0.5f, entity);
			got[1] = i < 4 ? entity.getX() : entity.getY();
			assertEquals("move " + i, java.util.Arrays.toString(expected[i]), java.util.Arrays.toString(got));
			assertEquals(5, i < 4 ? entity.getY() : entity.getX(), 0);
		}
	}
}
