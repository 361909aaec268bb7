package com.synoza.Billing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Holds the program's connection to the store's billing while it runs: BillingHelper asks the
 * store only while this service is up.
 */
public class BillingService extends Service {
	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.service = this;
	}

	@Override
	public void onDestroy() {
		BillingHelper.service = null;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
