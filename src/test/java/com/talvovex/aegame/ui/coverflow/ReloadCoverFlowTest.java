/*
 * Checks the fade style of ReloadCoverFlow with five thumbnails and col set to 2. A leftward swipe
 * must hold the page still, fade it out, load the next page's images and fade them in, and each
 * thumbnail's alpha must follow the page's. A touch that goes down during a change must not start
 * another one.
 */
package com.talvovex.aegame.ui.coverflow;

import static org.junit.Assert.assertEquals;

import com.talvovex.aegame.TinyGame;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReloadCoverFlowTest {
	@Test
	public void fadeStyleFadesThePageOutLoadsTheNextAndFadesItIn() {
		TinyGame game = TinyGame.launch();
		ReloadCoverFlow flow = fadeFlow(game);
		// From x 500 to 300 is a leftward swipe, which goes to the next page.
		game.touch(TouchEvent.ACTION_DOWN, 500, 200);
		game.touch(TouchEvent.ACTION_UP, 300, 200);
		// steps of 0.02 s: still for 0.3 s, out over 1 s, the next page loaded, in over 1 s
		for (int step = 1; step <= 120; step++) {
			TinyGame.play(0.02);
			assertEquals("step " + step, flow.getPage().getAlpha(), flow.thumbnails[1].getAlpha(), 0);
			// Step 40 is 0.8 s: 0.3 s still plus 0.5 s of the 1 s fade-out gives alpha 0.5, on
			// page 40 / 50 = 0. Step 90 is 1.8 s, which is 0.5 s into the fade-in, on page 1,
			// whose cell 1 shows bg_3.
			if (step == 40 || step == 90) { // half out on page 0, half in on page 1 (cell 1: item 1, item 3)
				assertEquals(0.5, flow.getPage().getAlpha(), 0.03);
				assertEquals(step / 50, flow.getCurrentPage());
				assertEquals("gfx/thumbnail/bg_" + (step / 50 * 2 + 1) + ".png", image(flow, 1));
			}
		}
		// 120 steps make 2.4 s, past the 2.3 s change, so the page is fully shown.
		assertEquals(1, flow.getPage().getAlpha(), 0);
	}

	@Test
	public void touchesBegunWhileThePageChangesAreIgnored() {
		TinyGame game = TinyGame.launch();
		ReloadCoverFlow flow = fadeFlow(game);
		game.touch(TouchEvent.ACTION_DOWN, 500, 200);
		game.touch(TouchEvent.ACTION_UP, 300, 200);
		TinyGame.play(0.5);
		game.touch(TouchEvent.ACTION_DOWN, 300, 200); // while page 0 fades out
		TinyGame.play(3);
		game.touch(TouchEvent.ACTION_UP, 300, 200); // once page 1 is in
		TinyGame.play(3);
		// The later up ends a touch that began during the change, so the page does not turn a
		// second time.
		assertEquals(1, flow.getCurrentPage());

		game.touch(TouchEvent.ACTION_DOWN, 500, 200);
		game.touch(TouchEvent.ACTION_UP, 300, 200);
		TinyGame.play(1.5);
		game.touch(TouchEvent.ACTION_DOWN, 300, 200); // a swipe back while page 2 fades in
		game.touch(TouchEvent.ACTION_UP, 500, 200);
		TinyGame.play(3);
		assertEquals(2, flow.getCurrentPage());
		assertEquals(1, flow.getPage().getAlpha(), 0);
	}

	private static ReloadCoverFlow fadeFlow(TinyGame game) {
		ReloadCoverFlow flow = new ReloadCoverFlow(game) {
			@Override
			public void config() {
				totalItems = 5;
				samplePath = "thumbnail/bg_";
				style = CVStyle.FADE;
				col = 2;
			}
		};
		game.mMainScene.setChildScene(new SimpleReloadCoverFlow(flow), false, false, true);
		return flow;
	}

	private static String image(ReloadCoverFlow flow, int cell) {
		return ((AssetBitmapTextureAtlasSource) flow.thumbnails[cell].getTextureRegion().getTexture().getTextureAtlasSources().get(0)).getAssetPath();
	}
}
