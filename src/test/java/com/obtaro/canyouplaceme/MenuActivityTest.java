package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.obtaro.canyouplacemeMve.scene.ImgChooserScene;
import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.ui.coverflow.ReloadCoverFlow;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.RectangularShape;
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
		UI.sndBtnClick = null;
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	@Test
	public void launchShowsTheMenu() {
		assertSame(menu.mMainScene, menu.getEngine().getScene());
		Entity layer = (Entity) menu.mMainScene.getChild(0);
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
		assertEquals(14, coverFlow.totalItems);
		assertEquals(5, coverFlow.getTotalPages());
	}
}
