/*
 * Every market call is accepted and ignored; no purchase is ever started.
 */
package com.synoza.System;

public class DesktopMarketDummy implements IMarket {
	@Override
	public void StartProductsList() {
	}
	@Override
	public void StartMarket() {
	}
	@Override
	public void StartBilling(String productId) {
	}
}
