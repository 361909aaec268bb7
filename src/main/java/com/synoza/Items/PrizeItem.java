/*
 * Number display that also keeps its value for arithmetic; the SetValue override keeps text and
 * value in step.
 */
package com.synoza.Items;

public class PrizeItem  extends NumberItem {
	
	private long value = 0;
	
	public PrizeItem(ResourceManager resources, String resourceName) {
		super(resources, resourceName, Align.LEFT);
	}
	
	public PrizeItem(ResourceManager resources, String resourceName, Align align) {
		super(resources, resourceName, align);
	}
	
	public void SetValue(long value) {
		super.SetValue(value);
		this.value = value;
	}
	
	public long GetValue() {
		return value;
	}
	
	/**
	 * Withdraws all or nothing: from 30, Withdraw(20) leaves 10 and returns 20, while Withdraw(50)
	 * sets 0 and returns 0.
	 */
	public long Withdraw(long diff) {
		if (value < diff) {
			SetValue(0);
			diff = 0;
		} else {
			SetValue(value - diff);
		}
		return diff;
	}
	
	public void Add(long diff) {
		SetValue(value + diff);
	}
}
