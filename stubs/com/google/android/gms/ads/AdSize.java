// Stand-in for the AdMob SDK (not the real one): no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	// A banner as wide as asked, of the common banner height in dp.
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// The height is fixed at 50 here, while the real SDK works out an adaptive height from the
		// device and width.
		return new AdSize(width, 50);
	}
}
