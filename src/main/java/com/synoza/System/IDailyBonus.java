/*
 * The bonus is handed back through the callback rather than returned.
 */
package com.synoza.System;

import com.synoza.Items.ItemCallback;

public interface IDailyBonus {
	public void GetDailyBonus(ItemCallback callback);
}
