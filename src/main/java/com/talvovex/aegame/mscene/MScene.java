/*
 * Base for game scenes, with helpers that open and close one child scene over another.
 */
package com.talvovex.aegame.mscene;

import org.andengine.entity.scene.Scene;

public abstract class MScene extends Scene implements IMScene {
	/**
	 * The child scene always takes touch input. When isUpdated is true the back scene keeps
	 * updating under it, and when false its updates are paused.
	 */
	public static void showScene(Scene backScene, Scene topScene, boolean isUpdated) {
		if (isUpdated)
			backScene.setChildScene(topScene, false, false, true);
		else
			backScene.setChildScene(topScene, false, true, true);
	}
	
	public static void dismissScene(Scene backScene) {
		backScene.clearChildScene();
	}
}
