/*
 * Checks that MActivityUtils.doProgressAsync runs a job off the UI thread and hands its result, or
 * the exception it throws, to the matching callback on the UI thread.
 */
package com.talvovex.aegame.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.talvovex.aegame.TinyGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MActivityUtilsTest {
	private final List<String> got = new ArrayList<String>();

	/**
	 * Tags each entry with " on ui" when it is recorded on the main Looper, so the list shows
	 * which thread each callback ran on.
	 */
	private void add(Object what) {
		got.add(what + (Looper.myLooper() == Looper.getMainLooper() ? " on ui" : ""));
	}

	@Test
	public void handsTheResultOrTheFailureBackOnTheUiThread() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MActivityUtils.doProgressAsync(activity, null, listener -> {
			listener.onProgressChanged(100);
			add("job");
			return 7;
		}, this::add, this::add);
		TinyGame.idleUntil(() -> got.size() == 2);
		MActivityUtils.<Integer>doProgressAsync(activity, null, listener -> {
			throw new IOException("lost");
		}, this::add, failure -> add(failure.getMessage()));
		TinyGame.idleUntil(() -> got.size() == 3);
		// The job's own entry has no tag because it ran off the UI thread, while the result 7 and
		// the failure's message both carry it.
		assertEquals("[job, 7 on ui, lost on ui]", got.toString());
	}
}
