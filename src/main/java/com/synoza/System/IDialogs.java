/*
 * Dialogs, sharing and banner control; AndroidDialogs needs the UI thread and accepts null
 * callbacks, while DesktopDialogsDummy ignores every call.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDialogs {
	public void ShowProgressDialog(boolean wait);

	public void HideProgressDialog();

	public void ShowOkDialog(String message, ItemCallback callback);

	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback);

	public void StartFacebook();

	public void StartTwitter();

	public void ShowAdMobBanner();

	public void HideAdMobBanner();
}
