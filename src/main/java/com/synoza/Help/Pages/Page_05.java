/*
 * Prize table for symbol sprite 7, with labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_05 extends SlotPrizePage
{
    public Page_05(ResourceManager resources)
    {
        super(resources, new String[]{"500", "100", "100", "30", "30",}, 7);
    }
}
