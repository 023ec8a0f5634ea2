/* Stand-in for the ads SDK's InterstitialAd: a full-screen ad that never loads, so show() shows nothing. */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
	private final Activity mActivity;
	private final String mAdUnitId;

	public InterstitialAd(final Activity pActivity, final String pAdUnitId) {
		mActivity = pActivity;
		mAdUnitId = pAdUnitId;
	}

	public void loadAd(final AdRequest pAdRequest) {
	}

	public void show() {
	}
}
