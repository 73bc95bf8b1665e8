// Stand-in for the AdMob SDK (not the real one): no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		/**
		 * Returns an empty request; the real builder also takes keywords and other targeting
		 * options.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
