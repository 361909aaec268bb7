/*
 * Static state shared with BillingService and the store's listener. BillingService sets and clears
 * service, and IsBillingSupported needs both that service and the store's support. Each store
 * answer replaces latestPurchase before the handler from SetCompleteHandler is signalled.
 */
package com.synoza.Billing;

import android.content.Context;
import android.os.Handler;

import store.AppStore;

/**
 * Asks the store for purchases through the running BillingService. The store's answer is kept in
 * latestPurchase, then the complete handler gets an empty message.
 */
public class BillingHelper {
	public static Purchase latestPurchase = null;
	static BillingService service = null;
	private static Handler completeHandler = null;

	public static class Purchase {
		public final String productId;
		private final boolean purchased;

		Purchase(String productId, boolean purchased) {
			this.productId = productId;
			this.purchased = purchased;
		}

		public boolean isPurchased() {
			return purchased;
		}
	}

	public static void SetCompleteHandler(Handler handler) {
		completeHandler = handler;
	}

	public static boolean IsBillingSupported() {
		return service != null && AppStore.IsBillingSupported();
	}

	public static void RequestPurchase(Context context, String productId) {
		AppStore.RequestPurchase(productId, new AppStore.Listener() {
			@Override
			public void Answered(String id, AppStore.Answer answer) {
				// purchased is true only for a PAID answer; any other answer keeps the product id
				// with isPurchased false.
				latestPurchase = new Purchase(id, answer == AppStore.Answer.PAID);
				// With no handler set, the answer is still kept in latestPurchase but nothing is
				// signalled.
				if (completeHandler != null) completeHandler.sendEmptyMessage(0);
			}
		});
	}

	public static void StopService() {
		if (service != null) service.stopSelf();
	}
}
