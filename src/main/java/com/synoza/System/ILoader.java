/*
 * A single load step with no arguments and no result.
 */
package com.synoza.System;

public interface ILoader {
	public void Load();
}
