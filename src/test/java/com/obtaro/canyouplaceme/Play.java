/*
 * Static helpers that play a launched game as a player would. Touches are given in camera
 * coordinates, scaled to pixels and dispatched to the RenderSurfaceView found in the window, and
 * waits advance the paused main Looper so animations and delayed work run. field reads private
 * state by reflection for the tests' checks.
 */
package com.obtaro.canyouplaceme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.sound.SndUtils;

import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/** Drives a launched game as a player does: touches on its view in camera coordinates, keys, game time. */
final class Play {
	private Play() {
	}

	static void wait(double seconds) {
		// idleFor advances the paused Looper's clock and runs every task that falls due; fractions
		// of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void touch(BaseGameActivity game, int action, float x, float y) {
		// Touches go straight to the surface view, found depth-first in the decor view tree; if
		// none is found, the view is null and getWidth fails.
		View view = surface(game.getWindow().getDecorView());
		long now = SystemClock.uptimeMillis();
		// Scales camera units to view pixels; for example, on a view twice the camera's size,
		// (360, 217) becomes (720, 434).
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / game.getEngine().getCamera().getWidth(),
				y * view.getHeight() / game.getEngine().getCamera().getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap, then the time a button takes to act. */
	static void tap(BaseGameActivity game, float x, float y) {
		touch(game, MotionEvent.ACTION_DOWN, x, y);
		touch(game, MotionEvent.ACTION_UP, x, y);
		wait(0.4);
	}

	static void swipe(BaseGameActivity game, float fromX, float toX, float y) {
		touch(game, MotionEvent.ACTION_DOWN, fromX, y);
		// A single move at the midpoint sits between the down and the up.
		touch(game, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		touch(game, MotionEvent.ACTION_UP, toX, y);
	}

	static void drag(BaseGameActivity game, float fromX, float fromY, float toX, float toY) {
		touch(game, MotionEvent.ACTION_DOWN, fromX, fromY);
		// The drag jumps to the target in a single move, so no intermediate positions are seen.
		touch(game, MotionEvent.ACTION_MOVE, toX, toY);
		touch(game, MotionEvent.ACTION_UP, toX, toY);
	}

	/** Starts GameActivity on picture bg + 1 as MenuActivity does; sound settings are read afresh. */
	static ActivityController<GameActivity> game(int bg) {
		SndUtils.configs = null;
		UI.sndBtnClick = null;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("bg", bg);
		// setup() runs the activity through create, start and resume before returning the
		// controller.
		return Robolectric.buildActivity(GameActivity.class, intent).setup();
	}

	static void back(BaseGameActivity game) {
		// Back is sent as a down and up pair, as a real key press would be.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		// Walks up from the runtime class, so private fields declared in superclasses are found; a
		// field in a subclass wins over one of the same name further up, and an unknown name fails
		// with an AssertionError.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	private static View surface(View view) {
		if (view instanceof RenderSurfaceView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = surface(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
