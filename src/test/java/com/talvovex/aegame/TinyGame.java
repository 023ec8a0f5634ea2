package com.talvovex.aegame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvovex.aegame.activity.SMGame;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The least game a caller could write on the framework (landscape, an empty scene), and game time for the framework's tests. */
public class TinyGame extends SMGame {
	public static TinyGame launch() {
		return Robolectric.buildActivity(TinyGame.class).setup().get();
	}

	/** Advances game time through the paused main Looper. */
	public static void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Runs the main Looper until the condition holds, as work from other threads reaches it. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A touch at (x, y) in camera coordinates, to the scene shown. */
	public void touch(int action, float x, float y) {
		getEngine().getScene().onSceneTouchEvent(new TouchEvent(x, y, action));
	}

	@Override
	public void setConfig() {
		screenOrientation = EngineOptions.ScreenOrientation.LANDSCAPE_FIXED;
	}

	@Override
	public void loadGraphics() {
	}

	@Override
	public void loadSounds() {
	}

	@Override
	public void loadFonts() {
	}

	@Override
	public void loadGameScene() {
		mMainScene = new Scene();
	}
}
