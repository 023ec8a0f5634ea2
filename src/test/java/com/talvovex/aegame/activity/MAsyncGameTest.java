/*
 * Starts an MAsyncGame subclass under Robolectric and checks that its resources and scene load off
 * the UI thread while the loading dialog shows. Once loading ends, the engine must run that scene,
 * the dialog must be gone and the scene's modifiers must move with game time. The subclass records
 * each loading step with its thread and dialog state, and puts an entity with a move modifier in
 * its scene.
 */
package com.talvovex.aegame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.os.Looper;

import com.talvovex.aegame.TinyGame;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MAsyncGameTest {
	public static class AsyncGame extends MAsyncGame {
		final List<String> steps = new ArrayList<String>();
		final Entity mover = new Entity();

		@Override
		public Camera getCamera() {
			return new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		}

		@Override
		public void setConfig() {
			// step reads loadingDialog.isShowing, so the dialog has to exist before loadGraphics
			// runs.
			loadingDialog = new Dialog(this);
		}

		private void step(String name) {
			steps.add(name + (Looper.myLooper() == Looper.getMainLooper() ? " on ui" : "") + (loadingDialog.isShowing() ? " shown" : ""));
		}

		@Override
		public void loadGraphics() {
			step("graphics");
		}

		@Override
		public void loadSounds() {
		}

		@Override
		public void loadFonts() {
		}

		@Override
		public void loadGameScene() {
			try {
				Thread.sleep(50); // the resources job's end reaches the UI thread meanwhile
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			step("scene");
			mMainScene = new Scene();
			mMainScene.attachChild(mover);
			// Moves x from 0 to 100 over 1 s, so each 0.5 s of game time adds 50, as the last
			// assertion expects.
			mover.registerEntityModifier(new MoveXModifier(1, 0, 100));
		}
	}

	@Test
	public void comesUpWithItsSceneEachStepAJobUnderTheDialog() throws Exception {
		final AsyncGame game = Robolectric.buildActivity(AsyncGame.class).setup().get();
		// The engine running marks the end of loading.
		TinyGame.idleUntil(() -> game.getEngine().isRunning());
		assertSame(game.mMainScene, game.getEngine().getScene());
		assertEquals("[graphics shown, scene shown]", game.steps.toString());
		assertFalse(game.loadingDialog.isShowing());
		float x = game.mover.getX();
		TinyGame.play(0.5);
		assertEquals(x + 50, game.mover.getX(), 0.01);
	}
}
