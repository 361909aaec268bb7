/*
 * Builds a text-only help page for the bonus game, using the same half-scale font and (30, 150)
 * position as the other text pages.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_16 extends ItemsContainer
{
    public Page_16(ResourceManager resources)
    {
        final TextItem text = new TextItem(resources, "f");
        text.SetScale(0.5f);
        // Leading spaces push the heading toward the middle, since no alignment is set on this
        // item.
        text.SetValue("          BONUS GAME\n\n" +
                "If 3 or more symbols appear\n" +
                "in any posistions on the reels\n" +
                "BONUS GAME starts.\n\n"+
                "You need to click on the\n" +
                "ropes.");
        AddItem(text);
        text.x = 30.0f;
        text.y = 150.0f;
    }
}
