/* Stand-in for AndEngine's BaseGameActivity: builds the engine and its view, creates the game once (resources, scene, populate; a callback may come later and from another thread), then runs it while resumed. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreationStarted;
	private boolean mGameCreated;
	private boolean mResumed;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		// With no GL surface, creation starts on the first onResume, while AndEngine starts it
		// once the render surface is created.
		if (!mGameCreationStarted) {
			mGameCreationStarted = true;
			onCreateGame();
		} else if (mGameCreated) {
			onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		if (mGameCreated) {
			onPauseGame();
		}
	}

	/**
	 * Only stops the engine, while AndEngine's also destroys the engine and the game's resources.
	 */
	@Override
	protected void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	private void onCreateGame() {
		final OnPopulateSceneCallback onPopulateSceneCallback = () -> runOnUiThread(() -> {
			mGameCreated = true;
			if (mResumed) {
				onResumeGame();
			}
		});
		final OnCreateSceneCallback onCreateSceneCallback = pScene -> runOnUiThread(() -> {
			mEngine.setScene(pScene);
			runStep(() -> onPopulateScene(pScene, onPopulateSceneCallback));
		});
		runStep(() -> onCreateResources(() -> runOnUiThread(() -> runStep(() -> onCreateScene(onCreateSceneCallback)))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void runStep(final Step pStep) {
		try {
			pStep.run();
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onResumeGame() {
		mEngine.start();
	}

	@Override
	public void onPauseGame() {
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}
}
