/*
 * Builds a prize-table help page: a frame sprite and five rows of one symbol sprite, holding five,
 * four, four, three and three copies. Five text labels sit beside the rows, one per row. Rows and
 * labels share a 25-unit vertical step, so label i lines up with row i. The caller supplies the
 * prize strings, which SetNumbers writes once the labels are placed.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class SlotPrizePage extends ItemsContainer
{
    /**
     * Labels for the five rows, top to bottom; the field is protected, so subclasses can reach it
     * and call SetNumbers again.
     */
    protected TextItem text [] = new TextItem[5];

    public SlotPrizePage(ResourceManager resources, String [] numbers, int symbol)
    {
        ScalableItem frame = new ScalableItem(resources.GetSprite("help-frame"));
        ScalableItem line1 [] = new ScalableItem[5];
        ScalableItem line2 [] = new ScalableItem[4];
        ScalableItem line3 [] = new ScalableItem[4];
        ScalableItem line4 [] = new ScalableItem[3];
        ScalableItem line5 [] = new ScalableItem[3];

        text[0] = new TextItem(resources, "f");
        text[1] = new TextItem(resources, "f");
        text[2] = new TextItem(resources, "f");
        text[3] = new TextItem(resources, "f");
        text[4] = new TextItem(resources, "f");

        line1[0] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line1[1] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line1[2] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line1[3] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line1[4] = new ScalableItem(resources.GetSprite("symbol", symbol));

        line2[0] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line2[1] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line2[2] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line2[3] = new ScalableItem(resources.GetSprite("symbol", symbol));

        line3[0] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line3[1] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line3[2] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line3[3] = new ScalableItem(resources.GetSprite("symbol", symbol));

        line4[0] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line4[1] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line4[2] = new ScalableItem(resources.GetSprite("symbol", symbol));

        line5[0] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line5[1] = new ScalableItem(resources.GetSprite("symbol", symbol));
        line5[2] = new ScalableItem(resources.GetSprite("symbol", symbol));

        AddItem(frame);

        // Rows step down by 25 from y 135, giving 135, 110, 85, 60 and 35.
        float py = 135.0f;
        float deltaY = 25.0f;

        AddAndPlace(line1, 29.0f, py);
        py -= deltaY;
        AddAndPlace(line2, 29.0f, py);
        py -= deltaY;
        // The x offsets 53 and 77 shift the shorter rows by one and two 24-unit slots. Rows 1, 3
        // and 5 therefore all end at x 125, while rows 2 and 4 start at 29.
        AddAndPlace(line3, 53.0f, py);
        py -= deltaY;
        AddAndPlace(line4, 29.0f, py);
        py -= deltaY;
        AddAndPlace(line5, 77.0f, py);

        // Labels start two units below the first row and keep the same step. They sit at 133, 108,
        // 83, 58 and 33, at x 158, to the right of the symbols.
        py = 133.0f;
        float px = 158.0f;

        for (TextItem item : text)
        {
            AddItem(item);
            item.x = px;
            item.y = py;
            py -= deltaY;
        }

        SetNumbers(numbers);
    }

    /**
     * Adds each item, scales it to 0.55 and places it on one horizontal line at a 24-unit pitch
     * starting at x; y stays fixed.
     */
    private void AddAndPlace(ScalableItem [] items, float x, float y)
    {
        float lx = x;  // local x
        float ly = y;  // local y

        for (ScalableItem item : items)
        {
            AddItem(item);
            item.SetScale(0.55f);
            item.x = lx;
            item.y = ly;
            lx += 24.0f;
        }
    }

    /**
     * Needs at least five strings: a shorter array throws ArrayIndexOutOfBoundsException, and
     * extra entries are ignored.
     */
    protected void SetNumbers(String [] numbers)
    {
        for (int i = 0; i < text.length; i++)
        {
            text[i].SetValue(numbers[i]);
        }
    }
}
