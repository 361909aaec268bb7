/*
 * Stand-in for the old Facebook SDK's client (com.facebook.android.Facebook), which no package
 * registry serves: a sign-in service, not rebuilt here. Sign-in and every dialog complete, as a
 * user who accepts them would, through the given listener on the main thread.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Facebook {
	public interface DialogListener {
		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, DialogListener listener) {
		Complete(listener);
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		Complete(listener);
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}

	private static void Complete(final DialogListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(new Bundle());
			}
		});
	}
}
