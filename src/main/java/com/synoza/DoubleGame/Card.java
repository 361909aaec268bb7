/*
 * Card is a static scene item that also stores a card index, which stays -1 until SetCard assigns
 * one.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.StaticItem;

public class Card extends StaticItem {
    public Card(Sprite sprite) {
        super(sprite);
    }

    public void SetCard(int card) {
        this.card = card;
    }

    public int card = -1;
}
