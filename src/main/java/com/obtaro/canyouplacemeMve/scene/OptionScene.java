/*
 * Builds an options dialog with sound and music toggles and a back button, and animates it in and
 * out over a parent scene. The constructor stores the game and parent and lays out every part once
 * in loadScene. show parks the title, labels, toggles and back button off screen and syncs the
 * toggles with SndUtils. It then slides the whole scene up while pushing the parent's first child
 * up out of view, and finally moves the parts to their loadScene coordinates. hide reverses these
 * steps and ends by dismissing through parentScene, assuming the layout show left behind.
 */
package com.obtaro.canyouplacemeMve.scene;

import com.talvovex.aegame.activity.MGame;
import com.talvovex.aegame.constant.SCREEN;
import com.talvovex.aegame.mscene.MScene;
import com.talvovex.aegame.msprite.MSprite;
import com.talvovex.aegame.sound.SndUtils;
import com.talvovex.aegame.ui.button.MButton;
import com.talvovex.aegame.ui.button.MToggleButton;
import com.talvovex.aegame.util.MUtil;
import com.obtaro.canyouplaceme.R;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;

public class OptionScene extends MScene {

	/**
	 * Passed to every sprite and button created in loadScene, and receives the toggleSound and
	 * toggleMusic calls.
	 */
	private MGame game;
	/**
	 * Scene this dialog is shown over; its child 0 is moved out of view while the dialog is up,
	 * and it is passed to showScene and dismissScene.
	 */
	private Scene parentScene;
	
	private Sprite dialogTitle, dialog;
	private MButton backBtn;
	private MToggleButton soundToggleBtn, musicToggleBtn;
	private Sprite soundLabel, musicLabel;
	
	/**
	 * Dialog parts are children of dialog, so their coordinates are local to it, and subtracting
	 * dialog.getX() turns a screen edge into that local frame. For example, with the dialog at x
	 * 100 and a 300-wide title, x becomes -400, which puts the title's right edge at screen x 0,
	 * just out of view.
	 */
	@Override
	public void show() {
		// prepare
		dialogTitle.setPosition(-dialogTitle.getWidth() - dialog.getX(),
				dialogTitle.getY());
		soundLabel.setPosition(-soundLabel.getWidth() - dialog.getX(),
				soundLabel.getY());
		musicLabel.setPosition(-musicLabel.getWidth() - dialog.getX(),
				musicLabel.getY());
		// Puts the back button's top at the screen's bottom edge in dialog-local terms, so it can
		// rise into place.
		backBtn.setPosition(backBtn.getX(), SCREEN.HEIGHT - dialog.getY());
		// Puts each toggle's left edge at the screen's right edge, so it slides in from the right.
		soundToggleBtn.setPosition(SCREEN.WIDTH - dialog.getX(),
				soundToggleBtn.getY());
		musicToggleBtn.setPosition(SCREEN.WIDTH - dialog.getX(),
				musicToggleBtn.getY());
		// Refreshed on every show because the same settings can also be changed from PauseScene.
		checkSoundOption();
		
		// show scene
		setPosition(0, SCREEN.HEIGHT);
		// First child of the parent scene, moved up in step with this scene so the dialog appears
		// to push it off the top.
		final IEntity layerOne = parentScene.getChild(0);
		MScene.showScene(parentScene, this, true);
		// The scene rises from SCREEN.HEIGHT to 0 in 0.5 s, and the parts only start moving when
		// this finishes, so they slide in over a dialog that is already in place.
		registerEntityModifier(new MoveYModifier(0.5f, SCREEN.HEIGHT, 0,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Uses the same 0.5 s and the same distance as the scene's own move, which
						// keeps the two layers exactly one screen height apart while they scroll.
						layerOne.registerEntityModifier(new MoveYModifier(0.5f,
								0, -SCREEN.HEIGHT));
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Targets 69, 83, 369 and 235 are the resting coordinates set in loadScene
						// and must be changed together with them.
						dialogTitle
								.registerEntityModifier(new MoveXModifier(0.35f,
										dialogTitle.getX(), 69));
						soundLabel.registerEntityModifier(new MoveXModifier(
								0.35f, soundLabel.getX(), 83));
						musicLabel.registerEntityModifier(new MoveXModifier(
								0.35f, musicLabel.getX(), 83));
						
						soundToggleBtn.registerEntityModifier(new MoveXModifier(
								0.35f, soundToggleBtn.getX(), 369));
						musicToggleBtn.registerEntityModifier(new MoveXModifier(
								0.35f, musicToggleBtn.getX(), 369));
						
						backBtn.registerEntityModifier(new MoveYModifier(
								0.35f, backBtn.getY(), 235));
					}
				}));
	}

	/**
	 * Parts slide out during a 0.35 s delay, then the scene drops for 0.75 s while the parent's
	 * first child returns from -SCREEN.HEIGHT to 0.
	 */
	@Override
	public void hide() {
		// hide scene
		final IEntity layerOne = parentScene.getChild(0);
		// The delay matches the 0.35 s slides started in its onModifierStarted, so the scene does
		// not begin to fall until the parts have left the dialog.
		registerEntityModifier(new SequenceEntityModifier(new DelayModifier(
				0.35f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Uses the same off-screen targets that show parks the parts at.
						dialogTitle
								.registerEntityModifier(new MoveXModifier(0.35f,
										dialogTitle.getX(),
										-dialogTitle.getWidth()
												- dialog.getX()));
						soundLabel.registerEntityModifier(new MoveXModifier(
								0.35f, soundLabel.getX(),
								-soundLabel.getWidth() - dialog.getX()));
						musicLabel.registerEntityModifier(new MoveXModifier(
								0.35f, musicLabel.getX(),
								-musicLabel.getWidth() - dialog.getX()));
						
						soundToggleBtn.registerEntityModifier(new MoveXModifier(
								0.35f, soundToggleBtn.getX(),
								SCREEN.WIDTH - dialog.getX()));
						musicToggleBtn.registerEntityModifier(new MoveXModifier(
								0.35f, musicToggleBtn.getX(),
								SCREEN.WIDTH - dialog.getX()));
						
						backBtn.registerEntityModifier(new MoveYModifier(0.35f,
								backBtn.getY(), SCREEN.HEIGHT - dialog.getY()));
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

				}), new MoveYModifier(0.75f, 0, SCREEN.HEIGHT,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						layerOne.registerEntityModifier(new MoveYModifier(0.75f,
								-SCREEN.HEIGHT, 0));
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Dismissal waits until the slide-down finishes, so the exit animation
						// runs to its end first.
						MScene.dismissScene(parentScene);
					}
				})));

	}

	public OptionScene(MGame game, Scene parentScene) {
		// No background is drawn, leaving the parent scene visible around the dialog.
		this.setBackgroundEnabled(false);
		
		this.game = game;
		this.parentScene = parentScene;
		
		// Runs after the fields are set because loadScene passes game to everything it creates.
		loadScene();
		
	}
	
	/**
	 * Creates each part and gives it its resting coordinate; show and hide treat these as the
	 * on-screen positions.
	 */
	private void loadScene() {
		dialog = MSprite.create(game, R.string.optionDialog);

		// title base
		dialogTitle = MSprite.create(game, R.string.titleBase);
		// title
		Sprite dialogName = MSprite.create(game, R.string.optionTitle);
		// option labels
		soundLabel = MSprite.create(game, R.string.optionSoundLabel);
		musicLabel = MSprite.create(game, R.string.optionMusicLabel);
		// sound option toggle
		soundToggleBtn = new MToggleButton(game, R.string.btnToggle, false) {
			@Override
			public void action() {
				// Only the setting is flipped here; the checked state is re-read from SndUtils by
				// checkSoundOption on the next show.
				OptionScene.this.game.toggleSound();
			}
		};
		// music option toggle
		musicToggleBtn = new MToggleButton(game, R.string.btnToggle, false) {
			@Override
			public void action() {
				OptionScene.this.game.toggleMusic();
			}
		};
		// back button
		backBtn = new MButton(game, R.string.btn_back_up, R.string.btn_back_down) {
			@Override
			public void action() {
				OptionScene.this.hide();
			}
		};
		
		// set position
		dialogName.setPosition(7, 10);
		// The name is a child of the title base, so it travels with it during the slides.
		dialogTitle.attachChild(dialogName);
		
		// Centred on the camera size; every other part is positioned relative to the dialog.
		MUtil.centerEntity(dialog, game.CAMERA_WIDTH, game.CAMERA_HEIGHT);
		attachChild(dialog);
		
		dialogTitle.setPosition(69, 26);
		dialog.attachChild(dialogTitle);
		
		soundLabel.setPosition(83, 102);
		dialog.attachChild(soundLabel);
		
		musicLabel.setPosition(83, 162);
		dialog.attachChild(musicLabel);
		
		soundToggleBtn.setPosition(369, 85);
		soundToggleBtn.addToScene(this, dialog);
		
		musicToggleBtn.setPosition(369, 144);
		musicToggleBtn.addToScene(this, dialog);
		
		backBtn.setPosition(205, 235);
		backBtn.addToScene(this, dialog);
	}
	
	/**
	 * Checks each toggle when SndUtils reports that channel on and unchecks it otherwise.
	 */
	private void checkSoundOption() {
		if (SndUtils.isSoundOn())
			soundToggleBtn.check();
		else
			soundToggleBtn.unCheck();
		if (SndUtils.isMusicOn())
			musicToggleBtn.check();
		else 
			musicToggleBtn.unCheck();
	}
	
}
