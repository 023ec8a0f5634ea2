/*
 * Contract for scenes that the caller can show and hide.
 */
package com.talvovex.aegame.mscene;

public interface IMScene {
	public void show();
	public void hide();
}
