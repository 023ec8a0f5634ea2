package com.talvovex.aegame.activity;

import android.app.Activity;
import android.app.Dialog;

import org.andengine.util.call.Callback;
import org.andengine.util.progress.IProgressListener;
import org.andengine.util.progress.ProgressCallable;

import java.util.HashMap;

/**
 * Runs a job off the UI thread while an optional dialog shows, and hands its result or failure
 * back on the UI thread.
 */
public class MActivityUtils {
	/**
	 * Jobs running per dialog, counted on the UI thread: a job started from inside another (as
	 * MAsyncGame's steps are) shares its dialog, which the first one's end must not dismiss.
	 */
	private static final HashMap<Dialog, Integer> sJobs = new HashMap<Dialog, Integer>();

	public static <T> void doProgressAsync(final Activity activity, final Dialog dialog, final ProgressCallable<T> callable,
			final Callback<T> callback, final Callback<Exception> exceptionCallback) {
		if (dialog != null) {
			sJobs.put(dialog, sJobs.containsKey(dialog) ? sJobs.get(dialog) + 1 : 1);
			dialog.show();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				T result = null;
				Exception failure = null;
				try {
					result = callable.call(new IProgressListener() {
						@Override
						public void onProgressChanged(int progress) {
						}
					});
				} catch (Exception e) {
					failure = e;
				}
				final T value = result;
				final Exception exception = failure;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (dialog != null && sJobs.get(dialog) > 1) {
							sJobs.put(dialog, sJobs.get(dialog) - 1);
						} else if (dialog != null) {
							sJobs.remove(dialog);
							dialog.dismiss();
						}
						if (exception == null) {
							callback.onCallback(value);
						} else if (exceptionCallback != null) {
							exceptionCallback.onCallback(exception);
						} else {
							exception.printStackTrace();
						}
					}
				});
			}
		}).start();
	}
}
