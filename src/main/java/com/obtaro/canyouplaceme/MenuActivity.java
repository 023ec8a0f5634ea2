/*
 * Builds a landscape game menu: a main scene with a background, logo, decorations and four
 * buttons, plus a cover-flow image chooser and option, about and exit scenes layered over it. The
 * chooser and the other three scenes are constructed with mMainScene, so loadMainScene has to run
 * before them. The button actions read scene fields that are assigned later in loadGameScene.
 * Choosing a thumbnail plays a scale animation, then opens GameActivity with that thumbnail's
 * index.
 */
package com.obtaro.canyouplaceme;

import android.content.Intent;
import android.os.Bundle;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.UI;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.ui.button.MButton;
import com.talvovex.aegame.ui.coverflow.CVStyle;
import com.talvovex.aegame.ui.coverflow.MScrollBar;
import com.talvovex.aegame.ui.coverflow.ReloadCoverFlow;
import com.talvovex.aegame.util.Bug;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.obtaro.canyouplacemeMve.constant.M;
import com.obtaro.canyouplacemeMve.scene.AboutScene;
import com.obtaro.canyouplacemeMve.scene.ExitScene;
import com.obtaro.canyouplacemeMve.scene.ImgChooserScene;
import com.obtaro.canyouplacemeMve.scene.OptionScene;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.IModifier;

public class MenuActivity extends MGame implements Scene.IOnSceneTouchListener  {
	private OptionScene mOptionScene;
	private AboutScene mAboutScene;
	private ExitScene mExitScene;
	private ImgChooserScene mImgChooserScene;
	private IEntity layerOne;
	private Camera mCamera ;	
	
	
	public InterstitialAd admobInterstitialads;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);				
	}
	
	protected void onStart() {
		super.onStart();	
		// A new interstitial is built and starts loading on every onStart, replacing any earlier
		// instance; the exit button shows whichever instance is current.
		admobInterstitialads = new InterstitialAd(this, getString(R.string.AdmobInterstitialAds_id));
		AdRequest rq = new AdRequest();			
		admobInterstitialads.loadAd(rq);
	}
	
	@Override
	public void setConfig() {
		screenOrientation = EngineOptions.ScreenOrientation.LANDSCAPE_FIXED;
		isFullScreen = true;
		isLayoutGame = false;
		Bug.debug = true;
	}
	
	@Override
	public Camera getCamera() {
		// Created lazily on first request, then the same camera is returned on every later call.
		if (mCamera == null) {
			mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		}
		return mCamera;
	}

	@Override
	public void loadGraphics() {
		
	}

	@Override
	public void loadFonts() {
		
	}

	@Override
	public void loadSounds() {
		try {
			// If the sound fails to load, the trace is printed and UI.sndBtnClick keeps whatever
			// value it had before.
			UI.sndBtnClick = SndUtils.sound(this, "btnclick.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadGameScene() {
		// Order matters: loadImgChooserScene and loadOtherScene both pass mMainScene, which only
		// exists once loadMainScene has run.
		loadMainScene();
		loadImgChooserScene();
		loadOtherScene();
	}

	private void loadMainScene() {
		mMainScene = new Scene();

		// Every menu sprite and button hangs off this single entity rather than off the scene
		// directly.
		layerOne = new Entity();
		mMainScene.attachChild(layerOne);

		ITextureRegion menuBgTex = GraphicsUtils.region(this,
				R.string.menu_bg);
		mMainScene
				.setBackground(new SpriteBackground(MSprite.createSmoothSprite(
						this, menuBgTex, CAMERA_WIDTH, CAMERA_HEIGHT)));

		Sprite menuLogo = MSprite.create(this, R.string.menu_logo);
		menuLogo.setPosition(196, 207);
		layerOne.attachChild(menuLogo);
		
		Sprite decorbir1 = MSprite.create(this, R.string.decorbir1);
		Sprite decorbir2 = MSprite.create(this, R.string.decorbir2);
		decorbir1.setPosition(11, 134);
		decorbir2.setPosition(519, 115);
		layerOne.attachChild(decorbir1);
		layerOne.attachChild(decorbir2);

		MButton btnPlay = new MButton(this, R.string.btn_play_up,
				R.string.btn_play_down) {

			@Override
			public void action() {
				mImgChooserScene.show();
			}
		};
		btnPlay.setPosition(307, 400);
		btnPlay.addToScene(mMainScene, layerOne);

		MButton btnOptions = new MButton(this, R.string.btn_options_up,
				R.string.btn_options_down) {

			@Override
			public void action() {
				mOptionScene.show();
			}
		};
		btnOptions.setPosition(37, 400);
		btnOptions.addToScene(mMainScene, layerOne);

		MButton btnAbout = new MButton(this, R.string.btn_about_up,
				R.string.btn_about_down) {

			@Override
			public void action() {
				mAboutScene.show();
			}

		};
		btnAbout.setPosition(537, 400);
		btnAbout.addToScene(mMainScene, layerOne);

		MButton btnExit = new MButton(this, R.string.btnClose) {

			@Override
			public void action() {
				mExitScene.show();
				admobInterstitialads.show();
			}

		};
		// Pins the close button to the top-right corner; with an 800-wide camera and a 60-wide
		// button, x becomes 740.
		btnExit.setPosition(CAMERA_WIDTH-btnExit.getWidth(), 0);
		btnExit.addToScene(mMainScene, layerOne);

		// In AndEngine this keeps delivering a touch's later events to the area that got the
		// ACTION_DOWN, even after the finger slides off it.
		mMainScene.setTouchAreaBindingOnActionDownEnabled(true);
	}

	
	private void loadImgChooserScene() {
		ReloadCoverFlow coverFlow = new ReloadCoverFlow(this) {
			@Override
			public void config() {
				// Each page shows one row of three thumbnails, with padding around the strip.
				totalItems = M.TOTAL_IMAGES;
				samplePath = "thumbnail/bg_";
				style = CVStyle.SLIDE;
				row = 1;
				col = 3;
				topPadding = 60;
				bottomPadding = 60;
				leftPadding = 20;
				rigthPadding = 20;
				startIndex = 0;
				sideIndicate = GraphicsUtils.region(MenuActivity.this, R.string.sideIndicate);
			}

			@Override
			public void action() {
				// Every thumbnail except the selected one shrinks from scale 1 to 0.5 over 0.5 s,
				// around its own center.
				for (int i = 0; i < thumbnails.length; i++) {
					if (!thumbnails[i].equals(getSelectedItem())) {
						thumbnails[i].setScaleCenter(
								thumbnails[i].getWidth() * 0.5f,
								thumbnails[i].getHeight() * 0.5f);
						thumbnails[i]
								.registerEntityModifier(new ScaleModifier(0.5f,
										1, 0.5f));
					}
				}
				// The selected thumbnail grows from 1 to 1.5 over 0.6 s, which outlasts the 0.5 s
				// shrink of the others. The game starts only from the finish callback.
				getSelectedItem().registerEntityModifier(
						new ScaleModifier(0.6f, 1, 1.5f,
								new IEntityModifier.IEntityModifierListener() {
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										startNewGame(getSelectedItemIndex());
									}
								}));
			}
		};

		// Tile positions come from a string-array resource rather than being computed here.
		coverFlow.setTilesPositions(getResources().getStringArray(
				R.array.coverflowPosition));

		// The bar gets one step per cover-flow page, so it has to be built after the cover flow
		// knows its item count.
		MScrollBar scrollBar = new MScrollBar(this, coverFlow.getTotalPages(),
				210, 10);
		scrollBar.setPosition(258, 437);
		scrollBar.addVisual(null, GraphicsUtils.region(this, R.string.cvindicate),
				GraphicsUtils.region(this, R.string.cvslider));
		scrollBar.addToScene(coverFlow);

		// Links the bar back to the cover flow so the two can refer to each other.
		coverFlow.scrollBar = scrollBar;

		mImgChooserScene = new ImgChooserScene(this, mMainScene, coverFlow);
		mImgChooserScene.setBackgroundEnabled(false);
		// The listener is this activity, whose onSceneTouchEvent returns false.
		mImgChooserScene.setOnSceneTouchListener(this);
	}

	private void startNewGame(int i) {
		Intent startGame = new Intent(this, GameActivity.class);
		// GameActivity receives the chosen thumbnail index under the key "bg".
		startGame.putExtra("bg", i);
		startActivity(startGame);
	}

	

	private void loadOtherScene() {
		mOptionScene = new OptionScene(this, mMainScene);
		mAboutScene = new AboutScene(this, mMainScene);
		mExitScene = new ExitScene(this, mMainScene);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Returning false reports the touch as unhandled at scene level, which leaves it to the
		// scene's own touch areas.
		return false;
	}
	
	@Override
	public void quitGame() {
		// The exit scene opens only when no other child scene is already showing; otherwise
		// quitGame does nothing.
		if (!mMainScene.hasChildScene()) {
			mExitScene.show();
		}
	}
}
