package com.synoza.Help.Pages;

import com.synoza.DoubleGame.Stack;
import com.synoza.Items.ResourceManager;

public class Page_14 extends RiskGamePage
{
    public Page_14(ResourceManager resources)
    {
        // The dealer's 5 of clubs against a picked 3 of hearts.
        super(resources, new int[]{Stack.CLUBS_5, -1, -1, Stack.HEARTS_3, -1}, 40.0f,
                "If your card is lower than\n" +
                "dealer's card, you lose\n" +
                "your win.", 3);
    }
}
