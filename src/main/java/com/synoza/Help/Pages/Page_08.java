/*
 * Prize table for symbol sprite 4, labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_08 extends SlotPrizePage
{
    public Page_08(ResourceManager resources)
    {
        super(resources, new String[]{"50", "10", "10", "5", "5",}, 4);
    }
}
