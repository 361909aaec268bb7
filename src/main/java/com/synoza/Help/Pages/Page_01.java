/*
 * Builds the first help page: half-scale text and a row of the first seven symbol sprites at 0.7
 * scale, set into the blank lines the text leaves below its heading.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class Page_01 extends ItemsContainer
{
    public Page_01(ResourceManager resources)
    {

        final TextItem text = new TextItem(resources, "f");
        text.SetScale(0.5f);
        // The run of empty lines after the heading leaves room for the symbol row.
        text.SetValue("WIN UP TO 125000 CREDITS!\n\n\n\n\nPlay 1 to 225 credits\nBet to 9 lines and 25 per line.\nAll wins are added.\nAll wins in credits.");

        ScalableItem [] symbols = {
                new ScalableItem(resources.GetSprite("symbol", 1)),
                new ScalableItem(resources.GetSprite("symbol", 2)),
                new ScalableItem(resources.GetSprite("symbol", 3)),
                new ScalableItem(resources.GetSprite("symbol", 4)),
                new ScalableItem(resources.GetSprite("symbol", 5)),
                new ScalableItem(resources.GetSprite("symbol", 6)),
                new ScalableItem(resources.GetSprite("symbol", 7)),
        };

        AddItem(text);
        // Symbols start at x 25 and step 27, so the seventh lands at 25 + 6 × 27 = 187, all on y
        // 105.
        float sx = 25.0f, sy = 105.0f;
        for (ScalableItem symbol : symbols)
        {
            AddItem(symbol);
            symbol.x = sx;
            symbol.y = sy;
            symbol.SetScale(0.7f);
            sx += 27.0f;
        }
        text.x = 30.0f;
        text.y = 150.0f;
    }
}
