/*
 * Holds one shared button-click sound, null until other code assigns it.
 */
package com.talvovex.aegame.constant;

import org.andengine.audio.sound.Sound;

public class UI {
	public static Sound sndBtnClick = null;
}
