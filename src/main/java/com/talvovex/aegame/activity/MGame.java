/*
 * Base game activity that settles the camera size and scale, builds the engine options and view,
 * loads assets and the main scene, and ties background music to pause and resume. onCreate runs
 * defaultConfig, the subclass's setConfig and setInitInfo before the base activity starts, so
 * those fields and the global SCREEN size are ready when the engine options and camera are built.
 */
package com.talvovex.aegame.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.sound.SndUtils;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public abstract class MGame extends BaseGameActivity implements IGame {
   protected GraphicsUtils graphicsManager;
   
   /**
    * Height in density-independent units kept free under the game view when isLayoutGame is set;
    * setInitInfo multiplies it by the screen density.
    */
   public static int DEFAULT_ADS_HEIGHT = 50;
   public float scaleRatio;
   
   // Properties
   public int CAMERA_WIDTH;
   public int CAMERA_HEIGHT;
   protected boolean isFullScreen;
   protected boolean isLayoutGame;
   protected int padding;
   protected EngineOptions.ScreenOrientation screenOrientation;
   protected FPSCounter fpsCounter;
   protected Music backgroundMusic;
   
   public Scene mMainScene;

   // Getters/Setters
   public GraphicsUtils getGraphicsManager() {
      if (graphicsManager == null) {
         graphicsManager = new GraphicsUtils();
      }
      return graphicsManager;
   }

   //==========================================================
   //  ACTIVITY METHODS
   // @formatter:off
   @Override
   protected void onCreate(final Bundle pSavedInstanceState) {
      // Order matters: defaults first, then setConfig may overwrite them, then setInitInfo fills
      // whatever is still unset. Only after that does the base activity build the engine from
      // these fields.
      this.defaultConfig();
      this.setConfig(); // custom in group classes
      this.setInitInfo();
      super.onCreate(pSavedInstanceState);
   }
   //==========================================================
   //  CONFIGURE METHODS
   private void defaultConfig() {
      // -1 marks the camera size as unchosen, so setInitInfo picks a base size.
      this.CAMERA_WIDTH = -1;
      this.CAMERA_HEIGHT = -1;
      this.isFullScreen = true;
      this.isLayoutGame = false;
      padding = 0;
   }

   protected void setInitInfo() {  
      // Only the width is checked, and when it is negative both sides are replaced. A subclass
      // that sets only the width therefore keeps a height of -1. Any orientation other than
      // LANDSCAPE_FIXED, null included, gets the portrait size 480 x 720.
      if (this.CAMERA_WIDTH < 0) {
         if (this.screenOrientation == EngineOptions.ScreenOrientation.LANDSCAPE_FIXED) {
            this.CAMERA_WIDTH = SCREEN.BASE_LANDSCAPE_WIDTH;
            this.CAMERA_HEIGHT = SCREEN.BASE_LANDSCAPE_HEIGHT;
         } else {
            this.CAMERA_WIDTH = SCREEN.BASE_PORTRAIL_WIDTH;
            this.CAMERA_HEIGHT = SCREEN.BASE_PORTRAIL_HEIGHT;
         }
      }
      // Publishes the camera size globally; ScreenTranslation reads these values for its move
      // distances.
      SCREEN.WIDTH = CAMERA_WIDTH;
      SCREEN.HEIGHT = CAMERA_HEIGHT;
      
      
      // ====================================================================
      // Calculate scale ratio
      DisplayMetrics mDM = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(mDM);
      if (this.isLayoutGame) {
         this.padding = DEFAULT_ADS_HEIGHT; 
      } else {
         this.padding = 0; 
      }
      float screenDensity = getApplicationContext().getResources().getDisplayMetrics().density;
      int w = (int)(mDM.widthPixels - 0 *  screenDensity);
      // The padding is scaled to pixels and taken off the height only; the width line subtracts
      // nothing.
      int h = (int)(mDM.heightPixels - padding * screenDensity );
      float sX = (float)w / CAMERA_WIDTH;
      float sY = (float)h / CAMERA_HEIGHT;
      // Example: a 1280 x 720 pixel display with a 720 x 480 camera and no padding gives sX =
      // 1.778 and sY = 1.5, so scaleRatio is about 1.185. With isLayoutGame at density 2, h = 720
      // - 100 = 620, sY = 1.292 and the ratio is about 1.376.
      this.scaleRatio = sX/sY;
      // ====================================================================
   }
   
   @Override
   protected void onSetContentView() {
      // plan set content view layout similar BaseGameActivity
      if (this.isLayoutGame) {         
         // Both resources are looked up by name at run time, so the app must ship a layout named
         // game_screen holding a RelativeLayout with id game_id. getIdentifier returns 0 when a
         // name is missing.
         final int gameLayoutId = getResources().getIdentifier("game_screen", "layout", getPackageName());
         final int gameViewId = getResources().getIdentifier("game_id", "id", getPackageName());        
         super.setContentView(gameLayoutId);
         RelativeLayout relativeLayout = (RelativeLayout) this.findViewById(gameViewId); 
         // The render surface is built and bound to the engine by hand, then centered in the
         // RelativeLayout, leaving the rest of the layout to the app's own views.
         this.mRenderSurfaceView = new RenderSurfaceView(this);
         this.mRenderSurfaceView.setEGLConfigChooser(false);
         this.mRenderSurfaceView.setRenderer(this.mEngine, this);
         RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams()); 
         surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
         relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
      } else { // Default  
         super.onSetContentView();
      }
   }
      
   @Override
   public EngineOptions onCreateEngineOptions() { 
      final EngineOptions mEngineOptions;
      // The first argument keeps the window full screen either way; isFullScreen only picks the
      // policy. RatioResolutionPolicy keeps the camera's aspect ratio, while FillResolutionPolicy
      // stretches over the surface. getCamera is called here, so the camera size must already be
      // set.
      if (!isFullScreen) {
         mEngineOptions = new EngineOptions(true, this.screenOrientation, new RatioResolutionPolicy(this.CAMERA_WIDTH, this.CAMERA_HEIGHT), this.getCamera());
      } else {
         mEngineOptions = new EngineOptions(true, this.screenOrientation, new FillResolutionPolicy(), this.getCamera());         
      } 
      // Both audio kinds are enabled so that loadSounds can create sounds and music.
      mEngineOptions.getAudioOptions().setNeedsSound(true);
      mEngineOptions.getAudioOptions().setNeedsMusic(true);  
      return mEngineOptions;
   }

   //==========================================================
   //  LOAD RESOURCE METHODS
   @Override
   public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
      this.onLoadResources();
      pOnCreateResourcesCallback.onCreateResourcesFinished();
   }
   
   public void onLoadResources() {
      // Base paths are set before the load hooks run, so subclasses name assets relative to gfx/,
      // fonts/ and mfx/.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");  
      FontFactory.setAssetBasePath("fonts/");
      SoundFactory.setAssetBasePath("mfx/");
      MusicFactory.setAssetBasePath("mfx/");
      new SndUtils(this);
      
      // load graphic 
      this.loadGraphics();
 
      // load font
      this.loadFonts();
    
      // load sound and music
      this.loadSounds();      
            
      // config music
      if (this.backgroundMusic != null) {
         this.backgroundMusic.setLooping(true);
      }
   }
   
   //==========================================================
   //  LOAD SCENE METHOD    
   @Override
   public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
      this.onLoadScene();
      pOnCreateSceneCallback.onCreateSceneFinished(this.mMainScene);
   }

   public void onLoadScene()
   {
      // config FPS Counter
      this.fpsCounter = new FPSCounter();
      // The FPS counter is registered with the engine before the subclass builds its scene.
      this.mEngine.registerUpdateHandler(this.fpsCounter);
      
      // config mMainScene and back layer
      this.loadGameScene();
   }
   
//============================================================================
   //  POPUPLATE SCENE METHOD METHOD
   @Override
   public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
      pOnPopulateSceneCallback.onPopulateSceneFinished();
   }
   
   //============================================================================
   // CONTROL SOUND
   public void toggleSound() {
      SndUtils.toggleSound();
   }
   
   public void toggleMusic() {
      // The state flips first, so the check below reads the new value: turning music on plays
      // backgroundMusic and turning it off pauses it.
      SndUtils.toggleMusic();
      if (SndUtils.isMusicOn()) {
         SndUtils.playMusic(this.backgroundMusic);
      } else {
         SndUtils.pauseBgMusic(this.backgroundMusic);
      }
   }
   
   //============================================================================
   // PAUSE AND RESUME METHODS
   // @formatter:on
   @Override
   public void onResumeGame() {
      super.onResumeGame();
      SndUtils.playMusic(backgroundMusic);
   }

   @Override
   public void onPauseGame() {
      super.onPauseGame();
      SndUtils.pauseBgMusic(backgroundMusic);
   }
   //============================================================================
   // EXIT METTHOD
   public void quitGame() {
      this.finish();
   }
   
   //============================================================================
   // HANDER EVENT GAME
   @Override
   public boolean onKeyDown(final int keyCode, final KeyEvent event) {
      final boolean handled;

      switch (keyCode) {
         // The back key ends the activity through quitGame and is reported as handled; other keys
         // go to the base activity.
         case KeyEvent.KEYCODE_BACK:
            quitGame();
            handled = true;
            break;
         default:
            handled = super.onKeyDown(keyCode, event);
            break;
      }
      return handled;
   }
}
