/*
 * Builds a pause dialog with resume and quit buttons plus sound and music toggles, and animates it
 * in and out over a parent scene. The constructor stores the game and parent and lays everything
 * out once in loadScene. show parks the title and buttons off screen and syncs the toggles with
 * SndUtils. It then slides the scene up from the bottom and moves the parts to their loadScene
 * coordinates. hide slides the parts out, drops the scene and then dismisses through parentScene.
 * The parent's children are not moved here, so the dialog slides over them.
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

public class PauseScene extends MScene {
	private MGame game;
	/**
	 * Passed to showScene and dismissScene to put this dialog over it and take it away again.
	 */
	private Scene parentScene;
	
	// pause dialog resource
	private Sprite dialogTitle, dialog;
	private MButton resumeButton, quitButton;
	private MToggleButton soundToggleBtn, musicToggleBtn;
	
	/**
	 * The title and resume button start left of the screen, the quit button right of it, and both
	 * toggles below it, each offset by the dialog's position because they are dialog children. For
	 * example, with the dialog at x 100 and a 200-wide resume button, x is -300, so the button's
	 * right edge sits at screen x 0.
	 */
	@Override
	public void show() {
		// prepare
		dialogTitle.setPosition(-dialogTitle.getWidth() - dialog.getX(),
				dialogTitle.getY());
		resumeButton.setPosition(-resumeButton.getWidth() - dialog.getX(),
				resumeButton.getY());
		quitButton.setPosition(SCREEN.WIDTH - dialog.getX(), 
				quitButton.getY());
		// Both toggles sit on one row, so they share the same off-screen y and both rise to 196.
		soundToggleBtn.setPosition(soundToggleBtn.getX(), SCREEN.HEIGHT - dialog.getY());
		musicToggleBtn.setPosition(musicToggleBtn.getX(), SCREEN.HEIGHT - dialog.getY());
		// Refreshed on each show because the same settings can also be changed from OptionScene.
		checkSoundOption();
		// show scene
		setPosition(0, SCREEN.HEIGHT);
		MScene.showScene(parentScene, this, true);
		// The scene rises over 0.5 s, and the parts start their 0.35 s slides only after it
		// arrives.
		registerEntityModifier(new MoveYModifier(0.5f, SCREEN.HEIGHT, 0,
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Targets 69, 199, 230 and 196 repeat the coordinates given in loadScene
						// and must change with them.
						dialogTitle
								.registerEntityModifier(new MoveXModifier(0.35f,
										dialogTitle.getX(), 69));
						resumeButton.registerEntityModifier(new MoveXModifier(
								0.35f, resumeButton.getX(), 199));
						quitButton.registerEntityModifier(new MoveXModifier(
								0.35f, quitButton.getX(), 230));
						
						soundToggleBtn.registerEntityModifier(new MoveYModifier(
								0.35f, soundToggleBtn.getY(), 196));
						musicToggleBtn.registerEntityModifier(new MoveYModifier(
								0.35f, musicToggleBtn.getY(), 196));
					}
				}));
	}

	/**
	 * Parts slide out during a 0.35 s delay, then the scene falls for 0.75 s; the delay matches
	 * the slides, so the scene only moves once they are done.
	 */
	@Override
	public void hide() {
		// hide scene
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
						resumeButton.registerEntityModifier(new MoveXModifier(
								0.35f, resumeButton.getX(),
								-resumeButton.getWidth() - dialog.getX()));
						quitButton.registerEntityModifier(new MoveXModifier(
								0.35f, quitButton.getX(),
								SCREEN.WIDTH - dialog.getX()));
						soundToggleBtn.registerEntityModifier(new MoveYModifier(
								0.35f, soundToggleBtn.getY(),
								SCREEN.HEIGHT - dialog.getY()));
						musicToggleBtn.registerEntityModifier(new MoveYModifier(
								0.35f, musicToggleBtn.getY(),
								SCREEN.HEIGHT - dialog.getY()));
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
					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						// Dismissal waits until the slide-down has finished.
						MScene.dismissScene(parentScene);
					}
				})));

	}

	public PauseScene(MGame game, Scene parentScene) {
		// No background is drawn, leaving the parent scene visible around the dialog.
		this.setBackgroundEnabled(false);
		
		this.game = game;
		this.parentScene = parentScene;
		
		// Called after the fields are set because every sprite and button is built from game.
		loadScene();
		
	}
	
	private void loadScene() {
		dialog = MSprite.create(game, R.string.pauseDialog);
		// dialog title
		dialogTitle = MSprite.create(game, R.string.titleBase);
		// title
		Sprite dialogName = MSprite.create(game, R.string.pauseTitle);
		// resume button
		resumeButton = new MButton(game, R.string.btnResumeUp, R.string.btnResumeDown) {

			@Override
			public void action() {
				// Resume only runs the exit animation and dismissal.
				PauseScene.this.hide();
			}
		}; 
		// quit button
		quitButton = new MButton(game, R.string.btnQuitUp, R.string.btnQuitDown) {

			@Override
			public void action() {
				// Quit calls game.finish() directly, without playing the exit animation.
				PauseScene.this.game.finish();
			}
		};
		// sound option toggle
		soundToggleBtn = new MToggleButton(game, R.string.btnToggle, false) {
			@Override
			public void action() {
				PauseScene.this.game.toggleSound();
			}
		};
		// music option toggle
		musicToggleBtn = new MToggleButton(game, R.string.btnToggle, false) {
			@Override
			public void action() {
				PauseScene.this.game.toggleMusic();
			}
		};
		// toggle labels
		soundToggleBtn.addLabel(R.string.pauseSndLabel, 3);
		musicToggleBtn.addLabel(R.string.pauseMusicLabel, 3);
		
		// set position
		dialogName.setPosition(7, 10);
		dialogTitle.attachChild(dialogName);
		
		// Centred on the camera size; the other parts use coordinates local to the dialog.
		MUtil.centerEntity(dialog, game.CAMERA_WIDTH, game.CAMERA_HEIGHT);
		attachChild(dialog);
		
		dialogTitle.setPosition(69, 26);
		dialog.attachChild(dialogTitle);
		
		resumeButton.setPosition(199, 94);
		resumeButton.addToScene(this, dialog);
		
		quitButton.setPosition(230, 155);
		quitButton.addToScene(this, dialog);
		
		soundToggleBtn.setPosition(93, 196);
		soundToggleBtn.addToScene(this, dialog);
		
		musicToggleBtn.setPosition(304, 196);
		musicToggleBtn.addToScene(this, dialog);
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
