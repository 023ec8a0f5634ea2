/*
 * Loads sound effects and music from assets and plays them only when the saved settings allow it.
 * The static configs object holds those settings and is shared by all static methods. Playing,
 * toggling and reading settings all go through it, so a SndUtils must be constructed once before
 * any of them is called.
 */
package com.talvovex.aegame.sound;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.ui.activity.BaseGameActivity;

public class SndUtils {
	/**
	 * Stays null until the first constructor call. Later instances reuse the same settings object.
	 */
	public static SndOptions configs;

	public SndUtils(BaseGameActivity game) {
		if (configs == null)
			configs = new SndOptions(game);
	}

	public static Sound sound(BaseGameActivity game, String fileName) throws IOException {
		return SoundFactory.createSoundFromAsset(game.getSoundManager(), game, fileName);
	}

	public static Music music(BaseGameActivity game, String fileName) throws IOException {
		return MusicFactory.createMusicFromAsset(game.getMusicManager(), game, fileName);
	}

	/**
	 * The string resource named by id holds the asset file name.
	 */
	public static Sound sound(BaseGameActivity game, int id) throws IOException {
		return SndUtils.sound(game, game.getString(id));
	}

	public static Music music(BaseGameActivity game, int id) throws IOException {
		return SndUtils.music(game, game.getString(id));
	}

	public static void playSound(Sound snd) {
		// Does nothing when sound is off or no sound was loaded.
		if (isSoundOn() && snd != null)
			snd.play();
	}

	public static void playMusic(Music music) {
		// The isPlaying check stops a second call from restarting a track that is already playing.
		if (isMusicOn() && music != null && !music.isPlaying()) {
			music.play();
		}
	}

	public static void pauseBgMusic(Music music) {
		if (music != null && music.isPlaying())
			music.pause();
	}

	/**
	 * Resumes only if music is still enabled, so turning music off while paused keeps it silent.
	 */
	public static void resumeBgMusic(Music music) {
		playMusic(music);
	}

	public static void setSndOpt(boolean value) {
		configs.saveSndOpt(value);
	}

	public static void setMusicOpt(boolean value) {
		configs.saveMusicOpt(value);
	}

	public static boolean isSoundOn() {
		return configs.isSoundOn();
	}

	public static boolean isMusicOn() {
		return configs.isMusicOn();
	}

	public static boolean toggleSound() {
		// Saves the flipped value and then reads it back, so the result is the new state.
		SndUtils.setSndOpt(!configs.isSoundOn());
		return SndUtils.isSoundOn();
	}

	public static boolean toggleMusic() {
		SndUtils.setMusicOpt(!configs.isMusicOn());
		return SndUtils.isMusicOn();
	}
}
