/*
 * Turns a completed store purchase into in-game credits. HandlePurchase matches the SKU against
 * the known product ids, adds the credits to the player's money and shows a confirmation dialog
 * with the amount. An unknown SKU adds nothing and shows no dialog.
 */
package com.synoza.crazymonkey;

import com.synoza.crazy_slots.Cuc;
import com.synoza.resource.strings.Strings;

public class Products {

	public static final String CREDITS_2000 = "com.synoza.crazy_monkey.v3.credits_2000"; 
	public static final String CREDITS_5000_1000 = "com.synoza.crazy_monkey.v3.credits_5000_1000"; 
	public static final String CREDITS_10000_8000 = "com.synoza.crazy_monkey.v3.credits_10000_8000"; 
	public static final String CREDITS_25000_35000 = "com.synoza.crazy_monkey.v3.credits_25000_35000";
	public static final String CREDITS_50000_100000 = "com.synoza.crazy_monkey.v3.credits_50000_100000";
	public static final String CREDITS_100000_300000 = "com.synoza.crazy_monkey.v3.credits_100000_300000";
	
	public void HandlePurchase( String sku ) {
		int addSum = 0;
		
		// The sku must not be null, since equals is called on it. Each amount is a multiple of
		// 2000; for example, CREDITS_10000_8000 gives 2000 * 9 = 18000.
		if ( sku.equals( CREDITS_2000 ) ) 					        addSum = 2000;
		else if ( sku.equals( CREDITS_5000_1000 ) )					addSum = 2000 * 3;
		else if ( sku.equals( CREDITS_10000_8000 ) ) 				addSum = 2000 * 9;
		else if ( sku.equals( CREDITS_25000_35000 ) ) 			  addSum = 2000 * 30;
		else if ( sku.equals( CREDITS_50000_100000 ) ) 			  addSum = 2000 * 75;
		else if ( sku.equals( CREDITS_100000_300000 ) ) 			  addSum = 2000 * 200;
		
		// Zero here means no SKU matched.
		if ( addSum > 0 ) {
			
			Cuc.GetData().money.Add( addSum );	
			
			Cuc.Dialogs().ShowOkDialog( Strings.Get("you-have-bought") + " " + addSum );
		}
	}
}
