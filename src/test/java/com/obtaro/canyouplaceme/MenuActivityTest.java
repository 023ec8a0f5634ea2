/*
 * Launches MenuActivity afresh for each test and drives it through Play in camera coordinates: the
 * menu layout, the options, about and exit scenes, and the picture chooser that starts
 * GameActivity. Opening a scene slides the menu layer away, and closing it brings the layer back
 * to 0.
 */
package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.obtaro.canyouplacemeMve.scene.ImgChooserScene;
import com.obtaro.canyouplacemeMve.scene.OptionScene;
import com.talvovex.aegame.sound.SndOptions;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.ui.button.MToggleButton;
import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.ui.coverflow.ReloadCoverFlow;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private MenuActivity menu;

	@Before
	public void launch() {
		// Clearing these statics makes the launch load the click sound and the sound settings
		// again, so the first test's check for a non-null click sound means something.
		UI.sndBtnClick = null;
		SndUtils.configs = null;
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	@Test
	public void launchShowsTheMenu() {
		assertSame(menu.mMainScene, menu.getEngine().getScene());
		Entity layer = (Entity) menu.mMainScene.getChild(0);
		// Seven children; the first six sit at the listed places, and the seventh is the close
		// button at the top right, whose right edge is at x 720.
		assertEquals(7, layer.getChildCount());
		float[][] places = { { 196, 207 }, { 11, 134 }, { 519, 115 }, { 307, 400 }, { 37, 400 }, { 537, 400 } };
		for (int i = 0; i < places.length; i++) {
			assertEquals(places[i][0], layer.getChild(i).getX(), 0);
			assertEquals(places[i][1], layer.getChild(i).getY(), 0);
		}
		RectangularShape close = (RectangularShape) layer.getChild(6);
		assertEquals(720, close.getX() + close.getWidth(), 0);
		assertEquals(0, close.getY(), 0);
		assertNotNull(UI.sndBtnClick);
		assertNotNull(Play.field(menu, "mOptionScene"));
		assertNotNull(Play.field(menu, "mAboutScene"));
		assertNotNull(Play.field(menu, "mExitScene"));
		ImgChooserScene chooser = Play.field(menu, "mImgChooserScene");
		ReloadCoverFlow coverFlow = Play.field(chooser, "coverFlow");
		// 14 pictures over 5 pages of up to 3 cells (3 x 4 + 2).
		assertEquals(14, coverFlow.totalItems);
		assertEquals(5, coverFlow.getTotalPages());
	}

	@Test
	public void optionsShowAndSaveTheSettings() {
		Play.tap(menu, 110, 430);
		Play.wait(1.2);
		OptionScene options = Play.field(menu, "mOptionScene");
		assertSame(options, menu.mMainScene.getChildScene());
		// Options slide the menu layer up to y -480; sound starts on and music off.
		assertEquals(-480, menu.mMainScene.getChild(0).getY(), 0.01);
		MToggleButton sound = Play.field(options, "soundToggleBtn");
		MToggleButton music = Play.field(options, "musicToggleBtn");
		assertTrue(sound.isChecked());
		assertFalse(music.isChecked());

		// The sound toggle is at (529, 200) and the music toggle at (529, 259); each tap saves the
		// setting at once.
		Play.tap(menu, 529, 200);
		assertFalse(sound.isChecked());
		assertFalse(new SndOptions(menu).isSoundOn());
		Play.tap(menu, 529, 200);
		assertTrue(new SndOptions(menu).isSoundOn());
		Play.tap(menu, 529, 259);
		assertTrue(music.isChecked());
		assertTrue(new SndOptions(menu).isMusicOn());

		// Back leaves options open, while a tap at (360, 350) closes them.
		Play.back(menu);
		assertSame(options, menu.mMainScene.getChildScene());
		Play.tap(menu, 360, 350);
		Play.wait(1.2);
		assertFalse(menu.mMainScene.hasChildScene());
		assertEquals(0, menu.mMainScene.getChild(0).getY(), 0.01);
	}

	@Test
	public void aboutOpensAndCloses() {
		Play.tap(menu, 610, 430);
		Play.wait(1.2);
		assertSame(Play.field(menu, "mAboutScene"), menu.mMainScene.getChildScene());
		// A tap where the options button would be, while about is open, does not leave about.
		Play.tap(menu, 120, 430);
		assertSame(Play.field(menu, "mAboutScene"), menu.mMainScene.getChildScene());
		Play.tap(menu, 360, 350);
		Play.wait(1.2);
		assertFalse(menu.mMainScene.hasChildScene());
	}

	@Test
	public void exitAsksBeforeFinishing() {
		// Exit is at the top right; (517, 311) answers no and (289, 311) answers yes, and back
		// also opens the exit scene.
		Play.tap(menu, 685, 30);
		Play.wait(1.2);
		assertSame(Play.field(menu, "mExitScene"), menu.mMainScene.getChildScene());
		Play.tap(menu, 517, 311);
		Play.wait(1.2);
		assertFalse(menu.mMainScene.hasChildScene());
		assertFalse(menu.isFinishing());

		Play.back(menu);
		Play.wait(1.2);
		assertSame(Play.field(menu, "mExitScene"), menu.mMainScene.getChildScene());
		Play.tap(menu, 289, 311);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void chooserPagesAndStartsTheChosenPicture() {
		Play.tap(menu, 360, 430);
		Play.wait(1.2);
		ImgChooserScene chooser = Play.field(menu, "mImgChooserScene");
		ReloadCoverFlow coverFlow = Play.field(chooser, "coverFlow");
		assertSame(chooser, menu.mMainScene.getChildScene());
		// The chooser slides the menu layer left by 720, and on page 0 the left indicator is
		// hidden.
		assertEquals(-720, menu.mMainScene.getChild(0).getX(), 0.01);
		assertFalse(((IEntity) Play.field(coverFlow, "leftSideIndicate")).isVisible());

		// Swiping right on page 0 stays put, and a second swipe made while page 1 is still moving
		// in does not go past page 1.
		Play.swipe(menu, 300, 330, 240);
		Play.wait(1.0);
		assertEquals(0, coverFlow.getCurrentPage());
		Play.swipe(menu, 500, 400, 240);
		Play.wait(0.45);
		Play.swipe(menu, 500, 400, 240); // while page 1 moves in
		Play.wait(0.55);
		assertEquals(1, coverFlow.getCurrentPage());
		// The thumbnail file is bg_(3 x page + cell): page 1, cell 2 gives bg_5, and page 4, cell
		// 1 gives bg_13.
		assertEquals("gfx/thumbnail/bg_5.png", thumbnailPath(coverFlow, 2));
		IEntity slider = Play.field(coverFlow.scrollBar, "slider");
		// On page 1 the scroll bar's slider sits at x 54.
		assertEquals(54, slider.getX(), 0.01);
		Play.swipe(menu, 400, 500, 240);
		Play.wait(1.0);
		assertEquals(0, coverFlow.getCurrentPage());
		for (int page = 1; page <= 4; page++) {
			Play.swipe(menu, 500, 400, 240);
			Play.wait(1.0);
		}
		assertEquals(4, coverFlow.getCurrentPage());
		assertEquals("gfx/thumbnail/bg_13.png", thumbnailPath(coverFlow, 1));
		// Page 4 holds only two pictures, so its third cell and the right indicator are hidden,
		// and a further left swipe stays on page 4.
		assertFalse(Play.<IEntity[]>field(coverFlow, "thumbnails")[2].isVisible());
		assertFalse(((IEntity) Play.field(coverFlow, "rightSideIndicate")).isVisible());
		Play.swipe(menu, 500, 400, 240);
		Play.wait(1.0);
		assertEquals(4, coverFlow.getCurrentPage());
		// A drag that starts below the pictures and ends on one must not start a game.
		Play.drag(menu, 360, 450, 360, 217); // from below the pictures onto one
		Play.wait(0.7);
		assertNull(shadowOf(menu).getNextStartedActivity());

		Play.tap(menu, 360, 217);
		Play.wait(0.7);
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		// The tapped centre cell of page 4 starts GameActivity with extra bg 13, matching bg_13
		// under the formula above.
		assertEquals(13, game.getIntExtra("bg", -1));

		// The chooser's back button at (51, 447) closes it and returns the layer to x 0.
		Play.tap(menu, 51, 447);
		Play.wait(1.0);
		assertFalse(menu.mMainScene.hasChildScene());
		assertEquals(0, menu.mMainScene.getChild(0).getX(), 0.01);
	}

	private static String thumbnailPath(ReloadCoverFlow coverFlow, int cell) {
		Sprite thumbnail = Play.<Sprite[]>field(coverFlow, "thumbnails")[cell];
		// The asset path comes from the first atlas source of the thumbnail's texture.
		return ((AssetBitmapTextureAtlasSource) thumbnail.getTextureRegion().getTexture().getTextureAtlasSources().get(0)).getAssetPath();
	}
}
