/*
 * Checks that FPS.display attaches a text to the scene that reads "FPS:" at first and, after a
 * second of game time, shows the counter's rate.
 */
package com.talvovex.aegame.util;

import static org.junit.Assert.assertEquals;

import com.talvovex.aegame.TinyGame;

import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FPSTest {
	@Test
	public void displayKeepsItsTextAtTheCountersRate() {
		TinyGame game = TinyGame.launch();
		FPSCounter counter = new FPSCounter();
		game.getEngine().registerUpdateHandler(counter);
		Text text = FPS.display(game, game.mMainScene, counter);
		assertEquals(game.mMainScene, text.getParent());
		assertEquals("FPS:", text.getText().toString());
		TinyGame.play(1);
		// The cast truncates, so 49.9 frames per second would read "FPS: 49".
		assertEquals("FPS: " + (int) counter.getFPS(), text.getText().toString());
	}
}
