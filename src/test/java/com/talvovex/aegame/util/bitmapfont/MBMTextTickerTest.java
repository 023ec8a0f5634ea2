/*
 * Checks that MBMTextTicker starts with all its glyphs hidden and reveals them one at a time as
 * game time passes.
 */
package com.talvovex.aegame.util.bitmapfont;

import static org.junit.Assert.assertEquals;

import com.talvovex.aegame.TinyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MBMTextTickerTest {
	@Test
	public void showsItsGlyphsOneByOneAtItsDelay() throws Exception {
		TinyGame game = TinyGame.launch();
		MBMTextTicker ticker = new MBMTextTicker("ab c", new MBitmapFont(game, "greenhighlight"));
		game.mMainScene.attachChild(ticker);
		// There are three flags for "ab c", so the test expects no glyph for the space.
		assertEquals("000", shown(ticker));
		TinyGame.play(0.02);
		assertEquals("100", shown(ticker));
		// The first glyph shows within 0.02 s, and each following one after another 0.3 s.
		TinyGame.play(0.3);
		assertEquals("110", shown(ticker));
		TinyGame.play(0.3);
		assertEquals("111", shown(ticker));
	}

	private static String shown(MBMText text) {
		String shown = "";
		for (int i = 0; i < text.text.size(); i++) {
			shown += text.text.get(i).isVisible() ? "1" : "0";
		}
		return shown;
	}
}
