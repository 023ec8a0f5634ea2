/*
 * Drives GameActivity on picture one as a player would, through Play's taps, drags, key presses
 * and game-time waits, and checks what the board shows. The tests cover slicing into pieces and
 * laying them on the shelf, dropping pieces on or off their slots, winning, the help and pause
 * scenes with their sound settings, screenshots, and the music's lifecycle. Positions are camera
 * coordinates, read straight from entities or found by reflection through Play.field.
 */
package com.obtaro.canyouplaceme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.obtaro.canyouplacemeMve.effect.Bingo;
import com.obtaro.canyouplacemeMve.effect.FlyingPoint;
import com.obtaro.canyouplacemeMve.effect.StarDust;
import com.obtaro.canyouplacemeMve.piece.JigsawPiece;
import com.obtaro.canyouplacemeMve.shelf.Shelf;
import com.talvovex.aegame.sound.SndOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	// The middle of each button as the player sees it (camera coordinates).
	static final float[] CLOSE = { 613, 382 }, PAUSE = { 681, 43 }, CAPTURE = { 681, 116 }, RESUME = { 369, 209 },
			QUIT = { 400, 270 }, SOUND = { 333, 311 }, MUSIC = { 544, 311 };

	private ActivityController<GameActivity> controller;
	private GameActivity game;
	/**
	 * The main scene; help and pause open over it as its child scene.
	 */
	private Scene board;

	/**
	 * Each test gets a freshly set-up game on picture one (bg 0), so no state carries over between
	 * tests.
	 */
	@Before
	public void start() {
		controller = Play.game(0);
		game = controller.get();
		board = game.mMainScene;
	}

	static void tap(GameActivity game, float[] at) {
		Play.tap(game, at[0], at[1]);
	}

	/**
	 * Tapping CLOSE starts the help dialog sliding out; the tap's own 0.4 s plus this 0.4 s lets
	 * it finish, since the start test sees it gone 0.7 s after the tap.
	 */
	static void closeHelp(GameActivity game) {
		tap(game, CLOSE);
		Play.wait(0.4);
	}

	/** Drags a shelf piece onto the middle of its slot, then waits for the shelf to come back. */
	static void place(GameActivity game, JigsawPiece piece) {
		// Grabs the piece 5 pixels inside its top-left corner, so the touch lands on it, and drops
		// it on the centre of its empty slot; the 0.6 s wait lets the shelf slide back up.
		Play.drag(game, piece.piece.getX() + 5, piece.piece.getY() + 5, piece.emptyPiece.getX() + piece.emptyPiece.getWidth() / 2,
				piece.emptyPiece.getY() + piece.emptyPiece.getHeight() / 2);
		Play.wait(0.6);
	}

	/**
	 * Sounds are played from copies under the cache directory's mfx folder, so the path checked in
	 * the shadow SoundPool is built the same way.
	 */
	private boolean played(String sound) {
		SoundPool pool = Play.field(game.getSoundManager(), "mSoundPool");
		return shadowOf(pool).wasPathPlayed(new File(game.getCacheDir(), "mfx/" + sound).getPath());
	}

	/**
	 * Lower-cased so the comparison matches the texts shown on pieces and on the bingo word.
	 */
	private List<String> words() {
		List<String> words = new ArrayList<String>();
		for (String word : game.getResources().getStringArray(R.array.congrate)) {
			words.add(word.toLowerCase());
		}
		return words;
	}

	@Test
	public void startCutsPictureOneIntoPiecesAndShowsHelp() {
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		assertEquals(4, pieces.length);
		// A 2 x 2 grid of slots, each 296 wide, with columns 300 apart and rows 170 apart.
		int[][] regions = { { 62, 32 }, { 362, 32 }, { 62, 202 }, { 362, 202 } };
		String[] info = game.getResources().getStringArray(R.array.bg_1);
		Shelf shelf = Play.field(game, "mItemShelf");
		for (int i = 0; i < pieces.length; i++) {
			JigsawPiece piece = pieces[i];
			assertEquals(regions[i][0], piece.emptyPiece.getX(), 0);
			assertEquals(regions[i][1], piece.emptyPiece.getY(), 0);
			assertEquals(296, piece.emptyPiece.getWidth(), 0);
			assertSame(board, piece.emptyPiece.getParent());
			// A piece's id is the first comma-separated field of its line in the bg_1 array.
			assertEquals(info[i].split(",")[0], piece.getId());
			assertTrue(piece.getText(), words().contains(piece.getText()));
			// Shelf pieces are scaled to a height of 94 and centred vertically: y = shelf.y +
			// (shelf height - 94) / 2.
			assertEquals(94, piece.piece.getHeightScaled(), 0.001);
			assertTrue(piece.piece.getX() >= shelf.getX()
					&& piece.piece.getX() + piece.piece.getWidthScaled() <= shelf.getX() + shelf.getWidth());
			assertEquals(shelf.getY() + (shelf.getHeight() - 94) / 2, piece.piece.getY(), 0.001);
		}
		Scene help = Play.field(game, "mHelpScene");
		assertSame(help, board.getChildScene());
		IEntity dialog = help.getChild(1);
		tap(game, CLOSE);
		// Right after the tap the dialog is still sliding out and the help scene is still
		// attached; 0.3 s later the dialog sits at x 720 and the scene is gone.
		assertTrue(dialog.getX() > 50);
		assertTrue(board.hasChildScene());
		Play.wait(0.3);
		assertEquals(720, dialog.getX(), 0);
		assertFalse(board.hasChildScene());
	}

	@Test
	public void dropOnItsSlotPlacesAPieceAndElsewhereSendsItBack() {
		closeHelp(game);
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		JigsawPiece piece = pieces[0];
		Shelf shelf = Play.field(game, "mItemShelf");
		float x = piece.piece.getX(), y = piece.piece.getY(), scale = piece.piece.getScaleX();
		// Pressing a shelf piece lowers the shelf from 392 to 480 and moves the other pieces to y
		// 580.
		Play.touch(game, MotionEvent.ACTION_DOWN, x + 5, y + 5);
		Play.wait(0.6);
		assertEquals(480, shelf.getY(), 0);
		assertEquals(580, pieces[1].piece.getY(), 0);
		Play.touch(game, MotionEvent.ACTION_MOVE, 600, 420);
		// The dragged piece is centred on the finger at full size: 600 - 296 / 2 = 452 and 420 -
		// 166 / 2 = 337.
		assertEquals(600 - 296 / 2, piece.piece.getX(), 0);
		assertEquals(420 - 166 / 2, piece.piece.getY(), 0);
		// A drop away from the slot plays wrong.ogg; within 2 s the piece is STATIC again at its
		// shelf position and scale, and the shelf is back at 392.
		Play.touch(game, MotionEvent.ACTION_UP, 600, 420);
		assertTrue(played("wrong.ogg"));
		Play.wait(2.0);
		assertEquals(JigsawPiece.STATIC, piece.state);
		assertEquals(x, piece.piece.getX(), 0);
		assertEquals(y, piece.piece.getY(), 0);
		assertEquals(scale, piece.piece.getScaleX(), 0);
		assertEquals(392, shelf.getY(), 0);

		place(game, piece);
		assertEquals(JigsawPiece.MATCHED, piece.state);
		// A match snaps the piece onto its slot at (62, 32) and hides the empty slot.
		assertEquals(62, piece.piece.getX(), 0);
		assertEquals(32, piece.piece.getY(), 0);
		assertFalse(piece.emptyPiece.isVisible());
		assertTrue(played("correct.ogg"));
		FlyingPoint word = null;
		// Keeps the last FlyingPoint among the board's children, which is the word for this piece.
		for (int i = 0; i < board.getChildCount(); i++) {
			if (board.getChild(i) instanceof FlyingPoint) {
				word = (FlyingPoint) board.getChild(i);
			}
		}
		assertEquals(piece.getText(), word.getText());
		assertTrue(word.getY() < 32 && word.isVisible());
		StarDust stars = Play.field(game, "mStarDust");
		assertTrue(stars.isVisible());
		// The stars centre on the slot: x 62 plus half of 296.
		assertEquals(62 + 148, stars.getX(), 0);
		assertEquals(392, shelf.getY(), 0);
		assertEquals(y, pieces[1].piece.getY(), 0);

		// the word went back to the pool when it had flown, and flies again for the next piece
		Play.wait(1.0);
		// The second placement reuses the same FlyingPoint, now showing the new piece's text,
		// instead of attaching another.
		place(game, pieces[1]);
		int words = 0;
		for (int i = 0; i < board.getChildCount(); i++) {
			words += board.getChild(i) instanceof FlyingPoint ? 1 : 0;
		}
		assertEquals(1, words);
		assertEquals(pieces[1].getText(), word.getText());
		assertTrue(word.isVisible());
	}

	@Test
	public void everyPictureFitsEachPieceInItsShareOfTheShelf() {
		// Pictures 1 to 14 (bg 0 to 13): each scaled piece must fit in an equal share of the
		// shelf's width, and each activity is torn down before the next one starts.
		for (int bg = 0; bg < 14; bg++) {
			ActivityController<GameActivity> picture = Play.game(bg);
			JigsawPiece[] pieces = Play.field(picture.get(), "mJigsawPieces");
			Shelf shelf = Play.field(picture.get(), "mItemShelf");
			for (JigsawPiece piece : pieces) {
				assertTrue("picture " + (bg + 1), piece.piece.getWidthScaled() <= shelf.getWidth() / pieces.length);
			}
			picture.pause().stop().destroy();
		}
	}

	@Test
	public void aPieceFlyingBackWhileAnotherIsDraggedEndsOnTheShelfAndCanBePlaced() {
		closeHelp(game);
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		JigsawPiece piece = pieces[0];
		float x = piece.piece.getX(), y = piece.piece.getY(), scale = piece.piece.getScaleX();
		// Piece 0 is dropped off its slot, and piece 1 is dragged away 0.6 s later while piece 0
		// is still flying back; after 3 s piece 0 must be back exactly as it was and still
		// placeable.
		Play.drag(game, x + 5, y + 5, 600, 250);
		Play.wait(0.6);
		Play.drag(game, pieces[1].piece.getX() + 5, pieces[1].piece.getY() + 5, 560, 120);
		Play.wait(3.0);
		assertEquals(x, piece.piece.getX(), 0);
		assertEquals(y, piece.piece.getY(), 0);
		assertEquals(scale, piece.piece.getScaleX(), 0);
		place(game, piece);
		assertEquals(JigsawPiece.MATCHED, piece.state);
	}

	@Test
	public void placingTheLastPieceWins() {
		closeHelp(game);
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		for (int i = 0; i < 3; i++) {
			place(game, pieces[i]);
		}
		// After three of the four pieces the game is not won; the fourth plays win.ogg and lowers
		// the shelf to 480 as it was when a piece was held.
		assertFalse(Play.<Boolean>field(game, "isWon"));
		int children = board.getChildCount();
		place(game, pieces[3]);
		assertTrue(Play.<Boolean>field(game, "isWon"));
		assertTrue(played("win.ogg"));
		Shelf shelf = Play.field(game, "mItemShelf");
		assertEquals(480, shelf.getY(), 0);
		Bingo bingo = Play.field(game, "mBingo");
		assertTrue(words().contains(bingo.getText()));
		float angle = bingo.getRotation();
		// The bingo word starts tilted at least 1 degree, and 1.5 s later its angle has changed.
		assertNotEquals(0, angle, 1);
		// after the flying word where a new one was attached: the bird, then a star burst at each waypoint
		int first = board.getChild(children) instanceof FlyingPoint ? children + 1 : children;
		IEntity bird = board.getChild(first);
		float birdX = bird.getX();
		Play.wait(1.5);
		assertNotEquals(angle, bingo.getRotation(), 1);
		assertTrue(bird.getX() > birdX + 50);
		assertTrue(board.getChild(first + 1) instanceof StarDust);
		assertTrue(board.getChild(first + 2) instanceof StarDust);
		assertFalse(game.isFinishing());
		// Once the game is won, back finishes the activity.
		Play.back(game);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseOpensOverTheBoardAndItsTogglesSaveTheSettings() {
		// While help is open, back leaves help showing instead of opening pause.
		Play.back(game);
		assertSame(Play.field(game, "mHelpScene"), board.getChildScene());
		closeHelp(game);
		tap(game, PAUSE);
		Scene pause = Play.field(game, "mPauseScene");
		assertSame(pause, board.getChildScene());
		Play.wait(1.0);
		SharedPreferences saved = game.getSharedPreferences("sndoptions", 0);
		Music music = Play.field(game, "backgroundMusic");
		tap(game, SOUND);
		// Each getBoolean default is the opposite of the expected value, so a pass proves the
		// toggle wrote the key to the "sndoptions" preferences.
		assertFalse(saved.getBoolean("sound", true));
		tap(game, MUSIC);
		assertTrue(saved.getBoolean("music", false));
		// Turning music on starts the background music at once, and turning it off stops it.
		assertTrue(music.isPlaying());
		tap(game, MUSIC);
		assertFalse(saved.getBoolean("music", true));
		assertFalse(music.isPlaying());
		tap(game, RESUME);
		Play.wait(1.2);
		assertFalse(board.hasChildScene());
		// Back during play opens the pause scene, and QUIT in it finishes the activity.
		Play.back(game);
		assertSame(pause, board.getChildScene());
		Play.wait(1.0);
		tap(game, QUIT);
		assertTrue(game.isFinishing());
	}

	@Test
	public void captureWritesTheSurfaceToAPngAndTellsTheMediaScanner() {
		closeHelp(game);
		// The shot goes to CanYouPlaceMeFiles on external storage as Screen_<digits>.png, is
		// handed to the media scanner, is announced by toasts, and has the surface view's size.
		tap(game, CAPTURE);
		assertTrue(ShadowToast.showedToast("Capture..."));
		File file = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "CanYouPlaceMeFiles"), file.getParentFile());
		assertTrue(file.getName(), file.getName().matches("Screen_\\d+\\.png"));
		assertTrue(ShadowToast.showedToast("Screenshot: " + file + " taken!"));
		Bitmap shot = BitmapFactory.decodeFile(file.getPath());
		View surface = Play.field(game, "mRenderSurfaceView");
		assertEquals(Arrays.asList(surface.getWidth(), surface.getHeight()), Arrays.asList(shot.getWidth(), shot.getHeight()));
	}

	@Test
	public void musicLoopsPlaysOnResumeWhenOnAndPausesOnPause() {
		Music music = Play.field(game, "backgroundMusic");
		// Music loops and starts off; once the setting is saved on, a pause and resume start it,
		// and the next pause stops it.
		assertTrue(music.isLooping());
		assertFalse(music.isPlaying());
		new SndOptions(game).saveMusicOpt(true);
		controller.pause();
		controller.resume();
		assertTrue(music.isPlaying());
		controller.pause();
		assertFalse(music.isPlaying());
	}

	@Test
	public void quitFinishesOnlyAfterAWin() {
		closeHelp(game);
		tap(game, PAUSE);
		Play.wait(1.0);
		// Before a win, back and a second tap on PAUSE leave the pause scene resting at y 0 and
		// the activity running; after every piece is placed, PAUSE finishes the activity and opens
		// no scene.
		Play.back(game);
		tap(game, PAUSE);
		assertEquals(0, Play.<Scene>field(game, "mPauseScene").getY(), 0);
		assertFalse(game.isFinishing());
		tap(game, RESUME);
		Play.wait(1.2);
		JigsawPiece[] pieces = Play.field(game, "mJigsawPieces");
		for (int i = pieces.length - 1; i >= 0; i--) {
			place(game, pieces[i]);
		}
		tap(game, PAUSE);
		assertFalse(board.hasChildScene());
		assertTrue(game.isFinishing());
	}
}
