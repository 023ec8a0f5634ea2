/*
 * Checks that the size a game sets in setConfig sizes the camera its engine uses, and that
 * getCamera returns that same camera.
 */
package com.talvovex.aegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talvovex.aegame.TinyGame;

import org.andengine.engine.camera.Camera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SMGameTest {
	public static class WideGame extends TinyGame {
		@Override
		public void setConfig() {
			CAMERA_WIDTH = 800;
			CAMERA_HEIGHT = 400;
		}
	}

	@Test
	public void cameraOfTheConfiguredSizeIsMadeOnce() {
		WideGame game = Robolectric.buildActivity(WideGame.class).setup().get();
		Camera camera = game.getEngine().getCamera();
		assertEquals(800, camera.getWidth(), 0);
		assertEquals(400, camera.getHeight(), 0);
		// assertSame: getCamera must not build a second camera.
		assertSame(camera, game.getCamera());
	}
}
