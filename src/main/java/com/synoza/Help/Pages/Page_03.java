/*
 * Prize table for symbol sprite 9, with labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_03 extends SlotPrizePage
{
    public Page_03(ResourceManager resources)
    {
        super(resources, new String[]{"5000", "1000", "1000", "200", "200",}, 9);
    }
}
