/*
 * Stand-in for the old AdMob SDK's banner view (com.google.ads.AdView), which no package registry
 * serves: an ad service, not rebuilt here. It is a plain view that shows no ad.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
