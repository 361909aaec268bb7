/*
 * Prize table for symbol sprite 2, labels ordered from the top row down.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ResourceManager;

public class Page_10 extends SlotPrizePage
{
    public Page_10(ResourceManager resources)
    {
        super(resources, new String[]{"10", "3", "3", "2", "2",}, 2);
    }

}
