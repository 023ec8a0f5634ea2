/*
 * Declares the hooks a game activity supplies: its camera, a config step, asset loading, scene
 * building and quitting.
 */
package com.talvovex.aegame.activity;

import org.andengine.engine.camera.Camera;

public interface IGame {
   // Must implement
   public abstract Camera getCamera();
   public abstract void setConfig();
   public abstract void loadGraphics();
   public abstract void loadSounds();
   public abstract void loadFonts();
   
   public abstract void loadGameScene();
   public abstract void quitGame();
   
   
}
