/*
 * Checks how JigsawPiece derives its id and shelf scale from its inputs, and that a piece caught
 * while flying back cannot be matched until it is at rest again.
 */
package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtaro.canyouplacemeMve.piece.JigsawPiece;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JigsawPieceTest {
	private final GameActivity game = Play.game(0).get();

	/**
	 * One 40-wide region of the given height serves as both the piece and its empty slot, placed
	 * at (5, 6).
	 */
	private JigsawPiece piece(String rawId, float height) {
		TextureRegion region = new TextureRegion(null, 0, 0, 40, height);
		return new JigsawPiece(game, 5, 6, rawId, region, region);
	}

	@Test
	public void idReadsTheColourBytesBackwardsAndTallPiecesShrinkTo94() {
		JigsawPiece tall = piece("ff123456", 188);
		// Worked: "ff123456" drops the leading ff and reverses the three bytes 12 34 56, giving 56
		// 34 12.
		assertEquals("563412", tall.getId());
		// 94 / 188 gives 0.5; the empty slot keeps scale 1, and a piece already 94 tall stays at
		// 1.
		assertEquals(0.5f, tall.piece.getScaleX(), 0);
		assertEquals(1, tall.emptyPiece.getScaleX(), 0);
		assertEquals(1, piece("ff000000", 94).piece.getScaleX(), 0);
	}

	@Test
	public void aPieceFlyingBackCannotBePlaced() {
		GameActivityTest.closeHelp(game);
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		JigsawPiece piece = pieces[0];
		Play.drag(game, piece.piece.getX() + 5, piece.piece.getY() + 5, 600, 420);
		Play.wait(0.2);
		// caught in flight and dropped on its slot
		Play.drag(game, piece.piece.getX() + 5, piece.piece.getY() + 5, 210, 115);
		assertEquals(JigsawPiece.STATIC, piece.state);
		assertTrue(piece.emptyPiece.isVisible());
		Play.wait(3.0);
		GameActivityTest.place(game, piece);
		assertEquals(JigsawPiece.MATCHED, piece.state);
	}
}
