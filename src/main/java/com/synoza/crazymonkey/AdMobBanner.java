/*
 * Builds the full-screen Android window that holds the game view with an ad banner above it, and
 * lets other code show or hide that banner. Initialize removes the title bar, puts the game view
 * in a RelativeLayout and adds the banner at top center through SetBanner. It then makes that
 * layout the content view. SetBanner loads an ad, keeps the banner hidden and creates the static
 * handler. ShowBanner and HideBanner post messages 1 and 0 to that handler, so the visibility
 * change runs on the thread that ran Initialize. Until Initialize has run, the handler is null and
 * both calls do nothing.
 */
package com.synoza.crazymonkey;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.synoza.CrazyMonkey;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class AdMobBanner {
	private static final String APP_ID = "YOUR_ADMOB_PUBLISHER_ID";

	private final static boolean TEST = false;
	private static AdView adView = null;
	public static Handler handler = null;

	private static void SetHandler() {
		// A Handler built without a looper binds to the calling thread's looper, so visibility
		// changes run on the thread that called Initialize.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (adView != null) {
					// 0 hides the banner and 1 shows it; any other value is ignored.
					switch (msg.what) {
					case 0:
						adView.setVisibility(View.GONE);
						break;
					case 1:
						adView.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		};
	}

	public static void Initialize(CrazyMonkey game, AndroidApplication app) {
		// Create a layout holding the game view.
		ViewGroup layout = new RelativeLayout(app);
		// Android requires window features to be requested before content is set, which is why
		// this comes before setContentView at the end.
		app.requestWindowFeature(Window.FEATURE_NO_TITLE);
        app.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		app.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Add the game view.
		View gameView = app.initializeForView(game, false);
		layout.addView(gameView);

		// Ad placement: top of the screen, centered horizontally.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		SetBanner(layout, params, app);
		
		// Set the layout as the content view.
		app.setContentView(layout);
	}

	private static void SetBanner(ViewGroup layout, RelativeLayout.LayoutParams params, AndroidApplication app) {
		adView = new AdView(app, AdSize.BANNER, APP_ID);
		
		layout.addView(adView,params);
		AdRequest adRequest = new AdRequest();
		
		if (TEST) adRequest.setTesting(true);
		
		adView.loadAd(adRequest);
		// The ad loads while hidden and stays invisible until ShowBanner posts message 1.
		adView.setVisibility(View.GONE);
		SetHandler();
	}
	public static void Destroy() {
		// adView stays null if Initialize never ran.
		if (adView != null) {
			adView.destroy();
		}
	}
	public static void ShowBanner() {
		if (handler != null) handler.sendEmptyMessage(1);
	}
	public static void HideBanner() {
		if (handler != null) handler.sendEmptyMessage(0);
	}
}
