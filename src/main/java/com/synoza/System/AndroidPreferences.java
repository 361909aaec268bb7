package com.synoza.System;

import android.content.SharedPreferences;

/**
 * Keeps the game's long values in the activity's SharedPreferences, under the given keys.
 */
public class AndroidPreferences implements IPreferences {
	private SharedPreferences preferences;

	public AndroidPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	@Override
	public void SetLongParam(String param, long data) {
		preferences.edit().putLong(param, data).commit();
	}

	@Override
	public long GetLongParam(String param, long defvalue) {
		return preferences.getLong(param, defvalue);
	}
}
