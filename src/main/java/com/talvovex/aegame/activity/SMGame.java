package com.talvovex.aegame.activity;

import org.andengine.engine.camera.Camera;

// SMGame used to create Game can fit difference device
// Create simple Camera and assume display area is CAMERA_WIDTH x CAMERA_HEIGHT
// use FillResolutionPolicy to fit difference device
public abstract class SMGame extends MGame {   
   public Camera mCamera;

   //==========================================================
   //  CAMERA METHODS 
   @Override
   public Camera getCamera() {
      // Created on the first call with the camera size at that moment. A call before setInitInfo
      // would size it -1 by -1.
      if (this.mCamera == null) {
         this.mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
      }
      return this.mCamera;
   }
}
