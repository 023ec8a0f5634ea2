/*
 * Checks that MRadioBtnGroup keeps one button checked at a time, whether it is chosen with check
 * or by touch, using three buttons stacked 60 apart.
 */
package com.talvovex.aegame.ui.radiobutton;

import static org.junit.Assert.assertEquals;

import com.obtaro.canyouplaceme.R;
import com.talvovex.aegame.TinyGame;

import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MRadioBtnGroupTest {
	@Test
	public void oneOfTheGroupIsCheckedAtATime() {
		TinyGame game = TinyGame.launch();
		MRadioBtnGroup group = new MRadioBtnGroup();
		for (int i = 0; i < 3; i++) {
			MRadioButton radio = new MRadioButton(game, R.string.btnToggle);
			radio.setGroup(group);
			radio.setPosition(0, i * 60);
			radio.addToScene(game.mMainScene, game.mMainScene);
		}
		assertEquals("000", checked(group));
		group.check(1);
		assertEquals("010", checked(group));
		// y 130 falls on the third button, which is placed at y 120.
		game.touch(TouchEvent.ACTION_DOWN, 10, 130);
		assertEquals("001", checked(group));
		game.touch(TouchEvent.ACTION_DOWN, 10, 130);
		assertEquals("001", checked(group));
		// With three buttons, check(3) is expected to check the first, as if the index wraps
		// round.
		group.check(3);
		assertEquals("100", checked(group));
		group.check(2);
		assertEquals("001", checked(group));
	}

	private static String checked(MRadioBtnGroup group) {
		String checked = "";
		for (MRadioButton radio : group) {
			checked += radio.isChecked() ? "1" : "0";
		}
		return checked;
	}
}
