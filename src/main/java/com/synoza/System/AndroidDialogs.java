package com.synoza.System;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.synoza.Items.ItemCallback;
import com.synoza.Resources.StringValues;
import com.synoza.crazymonkey.AdMobBanner;
import com.synoza.share.FacebookShareActivity;
import com.synoza.share.Params;

/**
 * The game's dialogs and share screens on Android. Its methods must run on the UI thread:
 * CrazyMonkeyActivity calls them from its handlers.
 */
public class AndroidDialogs implements IDialogs {
	private static final String TWITTER_URL = "https://twitter.com/intent/tweet";

	private Activity activity;
	private ProgressDialog progressDialog = null;

	public AndroidDialogs(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A button listener that calls the callback, if there is one.
	 */
	private static DialogInterface.OnClickListener Call(final ItemCallback callback) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (callback != null) callback.Event(0);
			}
		};
	}

	@Override
	public void ShowProgressDialog(boolean wait) {
		HideProgressDialog();
		progressDialog = ProgressDialog.show(activity, "",
				wait ? StringValues.WAIT_STRING : StringValues.LOADING_STRING);
	}

	@Override
	public void HideProgressDialog() {
		if (progressDialog != null) progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	public void ShowOkDialog(String message, ItemCallback callback) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, Call(callback)).show();
	}

	@Override
	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback) {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(StringValues.YES, Call(yesCallback))
				.setNegativeButton(StringValues.NO, Call(noCallback)).show();
	}

	@Override
	public void StartFacebook() {
		activity.startActivity(new Intent(activity, FacebookShareActivity.class));
	}

	/**
	 * Opens Twitter's share page with the message and the link, then tells the activity, which
	 * gives the share bonus.
	 */
	@Override
	public void StartTwitter() {
		Uri uri = Uri.parse(TWITTER_URL).buildUpon().appendQueryParameter("text", Params.MESSAGE)
				.appendQueryParameter("url", Params.LINK).build();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		Params.twitterOkHandler.sendEmptyMessage(0);
	}

	@Override
	public void ShowAdMobBanner() {
		AdMobBanner.ShowBanner();
	}

	@Override
	public void HideAdMobBanner() {
		AdMobBanner.HideBanner();
	}
}
