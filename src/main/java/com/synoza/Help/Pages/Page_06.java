/*
 * Prize table for symbol sprite 6, labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_06 extends SlotPrizePage
{
    public Page_06(ResourceManager resources)
    {
        super(resources, new String[]{"200", "50", "50", "20", "20",}, 6);
    }
}
