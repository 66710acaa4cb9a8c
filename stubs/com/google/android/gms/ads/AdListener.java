// Stand-in for Google Mobile Ads, which can't be had here: the listener that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}
}
