package com.synoza.Auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.os.Bundle;

/**
 * Gets the auth token of the device's Google account for the auth server, which HttpRequest sends
 * as its auth parameter.
 */
public class AuthToken {
	private static final String ACCOUNT_TYPE = "com.google";
	private static final String TOKEN_TYPE = "ah";

	private Context context;
	private String token = null;

	public interface GetAuthTokenCallback {
		public void Return(String authToken);
	}

	public AuthToken(Context context) {
		this.context = context;
	}

	public String GetAuthTokenString() {
		return token;
	}

	/**
	 * Returns null when the device has no Google account or the account gives no token.
	 */
	public void GetAuthToken(final GetAuthTokenCallback callback) {
		token = null;
		AccountManager manager = AccountManager.get(context);
		Account[] accounts = manager.getAccountsByType(ACCOUNT_TYPE);
		if (accounts.length == 0) {
			callback.Return(null);
			return;
		}
		manager.getAuthToken(accounts[0], TOKEN_TYPE, null, true, new AccountManagerCallback<Bundle>() {
			@Override
			public void run(AccountManagerFuture<Bundle> future) {
				try {
					token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
				} catch (Exception e) {
					token = null;
				}
				callback.Return(token);
			}
		}, null);
	}
}
