/*
 * Prize table for symbol sprite 5, labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_07 extends SlotPrizePage
{
    public Page_07(ResourceManager resources)
    {
        super(resources, new String[]{"100", "30", "30", "10", "10",}, 5);
    }
}
