package com.talvovex.aegame.ui.coverflow;

/**
 * The Class CVStyle.
 */
public class CVStyle {
	
	/** The Constant FADE. */
	public static final int FADE = 0;
	
	/** The Constant SLIDE. */
	public static final int SLIDE = 1;
}
