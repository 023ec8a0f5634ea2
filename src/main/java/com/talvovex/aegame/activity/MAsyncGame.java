/*
 * Wraps each of MGame's three creation stages in a progress task. Each stage posts to the UI
 * thread and passes MActivityUtils.doProgressAsync the loading dialog and a callable. That
 * callable does the stage's work, reports 100, then tells the engine the stage is finished. The
 * engine callback fires inside the callable, so the next stage waits until the work above it
 * returns. The Callback passed alongside does nothing.
 */
package com.talvovex.aegame.activity;

import android.app.Dialog;

import org.andengine.entity.scene.Scene;
import org.andengine.util.call.Callback;
import org.andengine.util.progress.IProgressListener;
import org.andengine.util.progress.ProgressCallable;

public abstract class MAsyncGame extends MGame {
   /**
    * Passed unchanged to every progress task; it stays null unless a subclass assigns it.
    */
   protected Dialog loadingDialog; // show up when need   
   @Override
   public void onCreateResources(final OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
      runOnUiThread(new Runnable() {
         @Override
          public void run() {
              MActivityUtils.doProgressAsync(MAsyncGame.this, loadingDialog, new ProgressCallable<Void>() {
                  @Override
                  public Void call(final IProgressListener pProgressListener) throws Exception {
                      // Called through this, so a subclass override of onLoadResources runs here
                      // and with it the load hooks.
                      MAsyncGame.this.onLoadResources();
                      pProgressListener.onProgressChanged(100);   
                      pOnCreateResourcesCallback.onCreateResourcesFinished();
                      return null;
                  }
              }, new Callback<Void>() {
                  @Override
                  public void onCallback(final Void pCallbackValue) {
                  }
              }, null);
          }
      });
   }

   @Override
   public void onCreateScene(final OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
      runOnUiThread(new Runnable() {
         @Override
          public void run() {
              MActivityUtils.doProgressAsync(MAsyncGame.this, loadingDialog, new ProgressCallable<Void>() {
                  @Override
                  public Void call(final IProgressListener pProgressListener) throws Exception {
                      // The super call binds to MGame.onLoadScene directly, so an onLoadScene
                      // override in a subclass of this class is skipped on this path.
                      // loadGameScene must have filled mMainScene before the line below reads it.
                      MAsyncGame.super.onLoadScene();
                      pProgressListener.onProgressChanged(100);
                      pOnCreateSceneCallback.onCreateSceneFinished(MAsyncGame.this.mMainScene);
                      return null;
                  }
              }, new Callback<Void>() {
                  @Override
                  public void onCallback(final Void pCallbackValue) {
                  }
              }, null);
          }
      });
   }
   
   @Override
   public void onPopulateScene(final Scene pScene, final OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
      runOnUiThread(new Runnable() {
         @Override
          public void run() {
              MActivityUtils.doProgressAsync(MAsyncGame.this, loadingDialog, new ProgressCallable<Void>() {
                  @Override
                  public Void call(final IProgressListener pProgressListener) throws Exception {
                      pProgressListener.onProgressChanged(100);
                      pOnPopulateSceneCallback.onPopulateSceneFinished();
                      return null;
                  }
              }, new Callback<Void>() {
                  @Override
                  public void onCallback(final Void pCallbackValue) {
                  }
              }, null);
          }
      });
   }
}
