/*
 * Holds one shared constant, the total image count, fixed at 14.
 */
package com.obtaro.canyouplacemeMve.constant;

public class M {
	public static final int TOTAL_IMAGES = 14;
}
