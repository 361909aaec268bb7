/*
 * Implements IDialogs with empty bodies: no dialog shows and no callback passed in ever runs, so
 * code waiting on an OK or yes/no answer gets none.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public class DesktopDialogsDummy implements IDialogs {
	@Override
	public void ShowProgressDialog(boolean wait) {
	}
	@Override
	public void HideProgressDialog() {
	}
	@Override
	public void ShowOkDialog(String message, ItemCallback callback) {
	}
	@Override
	public void ShowYesNoDialog(String message, ItemCallback yesCallback, ItemCallback noCallback) {
	}
	@Override
	public void StartFacebook() {
	}
	@Override
	public void StartTwitter() {
	}
	@Override
	public void ShowAdMobBanner() {
	}
	@Override
	public void HideAdMobBanner() {
	}
}
