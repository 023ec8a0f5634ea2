/*
 * Stores the sound and music on/off flags in a private SharedPreferences file.
 */
package com.talvovex.aegame.sound;

import android.content.Context;
import android.content.SharedPreferences;

public class SndOptions {
	private static final String OPTIONS = "sndoptions";
	private static final String SND = "sound";
	private static final String MUSIC = "music";
	private SharedPreferences preferences;
		
	public SndOptions(Context context) {
		this.preferences = context.getSharedPreferences(OPTIONS, Context.MODE_PRIVATE);
	}

	public boolean isSoundOn() {
		// Sound counts as on until a value is saved.
		return this.preferences.getBoolean(SND, true);
	}
	
	public boolean isMusicOn() {
		// Music counts as off until a value is saved.
		return this.preferences.getBoolean(MUSIC, false);
	}
	
	public boolean saveSndOpt(boolean snd, boolean music) {
		SharedPreferences.Editor edit = this.preferences.edit();

		edit.putBoolean(SND, snd);
		edit.putBoolean(MUSIC, music);
		// Writes synchronously. The method returns true whatever commit reports.
		edit.commit();
		
		return true;
	}
	
	/**
	 * Changes only the sound flag and leaves the music flag as stored.
	 */
	public boolean saveSndOpt(boolean snd) {
		SharedPreferences.Editor edit = this.preferences.edit();

		edit.putBoolean(SND, snd);
		edit.commit();
		
		return true;
	}
	
	public boolean saveMusicOpt(boolean music) {
		SharedPreferences.Editor edit = this.preferences.edit();

		edit.putBoolean(MUSIC, music);
		edit.commit();
		
		return true;
	}
}
