/*
 * Builds the help page on the bet and line controls: half-scale text at the standard page position
 * (30, 150) and the help-chart sprite at (85, 30).
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class Page_02 extends ItemsContainer
{
    public Page_02(ResourceManager resources)
    {
        final TextItem text = new TextItem(resources, "f");
        final ScalableItem chart = new ScalableItem(resources.GetSprite("help-chart"));

        text.SetScale(0.5f);
        text.SetValue("To increase amount of bet on\neach line, press BET button.\nTo change number of lines\npress LINES button.\nTotal bet will be divided\nequally between each active\npayline.");

        AddItem(text);
        AddItem(chart);

        text.x = 30.0f;
        text.y = 150.0f;

        chart.x = 85.0f;
        chart.y = 30.0f;
    }
}
