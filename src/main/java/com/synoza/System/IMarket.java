/*
 * Market actions: product list, store page, and buying a product by id.
 */
package com.synoza.System;

public interface IMarket {
	public void StartProductsList();

	public void StartMarket();

	public void StartBilling(String productId);
}
