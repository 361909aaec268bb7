/*
 * Risk-game help page showing the Stack.CLUBS_5 card face up and then four card backs at y 40.
 * There is no pick label, because pickIndex is -1.
 */
package com.synoza.Help.Pages;

import com.synoza.DoubleGame.Stack;
import com.synoza.Items.ResourceManager;

public class Page_12 extends RiskGamePage
{
    public Page_12(ResourceManager resources)
    {
        super(resources, new int[]{Stack.CLUBS_5, -1, -1, -1, -1}, 40.0f,
                "In risk game you must select\n" +
                "one of four closed cards. You\n" +
                "can't change dealer's card.", -1);
    }
}
