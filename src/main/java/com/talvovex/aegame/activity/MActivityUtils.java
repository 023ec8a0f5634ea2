package com.talvovex.aegame.activity;

import android.app.Activity;
import android.app.Dialog;

import org.andengine.util.call.Callback;
import org.andengine.util.progress.IProgressListener;
import org.andengine.util.progress.ProgressCallable;

/**
 * Runs a job off the UI thread while an optional dialog shows, and hands its result or failure
 * back on the UI thread.
 */
public class MActivityUtils {
	public static <T> void doProgressAsync(final Activity activity, final Dialog dialog, final ProgressCallable<T> callable,
			final Callback<T> callback, final Callback<Exception> exceptionCallback) {
		if (dialog != null) {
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
						if (dialog != null) {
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
