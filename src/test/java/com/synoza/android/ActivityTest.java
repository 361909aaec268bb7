/*
 * Robolectric tests of the activity's own jobs. Each test first brings the program up through the
 * inherited Start, which writes any saved values, builds the activity and sets the game root. The
 * tests then read the view tree under the content frame, the intents and services the shadow
 * activity recorded, and the latest dialog. They drain the main looper with Idle after steps whose
 * effects are queued on the UI thread, so that work has run before an assertion. The loader and
 * loading-dialog tests instead wait on other threads, with bounded polling or a latch.
 */
package com.synoza.android;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.synoza.TestHost;
import com.synoza.Billing.BillingService;
import com.synoza.Resources.StringValues;
import com.synoza.System.AndroidLoader;
import com.synoza.crazymonkey.ProgressDialogTest;
import com.synoza.crazymonkey.SplashScreen;

/** Jobs of the activity itself: start, other games, ads, back; its loading helpers. */
public class ActivityTest extends AndroidHost {
	/**
	 * The first child of the content frame is the activity's root layout. The tests index its
	 * children: the GL surface at 0 and the banner at 1.
	 */
	private ViewGroup Layout() {
		return (ViewGroup)((ViewGroup)activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void StartShowsTheGameFullScreenWithTheSavedCredits() {
		Start("credits", 750L);
		assertTrue(Layout() instanceof RelativeLayout);
		assertTrue(Layout().getChildAt(0) instanceof GLSurfaceView);
		int flags = FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON;
		// Masking with both flags checks that each one is set while ignoring any other window
		// flags. If either flag were missing, the masked value would differ from flags.
		assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
		assertEquals(750, game.mainMenu.GetCreditsValue());
		// The billing service must have been started while the activity was set up, so it is the
		// next started service the shadow recorded.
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
		// Advances the game through TestHost.run so the spin can end, then Idle runs the UI-thread
		// work before the banner is checked again.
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
		// Declining leaves the activity running, so a second back press must bring the dialog up
		// again before accepting finishes it.
		Press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		Idle();
		Press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void LoaderLoadsTheGameResourcesInTheBackground() throws Exception {
		Start();
		AndroidLoader loader = new AndroidLoader(activity);
		loader.Load();
		// get() throws what the background task threw
		assertNull(loader.get(30, TimeUnit.SECONDS));
	}

	@Test
	public void LoadingDialogRunsItsMessagesUntilStopped() throws Exception {
		Start();
		ProgressDialogTest loading = new ProgressDialogTest(activity);
		Dialog dialog = null;
		// Polls up to 500 times, 10 ms apart (about five seconds), and stops early once the latest
		// dialog is a ProgressDialog.
		for (int i = 0; i < 500 && !(dialog instanceof ProgressDialog); i++) {
			Thread.sleep(10);
			dialog = ShadowDialog.getLatestDialog();
		}
		CountDownLatch handled = new CountDownLatch(1);
		// Posting to the dialog's own handler and waiting on the latch proves that handler's
		// looper is taking messages. await returns false if the posted countDown has not run
		// within five seconds.
		TestHost.<Handler>get(dialog, "mHandler").post(handled::countDown);
		boolean ran = handled.await(5, TimeUnit.SECONDS);
		// Stop comes before the assertions, so the dialog is told to close even when ran is false.
		// The next loop then polls until it is no longer showing.
		loading.Stop();
		for (int i = 0; i < 500 && dialog.isShowing(); i++) Thread.sleep(10);
		assertTrue(ran);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void SplashShowsTheTitleAndTheLoaderUntilRemoved() {
		Start();
		RelativeLayout layout = new RelativeLayout(activity);
		SplashScreen splash = new SplashScreen(layout, activity);
		splash.Show();
		// Show adds two children to the given layout. After Remove and Idle, the layout must have
		// none left.
		assertEquals(2, layout.getChildCount());
		splash.Play();
		splash.Remove();
		Idle();
		assertEquals(0, layout.getChildCount());
	}
}
