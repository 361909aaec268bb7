package com.synoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.synoza.Billing.BillingService;
import com.synoza.Resources.StringValues;
import com.synoza.crazymonkey.PurchaseList;

import store.AppStore;

/** Buying credits: the menu's CREDITS opens the list of packs, the store answers. */
public class PurchaseTest extends AndroidHost {
	/** Opens the list the program started and chooses a row. */
	private void Choose(int row) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PurchaseList.class.getName(), intent.getComponent().getClassName());
		ListView list = Robolectric.buildActivity(PurchaseList.class, intent).setup().get().getListView();
		assertEquals(5, list.getCount());
		list.performItemClick(null, row, row);
		Idle();
	}

	@Test
	public void CreditsAreAddedOnlyWhenTheStoreAnswersPaid() {
		Start();
		// the service the activity started, as the system would create it
		Robolectric.buildService(BillingService.class, shadowOf(activity).getNextStartedService()).create();

		Tap(Field(game, "mainMenu.creditsButton"));
		Choose(0);
		assertEquals(StringValues.AFTER_PURCHASE_ERROR, Message());
		assertEquals(100, game.mainMenu.GetCreditsValue());
		assertFalse(Saved().contains("credits"));

		AppStore.AnswerNextPaid();
		Tap(Field(game, "mainMenu.creditsButton"));
		Choose(1);
		assertEquals(StringValues.CREDITS_1500, Message());
		assertEquals(1600, Saved().getLong("credits", 0));
		assertEquals(1600, game.mainMenu.GetCreditsValue());
		assertEquals(1600, game.slotGame.GetCreditsValue());
	}
}
