/*
 * Product IDs of the five credit packs, kept as string constants for the billing code.
 */
package com.synoza.Billing;

public class Products 
{
	public static final String CREDITS_500   = "com.synoza.crazymonkey.credits500";
	public static final String CREDITS_1500  = "com.synoza.crazymonkey.credits1500";	
	public static final String CREDITS_3000  = "com.synoza.crazymonkey.credits3000";	
	public static final String CREDITS_5000  = "com.synoza.crazymonkey.credits5000";	
	public static final String CREDITS_10000 = "com.synoza.crazymonkey.credits10000";
}
