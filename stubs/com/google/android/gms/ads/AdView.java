// Stand-in for the AdMob SDK (not the real one): an empty view of the banner's size that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	/**
	 * Ignores the ID, which the real view keeps and needs before loadAd.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
		float density = getResources().getDisplayMetrics().density;
		setLayoutParams(new FrameLayout.LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
	}

	/**
	 * Does not check that a size and unit ID were set, as the real view requires before loading.
	 */
	public void loadAd(AdRequest request) {
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}
