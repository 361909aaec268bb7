package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.TextItem;

public class Page_11 extends ItemsContainer
{
    public Page_11(ResourceManager resources)
    {
        final TextItem text = new TextItem(resources, "f");
        text.SetScale(0.5f);
        // The leading spaces indent the title by hand, as on the bonus game pages.
        text.SetValue("          RISK GAME\n\n" +
                "After a win press DOUBLE\n" +
                "to play the risk game.\n\n" +
                "Pick a card higher than\n" +
                "the dealer's card to\n" +
                "double your win.");
        AddItem(text);
        text.x = 30.0f;
        text.y = 150.0f;
    }
}
