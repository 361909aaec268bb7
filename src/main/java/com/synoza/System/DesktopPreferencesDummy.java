/*
 * Discards every write and returns 10000000 for every long read, whatever the key or default.
 */
package com.synoza.System;

public class DesktopPreferencesDummy implements IPreferences{
	@Override
	public void SetLongParam(String param, long data) {
	}
	@Override
	public long GetLongParam(String param, long defvalue) {
		return 10000000L;
	}
}
