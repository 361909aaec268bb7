/*
 * One event carrying a long; callers shown here pass 0 or forward theirs.
 */
package com.synoza.Items;

public interface ItemCallback {
	public void Event(long param);
}
