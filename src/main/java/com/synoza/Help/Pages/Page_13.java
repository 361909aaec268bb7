package com.synoza.Help.Pages;

import com.synoza.DoubleGame.Stack;
import com.synoza.Items.ResourceManager;

public class Page_13 extends RiskGamePage
{
    public Page_13(ResourceManager resources)
    {
        // The dealer's 5 of clubs against a picked 9 of hearts.
        super(resources, new int[]{Stack.CLUBS_5, -1, Stack.HEARTS_9, -1, -1}, 40.0f,
                "If your card is higher than\n" +
                "dealer's card, your win\n" +
                "is doubled.", 2);
    }
}
