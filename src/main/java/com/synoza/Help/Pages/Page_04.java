/*
 * Prize table for symbol sprite 8, with labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_04 extends SlotPrizePage
{
    public Page_04(ResourceManager resources)
    {
        super(resources, new String[]{"2000", "500", "500", "100", "100",}, 8);
    }
}
