/*
 * Base camera sizes for each orientation, plus WIDTH and HEIGHT, which stay 0 until
 * MGame.setInitInfo copies the chosen size.
 */
package com.talvovex.aegame.constant;

public class SCREEN {
   public static final int BASE_LANDSCAPE_WIDTH = 720;
   public static final int BASE_LANDSCAPE_HEIGHT = 480;
   public static final int BASE_PORTRAIL_WIDTH = 480;
   public static final int BASE_PORTRAIL_HEIGHT = 720;
   
   public static int WIDTH = 0;
   public static int HEIGHT = 0;
}
