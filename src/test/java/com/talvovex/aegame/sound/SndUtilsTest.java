/*
 * Checks SndUtils with fresh settings: sound starts on and music off, each toggle flips a setting
 * that a new SndOptions on the same context reads back, and music plays only while music is on.
 */
package com.talvovex.aegame.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.music.MusicManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SndUtilsTest {
	@Test
	public void settingsDefaultSaveAndGateWhatPlays() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SndUtils.configs = new SndOptions(context);
		assertTrue(SndUtils.isSoundOn());
		assertFalse(SndUtils.isMusicOn());
		// Expected to return without throwing for a null sound.
		SndUtils.playSound(null);

		MusicFactory.setAssetBasePath("mfx/");
		Music music = MusicFactory.createMusicFromAsset(new MusicManager(), context, "bg_0.ogg");
		SndUtils.playMusic(music);
		assertFalse(music.isPlaying());

		// Each toggle returns the new setting: music goes from off to on, and sound from on to
		// off.
		assertTrue(SndUtils.toggleMusic());
		assertFalse(SndUtils.toggleSound());
		assertTrue(new SndOptions(context).isMusicOn());
		assertFalse(new SndOptions(context).isSoundOn());
		SndUtils.playMusic(music);
		assertTrue(music.isPlaying());

		SndUtils.pauseBgMusic(music);
		SndUtils.toggleMusic();
		SndUtils.resumeBgMusic(music);
		// Music was turned off while paused, so resuming must leave it paused.
		assertFalse(music.isPlaying());
	}
}
