/*
 * Tests the share bonus for Facebook and Twitter by tapping a share button twice in a freshly
 * started program. The 200 bonus credits, added to the default 100, must come only on the first
 * share; that share is also saved, sets that network's share flag to 1 and hides its prize icon.
 * For Facebook, FacebookShareActivity is built from the recorded intent and must finish by itself.
 * For Twitter, only the recorded intent's URI is checked.
 */
package com.synoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.synoza.Items.Item;
import com.synoza.Resources.StringValues;
import com.synoza.crazymonkey.R;
import com.synoza.share.FacebookShareActivity;
import com.synoza.share.Params;

/** Sharing on Facebook and Twitter: the first share gives 200 credits and hides its prize icon. */
public class ShareTest extends AndroidHost {
	@Test
	public void FacebookPostGivesTheBonusOnce() {
		Start();
		Item icon = Field(game, "mainMenu.sharePanel.facebookPrizeIcon");
		// Two passes with 300 asserted after each show that the second share adds nothing.
		for (int post = 0; post < 2; post++) {
			Tap(Field(game, "mainMenu.sharePanel.facebookButton"));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(FacebookShareActivity.class.getName(), intent.getComponent().getClassName());
			FacebookShareActivity share = Robolectric.buildActivity(FacebookShareActivity.class, intent).setup().get();
			// Idle runs the completion that the Facebook client posts to the main looper, after
			// which the share screen must be finishing.
			Idle();
			assertTrue(share.isFinishing());
			assertEquals(300, game.mainMenu.GetCreditsValue());
		}
		assertEquals(StringValues.SHARE_BONUS, Message());
		assertEquals(300, Saved().getLong("credits", 0));
		assertEquals(300, game.slotGame.GetCreditsValue());
		assertEquals(1, Saved().getLong("facebook_share", 0));
		assertFalse(icon.visible);
	}

	@Test
	public void FacebookReturnButtonClosesTheShareScreen() {
		// Built with create only and no intent, so only the return button's click can make it
		// finish.
		ActivityController<FacebookShareActivity> share = Robolectric.buildActivity(FacebookShareActivity.class).create();
		assertFalse(share.get().isFinishing());
		share.get().findViewById(R.id.return_button).performClick();
		assertTrue(share.get().isFinishing());
	}

	@Test
	public void TwitterShareGivesTheBonusOnce() {
		Start();
		Item icon = Field(game, "mainMenu.sharePanel.twitterPrizeIcon");
		for (int post = 0; post < 2; post++) {
			Tap(Field(game, "mainMenu.sharePanel.twitterButton"));
			// The share opens a Twitter URI whose text and url query parameters must carry the
			// share message and link.
			Uri uri = shadowOf(activity).getNextStartedActivity().getData();
			assertEquals("twitter.com", uri.getHost());
			assertEquals(Params.MESSAGE, uri.getQueryParameter("text"));
			assertEquals(Params.LINK, uri.getQueryParameter("url"));
			assertEquals(300, game.mainMenu.GetCreditsValue());
		}
		assertEquals(StringValues.SHARE_BONUS, Message());
		assertEquals(300, Saved().getLong("credits", 0));
		assertEquals(1, Saved().getLong("twitter_share", 0));
		assertFalse(icon.visible);
	}
}
