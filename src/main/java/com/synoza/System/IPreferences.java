/*
 * Stores and reads long values by key; the default covers missing keys.
 */
package com.synoza.System;

public interface IPreferences {
	public void SetLongParam(String param, long data);

	public long GetLongParam(String param, long defvalue);
}
