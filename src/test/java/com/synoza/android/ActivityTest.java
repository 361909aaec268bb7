package com.synoza.android;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;

import com.synoza.TestHost;
import com.synoza.Billing.BillingService;
import com.synoza.Resources.StringValues;

/** Jobs of the activity itself: start, other games, ads, back. */
public class ActivityTest extends AndroidHost {
	private ViewGroup Layout() {
		return (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void StartShowsTheGameFullScreenWithTheSavedCredits() {
		Start("credits", 750L);
		assertTrue(Layout() instanceof RelativeLayout);
		assertTrue(Layout().getChildAt(0) instanceof GLSurfaceView);
		int flags = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
		assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
		assertEquals(750, game.mainMenu.GetCreditsValue());
		assertEquals(BillingService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void OtherGamesOpensTheMarketLink() {
		Start();
		Tap(Field(game, "mainMenu.otherGamesButton"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:publisher.example", intent.getDataString());
	}

	@Test
	public void BannerShowsOnlyWhileTheReelsSpin() {
		Start();
		View banner = Layout().getChildAt(1);
		assertEquals(View.GONE, banner.getVisibility());
		Tap(Field(game, "mainMenu.playButton"));
		Tap(Field(game, "slotGame.startButton"));
		assertEquals(View.VISIBLE, banner.getVisibility());
		TestHost.run(game, 20);
		Idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void BackAsksBeforeExiting() {
		Start();
		activity.onBackPressed();
		Idle();
		assertEquals(StringValues.EXIT_DIALOG, Message());
		Press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		Idle();
		Press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}
}
