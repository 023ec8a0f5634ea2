/*
 * Runs one round of a puzzle game in which pieces cut from a picture are dragged from a shelf onto
 * matching outlines on that picture. loadGraphics reads the "bg" intent extra and slices that
 * picture by a mask. For each slice it builds two textures: the slice itself and a one-color
 * silhouette that marks its target slot. loadGameScene then uses those fields, plus the font that
 * loadFonts sets, to build the main scene, the effects and the pause and help scenes. Touch events
 * drag one piece at a time, and a drop either matches the piece or sends it back to the shelf.
 * When every piece is matched the win effects play, and the pause button then closes the activity
 * instead of pausing.
 */
package com.obtaro.canyouplaceme;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.graphics.GraphicsUtils;
import com.talvovex.aegame.mscene.MScene;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.ui.button.MButton;
import com.talvovex.aegame.util.Bug;
import com.talvovex.aegame.util.MUtil;
import com.talvovex.aegame.util.bitmapfont.MBitmapFont;
import com.talvovex.aegame.util.imgslice.ImgSlice;
import com.google.analytics.tracking.android.EasyTracker;
import com.obtaro.canyouplacemeMve.effect.Bingo;
import com.obtaro.canyouplacemeMve.effect.FlyingPoint;
import com.obtaro.canyouplacemeMve.effect.FlyingPointPool;
import com.obtaro.canyouplacemeMve.effect.StarDust;
import com.obtaro.canyouplacemeMve.piece.JigsawPiece;
import com.obtaro.canyouplacemeMve.scene.PauseScene;
import com.obtaro.canyouplacemeMve.shelf.Shelf;

import java.io.File;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class GameActivity extends MGame implements Scene.IOnSceneTouchListener {

	/**
	 * Holds the sliced bitmaps, their positions and their ids as lists that share one index, plus
	 * the uncut picture used as the background. It is disposed in onDestroy.
	 */
	private ImgSlice imgSlice;
	/**
	 * Has one entry per slice, at the same index as the imgSlice lists. Array order decides which
	 * piece wins when a touch hits overlapping pieces.
	 */
	private JigsawPiece[] mJigsawPieces;
	// The Array, which get string content from resource
	public static String[] congrateText;
	/**
	 * Static and shared, and replaced each time loadGameScene runs. showText draws floating labels
	 * from it.
	 */
	public static FlyingPointPool mFlyingPointPool;
	private Shelf mItemShelf;
	private MBitmapFont effectFont30;
	private Scene mHelpScene;
	private ITextureRegion helpRegion;
	private ScreenCapture screenCapture;
	private Camera mCamera;
	private Bingo mBingo;
	private TiledTextureRegion starRegion;
	/**
	 * Refers to the piece being dragged between ACTION_DOWN and ACTION_UP, and is null when
	 * nothing is held. Move and up events do nothing while it is null.
	 */
	private JigsawPiece movingPiece;
	private ITextureRegion backgroundRegion;
	private BitmapTextureAtlas backGroundTexture;
	private MButton closeBtn;
	private PauseScene mPauseScene;
	/**
	 * Decides what quitGame does: before a win the pause button pauses, after a win it finishes
	 * the activity.
	 */
	private boolean isWon;
	private StarDust mStarDust;
	private BuildableBitmapTextureAtlas shelfTexture;
	private ITextureRegion shelfRegion;
	private Sound sndCorrect;
	private Sound sndWrong;
	private Sound sndWin;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		
		 EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		 EasyTracker.getInstance(this).activityStop(this);
	}


	/**
	 * Fixes landscape full-screen layout with no space kept for ads, and copies the build's debug
	 * flag into the logging helper.
	 */
	@Override
	public void setConfig() {
		// Configuration
		screenOrientation = EngineOptions.ScreenOrientation.LANDSCAPE_FIXED; // Chế độ màn
																// hình ngang
																// bất động
		isFullScreen = true;
		isLayoutGame = true;
		DEFAULT_ADS_HEIGHT = 0;
		Bug.debug = BuildConfig.DEBUG;
	}

	/**
	 * Creates the camera on the first call and returns that same instance afterwards.
	 */
	@Override
	public Camera getCamera() {
		if (mCamera == null) {
			mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		}
		return mCamera;
	}

	/**
	 * Has to run before loadGameScene, because that method reads the pieces, regions and
	 * background built here.
	 */
	@Override
	public void loadGraphics() {
		Intent intent = getIntent();
		// The extra is zero-based and the asset names start at one. For example, an extra of 0
		// selects bg_1.png, mask_1.png and the string array named "bg_1".
		final int num = intent.getExtras().getInt("bg") + 1;
		// The array is found by name at runtime. Each of its entries is a comma-separated string
		// whose first field is a piece id.
		int arrId = getResources().getIdentifier("bg_" + num, "array",
				getPackageName());
		String[] info = getResources().getStringArray(arrId);

		try {
			imgSlice = new ImgSlice(this, "gfx/data/bg_" + num + ".png",
					"gfx/data/mask_" + num + ".png");
			imgSlice.slice();
		} catch (Exception e) {
			e.printStackTrace();
		}

		mJigsawPieces = new JigsawPiece[imgSlice.bitmapList.size()];
		for (int i = 0; i < mJigsawPieces.length; i++) {
			//Set jigsaw piece texture
			final Bitmap aBitmap = imgSlice.bitmapList.get(i);
			final int w = aBitmap.getWidth(), h = aBitmap.getHeight();
			final BitmapTextureAtlas jigsawtexture = new BitmapTextureAtlas(
					getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(w, h);
			// Draws the slice into an empty source of the same size, so the region created from it
			// at 0,0 covers the whole atlas.
			final IBitmapTextureAtlasSource decoratedTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource){
                protected void onDecorateBitmap(Canvas pCanvas){
                	mPaint.setFilterBitmap(true);
                	mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                	pCanvas.drawBitmap(aBitmap, 0, 0, mPaint);                             
                }
                @Override
                public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                        // Copying is refused, so this source can only be used inside its own
                        // atlas.
                        throw new IModifier.DeepCopyNotSupportedException();
                }
            };
            final ITextureRegion jigsawPieceRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromSource(jigsawtexture, decoratedTextureAtlasSource, 0, 0);
			GraphicsUtils.loadTexture(jigsawtexture);
			Point p = imgSlice.positionList.get(i);

			//Set empty texture
			final BitmapTextureAtlas emptytexture = new BitmapTextureAtlas(
					getTextureManager(), w, h, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			final IBitmapTextureAtlasSource emptybaseTextureSource = new EmptyBitmapTextureAtlasSource(w, h);
			// Builds the slot marker: extractAlpha keeps only the shape of the slice, and the
			// paint fills it with one random opaque color.
			final IBitmapTextureAtlasSource emptydecoratedTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(emptybaseTextureSource){
                protected void onDecorateBitmap( Canvas pCanvas){
                	mPaint.setFilterBitmap(true);
                	mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                	mPaint.setColor(Color.argb(255, MathUtils.random(0, 255), 
                			MathUtils.random(0, 255),
                			MathUtils.random(0, 255)));
                	pCanvas.drawBitmap(aBitmap.extractAlpha(), 0, 0, mPaint);                             
                }
                @Override
                public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                        throw new IModifier.DeepCopyNotSupportedException();
                }
            };
            final ITextureRegion emptyPieceRegion = BitmapTextureAtlasTextureRegionFactory
					.createFromSource(emptytexture, emptydecoratedTextureAtlasSource, 0, 0);
			GraphicsUtils.loadTexture(emptytexture);
			
			// The slice position becomes the piece's slot on the board. The id is what the
			// congratulation lookup below matches against.
			mJigsawPieces[i] = new JigsawPiece(this, p.x, p.y, imgSlice.idList.get(i),
					jigsawPieceRegion, emptyPieceRegion);
		}

		// Loading congrats text
		congrateText = getResources().getStringArray(R.array.congrate);

		// Set congrate text for jigsaw piece
		for (int i = 0; i < info.length; i++) {
			// For each entry, the first piece whose id equals text[0] gets a random
			// congratulation. If two entries share an id, the later one sets the text last.
			// random(0, length - 1) is inclusive, so every index it returns stays inside the
			// array.
			String[] text = info[i].split(",");
			for (int j = 0; j < mJigsawPieces.length; j++) {
				if (mJigsawPieces[j].getId().equals(text[0])) {
					int t = MathUtils.random(0, congrateText.length - 1);
					mJigsawPieces[j].setText(congrateText[t]);
					break;
				}
			}
		}
		
		
		// The uncut picture is drawn at 0,0 into a fixed 720 by 480 atlas and used as the scene
		// background.
		backGroundTexture = new BitmapTextureAtlas(
				getTextureManager(), 720, 480, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		final IBitmapTextureAtlasSource baseTextureSource = new EmptyBitmapTextureAtlasSource(720, 480);
		final IBitmapTextureAtlasSource decoratedTextureAtlasSource = new BaseBitmapTextureAtlasSourceDecorator(baseTextureSource){
            protected void onDecorateBitmap(Canvas pCanvas){
            	pCanvas.drawBitmap(imgSlice.orginBitmap, 0, 0, mPaint);                             
            }
            @Override
            public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
                    throw new IModifier.DeepCopyNotSupportedException();
            }
        };
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(backGroundTexture, decoratedTextureAtlasSource, 0, 0);
		GraphicsUtils.loadTexture(backGroundTexture);
		
		
		final BuildableBitmapTextureAtlas itemTexture = new BuildableBitmapTextureAtlas(
				getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Star tiles used by both the drop burst and the win trail.
		starRegion = GraphicsUtils.tiledRegion(this, R.string.flowers);
		GraphicsUtils.buildAndLoadTexture(this, itemTexture);
		
		shelfTexture = new BuildableBitmapTextureAtlas(
				getTextureManager(), 1024, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		shelfRegion = GraphicsUtils.region(this, R.string.shelf, shelfTexture);
		GraphicsUtils.buildAndLoadTexture(this, shelfTexture);
		
		loadHelpSceneTexture();
	}

	@Override
	public void loadFonts() {
		try {
			effectFont30 = new MBitmapFont(this, "greenhighlight");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void loadSounds() {
		try {
			sndWrong = SndUtils.sound(this, "wrong.ogg");
			sndWin = SndUtils.sound(this, "win.ogg");
			// Picks one of bg_0.ogg to bg_2.ogg at random, since both bounds are inclusive. One
			// exception ends the whole block, so any sounds after the failing call stay unset.
			backgroundMusic = SndUtils.music(this, "bg_" + MathUtils.random(0, 2) + ".ogg");
			sndCorrect = SndUtils.sound(this, "correct.ogg");
		} catch (Exception e) {
			// Do nothing
		}
	}

	/**
	 * The order of steps matters here. The shelf needs the pieces, the pool and Bingo need the
	 * font, and PauseScene needs mMainScene, which loadMainScene creates. The help scene opens as
	 * a child over the main scene.
	 */
	@Override
	public void loadGameScene() {
		// Reset so that every new round starts in the pause-on-quit state.
		isWon = false;
		screenCapture = new ScreenCapture();
		mItemShelf = new Shelf(this, shelfRegion, mJigsawPieces);
		mFlyingPointPool = new FlyingPointPool(effectFont30);
		mStarDust = new StarDust(this, starRegion);
		mBingo = new Bingo(effectFont30, this);
		mBingo.setPosition(0, 300);
		loadMainScene();
		loadHelpScene();
		mPauseScene = new PauseScene(this, mMainScene);
		MScene.showScene(mMainScene, mHelpScene, true);
	}

	public void loadMainScene() {
		mMainScene = new Scene();
		GraphicsUtils.setSceneBackground(this, mMainScene, backgroundRegion);
		for (int i = 0; i < mJigsawPieces.length; i++) {
			// Only the silhouettes go on first, so they sit beneath the pieces that the shelf
			// attaches next.
			mMainScene.attachChild(mJigsawPieces[i].emptyPiece);
		}

		mItemShelf.arrangeToShelf(mMainScene);
		mMainScene.setOnSceneTouchListener(this);
		// A high z-index keeps the effects above the pieces, but only once sortChildren is called,
		// which happens after each match.
		mStarDust.setZIndex(100);
		mBingo.setZIndex(100);
		mStarDust.addToScene(mMainScene);
		mBingo.addToScene(mMainScene);
		// ScreenCapture is an entity, so it has to be in the scene to grab frames when capture is
		// requested.
		mMainScene.attachChild(screenCapture);

		MButton pauseBtn = new MButton(this, R.string.btnPause) {
			@Override
			public void action() {
				// Routes the pause button through the same win-aware logic used for quitting.
				quitGame();
			}
		};
		pauseBtn.setPosition(646, 8);
		pauseBtn.addToScene(mMainScene, mMainScene);

		mCaptureBtn = new MButton(this, R.string.btnCapture) {
			@Override
			public void action() {
				captureScreen();
			}
		};
		mCaptureBtn.setPosition(648, 83);
		mCaptureBtn.addToScene(mMainScene, mMainScene);
	}

	private MButton mCaptureBtn;

	private void loadHelpSceneTexture() {
		helpRegion = GraphicsUtils.region(this, R.string.help_dialog);
	}

	/**
	 * Builds a half-transparent grey cover over the full screen with the help dialog centered on
	 * it, so the game behind stays visible.
	 */
	private void loadHelpScene() {
		mHelpScene = new Scene();
		mHelpScene.setBackgroundEnabled(false);
		Rectangle blur = new Rectangle(0, 0, SCREEN.WIDTH, SCREEN.HEIGHT,
				getVertexBufferObjectManager());
		MUtil.setColor(blur, 0xFF333333);
		blur.setAlpha(0.5f);
		mHelpScene.attachChild(blur);

		final Sprite dialog = new Sprite(0, 0, helpRegion,
				getVertexBufferObjectManager());
		MUtil.centerEntity(dialog, SCREEN.WIDTH, SCREEN.HEIGHT);
		mHelpScene.attachChild(dialog);

		// Slides the dialog to the right edge over 0.3 seconds, then dismisses the child scene to
		// return to the main scene.
		closeBtn = new MButton(this, R.string.btnClose) {
			@Override
			public void action() {
				dialog.registerEntityModifier(new MoveXModifier(0.3f, dialog
						.getX(), CAMERA_WIDTH, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						MScene.dismissScene(mMainScene);
					}

				}));
			}
		};
		closeBtn.setPosition(528, 292);
		closeBtn.addToScene(mHelpScene, dialog);
	}

	/**
	 * Sends a half-size bird along a 9-point arc for 10 seconds. At the start of each waypoint a
	 * new StarDust is attached and bursts at the bird's current position, leaving a trail of
	 * stars.
	 */
	private void loadWinEfect() {
		final Sprite bird = MSprite.create(this, R.string.decorbir1);
		PathModifier.Path path;
		// Scaling around the bottom-right corner keeps that corner fixed when the sprite shrinks.
		bird.setScaleCenter(bird.getWidth(), bird.getHeight());
		bird.setScale(0.5f);
		path = new PathModifier.Path(9).to(-70, 253).to(0, 187).to(100, 130).to(227, 77)
				.to(367, 58).to(523, 120).to(622, 177).to(710, 217)
				.to(784, 261);
		bird.registerEntityModifier(new PathModifier(10, path,
				new PathModifier.IPathModifierListener() {

					@Override
					public void onPathStarted(PathModifier pPathModifier,
							IEntity pEntity) {
					}

					@Override
					public void onPathWaypointStarted(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
						StarDust s = new StarDust(GameActivity.this, starRegion);
						mMainScene.attachChild(s);
						s.explose(bird.getX(), bird.getY());
					}

					@Override
					public void onPathWaypointFinished(
							PathModifier pPathModifier, IEntity pEntity,
							int pWaypointIndex) {
					}

					@Override
					public void onPathFinished(PathModifier pPathModifier,
							IEntity pEntity) {
					}
				}));
		mMainScene.attachChild(bird);
	}

	/**
	 * Before a win this opens the pause scene, unless a child scene such as help or pause is
	 * already open, so the two never stack. After a win it finishes the activity.
	 */
	@Override
	public void quitGame() {
		if (!isWon) {
			if (!mMainScene.hasChildScene()) {
				mPauseScene.show();
			}
		} else {
			finish();
		}
	}

	@Override
	public void onDestroy() {
		// Releases the slice bitmaps before the superclass tears down the activity.
		imgSlice.dispose();
		super.onDestroy();
	}

	/**
	 * Always returns true, so every touch on the scene is treated as handled.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene mScene, final TouchEvent event) {
		switch (event.getAction()) {
		case TouchEvent.ACTION_DOWN:
			movingPiece = null;
			for (int i = 0; i < mJigsawPieces.length; i++) {
				JigsawPiece piece = mJigsawPieces[i];
				// The first touched piece that is not yet matched, in array order, is dragged, and
				// the shelf stays hidden while it is.
				if (piece.isTouched(event) && piece.state != JigsawPiece.MATCHED) {
					// Puts the held piece back to full size while it is dragged.
					piece.piece.setScale(1.0f);
					piece.state = JigsawPiece.MOVING;
					movingPiece = piece;
					mItemShelf.hide();
					break;
				}
			}
			break;
		case TouchEvent.ACTION_MOVE:
			if (movingPiece != null) {
				movingPiece.move(event);
			}
			break;
		case TouchEvent.ACTION_UP:
			if (movingPiece != null) {
				// The shelf comes back on every release, whether or not the drop matched.
				mItemShelf.show();
				// The collision test alone decides whether the drop counts as correct.
				if (movingPiece.isCollied()) {
					movingPiece.match();
					SndUtils.playSound(sndCorrect);
					mStarDust.explose(movingPiece.piece);
					// Applies the z-indexes, so the burst and labels draw above the piece that was
					// just placed.
					mMainScene.sortChildren();
					showText(movingPiece);
					// Checked after each match, because only a match can complete the board.
					checkWin();
				} else {
					// A miss returns the piece to the shelf and plays the wrong sound.
					movingPiece.backToShelf();
					SndUtils.playSound(sndWrong);
				}
			}
			break;
		}
		return true;

	}

	/**
	 * Pool items can come back already attached, so one is added to the scene only when it has no
	 * parent, which avoids attaching it twice.
	 */
	private void showText(JigsawPiece mJigsawPiece) {
		FlyingPoint point = mFlyingPointPool.obtainPoolItem();
		if (!point.hasParent())
			point.addToScene(mMainScene);
		point.fly(mJigsawPiece.piece, mJigsawPiece.getText());
	}

	/**
	 * Returns at the first piece that is not matched, so the win steps run only once all of them
	 * are matched.
	 */
	private void checkWin() {
		for (int i = 0; i < mJigsawPieces.length; i++) {
			JigsawPiece piece = mJigsawPieces[i];
			if (piece.state != JigsawPiece.MATCHED)
				return;
		}
		isWon = true;
		// Clearing the held piece makes later move and up events do nothing.
		movingPiece = null;
		SndUtils.playSound(sndWin);
		mItemShelf.hide();
		// Starts the Bingo effect that was placed at 0,300 in loadGameScene.
		mBingo.rotate(5); 
		loadWinEfect();
	}

	/**
	 * Creates the output folder on external storage if it is missing, then saves the frame under a
	 * timestamped name.
	 */
	private void captureScreen() {
		File file = new File(Environment.getExternalStorageDirectory(),
				"CanYouPlaceMeFiles");
		if (!file.exists()) {
			file.mkdirs();
		}
		runOnUiThread(new Runnable() {
			public void run() {
				// Toasts are posted with runOnUiThread because the capture callbacks can run on a
				// thread other than the UI thread.
				Toast.makeText(GameActivity.this, "Capture...",
						Toast.LENGTH_SHORT).show();
			}
		});

		// Captures at the surface view's size in pixels, not at the camera size.
		final int width = mRenderSurfaceView.getWidth();
		final int height = mRenderSurfaceView.getHeight();

		this.screenCapture.capture(width, height, Environment
				.getExternalStorageDirectory().toString()
				+ "/CanYouPlaceMeFiles/Screen_"
				+ System.currentTimeMillis() + ".png",
				new ScreenCapture.IScreenCaptureCallback() {
					public void onScreenCaptured(final String pFilePath) {
						GameActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(GameActivity.this,
										"Screenshot: " + pFilePath + " taken!",
										Toast.LENGTH_SHORT).show();
							}
						});
						// Only a successful capture is passed on to the media scanner.
						scanFile(pFilePath);
					}

					public void onScreenCaptureFailed(final String pFilePath,
							final Exception pException) {
						GameActivity.this.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(
										GameActivity.this,
										"FAILED capturing Screenshot: "
												+ pFilePath + " !",
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
	}

	/**
	 * Asks the media scanner to index the saved file so that other apps can find it. Completion is
	 * only logged.
	 */
	private void scanFile(String path) {

		MediaScannerConnection.scanFile(this, new String[] { path }, null,
				new MediaScannerConnection.OnScanCompletedListener() {
					public void onScanCompleted(String path, Uri uri) {
						Log.d("TAG", "Finished scanning " + path);
					}
				});
	}

}
