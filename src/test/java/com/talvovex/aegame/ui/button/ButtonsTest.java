/*
 * Drives the button classes through a TinyGame scene with touches and game time. MFadeButton must
 * pulse on a press and act only when the pulse ends. MButton must not act while disabled, and
 * presses close together must each act. MToggleButton.addLabel must size the toggle and place the
 * tile and the label for each alignment.
 */
package com.talvovex.aegame.ui.button;

import static org.junit.Assert.assertEquals;

import com.obtaro.canyouplaceme.R;
import com.talvovex.aegame.TinyGame;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
	private TinyGame game;
	private Scene scene;
	/**
	 * Counts action calls; JUnit makes a new instance for each test, so the count starts at 0
	 * every time.
	 */
	private int acted;

	@Before
	public void launch() {
		game = TinyGame.launch();
		scene = game.mMainScene;
	}

	@Test
	public void fadeButtonPulsesThenActs() {
		MFadeButton button = new MFadeButton(game, R.string.btn_back_up) {
			@Override
			public void action() {
				acted++;
			}
		};
		button.setPosition(100, 100);
		button.addToScene(scene, scene);
		game.touch(TouchEvent.ACTION_DOWN, 150, 120);
		TinyGame.play(0.2);
		// After 0.2 s the button is mid-pulse at scale 1.2 and has not acted; after 0.42 s in all
		// it is back to 1 and has acted once.
		assertEquals(1.2, button.getScaleX(), 0.01);
		assertEquals(0, acted);
		TinyGame.play(0.22);
		assertEquals(1, button.getScaleX(), 0);
		assertEquals(1, acted);
	}

	@Test
	public void disabledButtonDoesNotActUntilEnabled() {
		MButton button = new MButton(game, R.string.btn_back_up, R.string.btn_back_down) {
			@Override
			public void action() {
				acted++;
			}
		};
		button.addToScene(scene, scene);
		button.disable(0xff808080);
		game.touch(TouchEvent.ACTION_DOWN, 10, 10);
		TinyGame.play(0.4);
		assertEquals(0, acted);
		button.enable();
		game.touch(TouchEvent.ACTION_DOWN, 10, 10);
		TinyGame.play(0.4);
		assertEquals(1, acted);
		// a second press within the 0.3 s adds a second action
		game.touch(TouchEvent.ACTION_DOWN, 10, 10);
		TinyGame.play(0.1);
		game.touch(TouchEvent.ACTION_DOWN, 10, 10);
		TinyGame.play(0.4);
		assertEquals(3, acted);
	}

	@Test
	public void toggleLabelSizesAndPlacesForEachAlignment() {
		// a 100 x 50 tile, a 150 x 40 label, 10 apart: width, height, label x, y, button x, y
		float[][] expected = { { 260, 50, 0, 5, 160, 0 }, { 260, 50, 110, 5, 0, 0 }, { 150, 100, 0, 0, 25, 50 }, { 150, 100, 0, 60, 25, 0 } };
		int[] aligns = { MToggleButton.LEFT, MToggleButton.RIGHT, MToggleButton.TOP, MToggleButton.BOTTOM };
		for (int i = 0; i < aligns.length; i++) {
			MToggleButton toggle = new MToggleButton(game, R.string.btnToggle, true);
			toggle.addLabel(R.string.optionSoundLabel, 10, aligns[i]);
			IEntity button = toggle.getChild(0);
			IEntity label = toggle.getChild(1);
			float[] got = { toggle.getWidth(), toggle.getHeight(), label.getX(), label.getY(), button.getX(), button.getY() };
			assertEquals("align " + aligns[i], java.util.Arrays.toString(expected[i]), java.util.Arrays.toString(got));
		}
	}
}
