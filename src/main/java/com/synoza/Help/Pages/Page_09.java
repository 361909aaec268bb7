/*
 * Prize table for symbol sprite 3, labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_09 extends SlotPrizePage
{
    public Page_09(ResourceManager resources)
    {
        super(resources, new String[]{"20", "5", "5", "3", "3",}, 3);
    }
}
