package com.talvovex.aegame.ui.coverflow;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * The Class SimpleReloadCoverFlow.
 */
public class SimpleReloadCoverFlow extends Scene {
	
	/** The cover flow. */
	protected ReloadCoverFlow coverFlow;
	
	/**
	 * Instantiates a new simple reload cover flow.
	 * 
	 * @param coverFlow
	 *            the cover flow
	 */
	public SimpleReloadCoverFlow(ReloadCoverFlow coverFlow) {
		this.coverFlow = coverFlow;
		// Two empty layers; the cover flow goes on layer 1 so layer 0 is drawn beneath it.
		for (int i = 0; i < 2; i++) {
			this.attachChild(new Entity());
		}
		getChild(1).attachChild(coverFlow);
	}

	/** The is responed. */
	private boolean isResponed = true;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.andengine.entity.scene.Scene#onSceneTouchEvent(org.andengine.input
	 * .touch.TouchEvent)
	 */
	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// The action runs only on a tap that hit a thumbnail; isResponed blocks a nested run while
		// action is executing.
		if (isResponed && !coverFlow.onTouch(pSceneTouchEvent)
				&& coverFlow.hasSelectedItem()) {
			isResponed = false;
			coverFlow.action();
			isResponed = true;
		}
		// The event still reaches the scene's own touch handling.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	/**
	 * Reset titles.
	 */
	public void resetTitles() {
		coverFlow.resetTiles();
	}

}
