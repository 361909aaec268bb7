package com.synoza.crazymonkey;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.synoza.Billing.Products;
import com.synoza.CrazyMonkey;

/**
 * The credit packs on sale. Choosing one asks the market for it and goes back to the game, where
 * the purchase's answer shows.
 */
public class PurchaseList extends ListActivity {
	private static final String[] PRODUCTS = { Products.CREDITS_500, Products.CREDITS_1500,
			Products.CREDITS_3000, Products.CREDITS_5000, Products.CREDITS_10000 };
	private static final String[] NAMES = { "500 credits", "1500 credits", "3000 credits",
			"5000 credits", "10000 credits" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, NAMES));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		CrazyMonkey.market.StartBilling(PRODUCTS[position]);
		finish();
	}
}
