/*
 * Checks the font a running game keeps in its "effectFont30" field against the asset's
 * measurements, then checks how MBMText lays out glyph sprites and reuses them when its text
 * changes.
 */
package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvovex.aegame.util.bitmapfont.MBMText;
import com.talvovex.aegame.util.bitmapfont.MBitmapFont;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapFontTest {
	// gfx/greenhighlight.txt: "abc..." then a 340 x 144 sheet of 10 x 4 tiles; a is 22 wide, b 23, c 19, '.' 14
	private final MBitmapFont font = Play.field(Play.game(0).get(), "effectFont30");

	@Test
	public void fontReadsItsGlyphsTilesAndWidthsFromTheAssets() {
		// 34 is one tile's width (340 / 10), and the line spacing is the 36-pixel tile height (144
		// / 4) plus 5.
		assertEquals(34, font.SPACE, 0);
		assertEquals(36 + 5, font.LINE_SPACING, 0);
		AnimatedSprite glyph = font.getSprite();
		assertEquals(36, glyph.getHeight(), 0);
		// setChar points the sprite at the glyph's tile and returns the glyph's width plus a
		// 3-pixel gap; a character the font lacks gives 0 and a space gives SPACE.
		assertEquals(19 + 3, font.setChar(glyph, 'c'), 0);
		assertEquals(2, glyph.getCurrentTileIndex());
		assertEquals(14 + 3, font.setChar(glyph, '.'), 0);
		assertEquals(37, glyph.getCurrentTileIndex());
		assertEquals(0, font.setChar(glyph, 'A'), 0);
		assertEquals(34, font.setChar(glyph, ' '), 0);
	}

	@Test
	public void textIsAsWideAsItsGlyphsAndReusesTheirSprites() {
		MBMText text = new MBMText("ab c", font);
		// Worked: a is 22 + 3, b is 23 + 3, the space is 34, then c adds only 19, because the last
		// glyph gets no gap; the space takes no sprite, so there are three children.
		assertEquals(22 + 3 + 23 + 3 + 34 + 19, text.getWidth(), 0);
		assertEquals(3, text.getChildCount());
		text.setText("x\ny");
		assertEquals(2, visible(text));
		// The second line sits one LINE_SPACING (41) lower; the spare third sprite is hidden and
		// skips updates until "abcd" needs it again.
		assertEquals(41, text.getChild(1).getY(), 0);
		assertTrue(((Entity) text.getChild(2)).isIgnoreUpdate());
		text.setText("abcd");
		assertEquals(4, text.getChildCount());
		assertEquals(4, visible(text));
		assertFalse(((Entity) text.getChild(2)).isIgnoreUpdate());
	}

	private static int visible(MBMText text) {
		int count = 0;
		for (int i = 0; i < text.getChildCount(); i++) {
			count += text.getChild(i).isVisible() ? 1 : 0;
		}
		return count;
	}
}
