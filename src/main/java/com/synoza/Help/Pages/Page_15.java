package com.synoza.Help.Pages;

import com.synoza.DoubleGame.Stack;
import com.synoza.Items.ResourceManager;

public class Page_15 extends RiskGamePage
{
    public Page_15(ResourceManager resources)
    {
        // The dealer's 5 of clubs against a picked 5 of diamonds.
        super(resources, new int[]{Stack.CLUBS_5, Stack.DIAMONDS_5, -1, -1, -1}, 40.0f,
                "If your card equals\n" +
                "dealer's card, the round\n" +
                "is played again.", 1);
    }
}
