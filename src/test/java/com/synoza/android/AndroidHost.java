package com.synoza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.TestHost;
import com.synoza.Items.Item;
import com.synoza.crazymonkey.CrazyMonkeyActivity;

/**
 * Starts the Android program under Robolectric: CrazyMonkeyActivity comes up, then the game root
 * is brought up as the GL thread would (which never runs here): the resources of the test host and
 * CrazyMonkey.root made as CrazyMonkey.Start makes it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AndroidHost {
	static {
		GdxNativesLoader.disableNativesLoading = true;
	}

	protected CrazyMonkeyActivity activity;
	protected Game game;

	/** The activity's own preferences, as getPreferences(0) names them. */
	protected static SharedPreferences Saved() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("CrazyMonkeyActivity", 0);
	}

	/** Starts the program with the given saved values ("credits", 500L, ...). */
	protected void Start(Object... saved) {
		SharedPreferences.Editor editor = Saved().edit();
		for (int i = 0; i < saved.length; i += 2) editor.putLong((String)saved[i], (Long)saved[i + 1]);
		editor.commit();
		activity = Robolectric.buildActivity(CrazyMonkeyActivity.class).setup().get();
		CrazyMonkey.root = game = new Game(TestHost.resources());
		game.SetPortrait();
		Idle();
	}

	/** Runs what the program's handlers have queued on the UI thread. */
	protected static void Idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void Tap(Item item) {
		TestHost.tap(game, item);
		Idle();
	}

	/** A field of an object, along a dotted path: "mainMenu.creditsButton". */
	protected static <T> T Field(Object o, String path) {
		return TestHost.get(o, path);
	}

	protected static AlertDialog Dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String Message() {
		return shadowOf(Dialog()).getMessage().toString();
	}

	/** Presses a button of the latest dialog: AlertDialog.BUTTON_POSITIVE, ... */
	protected static void Press(int button) {
		Dialog().getButton(button).performClick();
		Idle();
	}
}
