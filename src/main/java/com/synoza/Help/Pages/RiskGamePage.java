/*
 * Lays out a row of cards for risk-game help pages from an array of sprite indices. It adds a hint
 * text at (30, 150), a "dealer" label and an optional "pick" label. A negative entry shows the
 * card-back sprite instead of a face.
 */
package com.synoza.Help.Pages;

import com.synoza.Items.Align;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.ScalableItem;
import com.synoza.Items.TextItem;

public class RiskGamePage extends ItemsContainer
{
    public RiskGamePage(ResourceManager resources, int cards[], float posY, String text,
                        int pickIndex)
    {
        float posX = 27.0f;
        final TextItem hint = new TextItem(resources, "f");
        hint.SetScale(0.5f);
        hint.SetValue(text);

        final TextItem pick = new TextItem(resources, "f");
        pick.SetAlign(Align.CENTER);
        pick.SetScale(0.5f);
        pick.SetValue("pick");

        final TextItem dealer = new TextItem(resources, "f");
        dealer.SetAlign(Align.CENTER);
        dealer.SetScale(0.5f);
        dealer.SetValue("dealer");

        // Cards run left to right from x 27 in steps of 37, so index 2 sits at x 101; all cards
        // share posY.
        for (int i = 0; i < cards.length; i++)
        {
            ScalableItem item;

            if (cards[i] < 0)
            {
                item = new ScalableItem(resources.GetSprite("card-back"));
            }
            else
            {
                item = new ScalableItem(resources.GetSprite("card", cards[i]));
            }

            item.SetScale(0.9f);
            AddItem(item);
            item.x = posX;
            item.y = posY;
            // The pick label is centered under the chosen card, 13 units below it; for index 2 its
            // x is 101 plus half the card width.
            if (i == pickIndex)
            {
                pick.x = posX + (item.GetWidth() / 2.0f);
                pick.y = item.y - 13.0f;
            }
            posX += 37.0f;
        }

        // A negative pickIndex leaves the label out; an index at or past cards.length still adds
        // it, without a card-based position.
        if (pickIndex >= 0)
        {
            AddItem(pick);
        }

        AddItem(dealer);
        AddItem(hint);

        hint.x = 30.0f;
        hint.y = 150.0f;

        // The dealer label is fixed at x 45, near the first card, 13 units below the row.
        dealer.x = 45.0f;
        dealer.y = posY - 13.0f;
    }
}
