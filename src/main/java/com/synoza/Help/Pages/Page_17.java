/*
 * Builds a text-only help page for the super bonus game, with half-scale text placed at (30, 150)
 * like the other text pages.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_17 extends ItemsContainer
{
    public Page_17(ResourceManager resources)
    {
        final TextItem text = new TextItem(resources, "f");

        text.SetScale(0.5f);
        // Leading spaces indent the heading, since this item has no alignment set.
        text.SetValue("     SUPER BONUS GAME\n\n" +
                "If the monkey remains alive\n" +
                "after pulling out all ropes,\n" +
                "you have\n" +
                "SUPER BONUS GAME,\n" +
                "where you can find a PRIZE\n" +
                "in one of rotating windows.");

        AddItem(text);
        text.x = 30.0f;
        text.y = 150.0f;
    }
}
