/*
 * Shows a whole number as a row of digit sprites, loaded as indexes 0 to 9 of one atlas region.
 * SetValue turns the long into decimal text and recomputes the alignment offset. Draw and GetWidth
 * then walk that text, adding up digit widths.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class NumberItem extends Item {
	
	private Sprite[] digits = new Sprite[10];
	private String numberString = "";
	private Character ch  = new Character(' ');
	private Align align = Align.LEFT;
	private float offset = 0;
	
	public NumberItem(ResourceManager resources, String resourceName, Align align) {
		for (int i = 0; i < 10; i++) {
			digits[i] = resources.GetSprite(resourceName, i);
		}
		this.align = align;
	}
	
	public void SetValue(long value) {
		numberString = Long.toString(value);
		CalcOffset();
	}
	
	/**
	 * '0' and any character not listed map to index 0.
	 */
	private int MapCharToInt(char ch) {
		int i = 0;
        switch (ch) {
            case '1':
            	i = 1;
            	break;
            case '2':
            	i = 2;
            	break;
            case '3':
            	i = 3;
            	break;
            case '4':
            	i = 4;
            	break;
            case '5':
            	i = 5;
            	break;
            case '6':
            	i = 6;
            	break;
            case '7':
            	i = 7;
            	break;
            case '8':
            	i = 8;
            	break;
            case '9':
            	i = 9;
            	break;
        }
        return i;
	}
	
	/**
	 * Run only from SetValue. Right alignment with three digits 20 wide gives -60, so the number
	 * ends at the x passed to Draw.
	 */
	private void CalcOffset() {
		switch (align) {
			case LEFT:
				offset = 0;
				break;
			case RIGHT:
				offset = -GetWidth();
				break;
			case CENTER:
				offset = -GetWidth()/2;
				break;
		}
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible) return;
		x += offset;
		for (int i = 0; i < numberString.length(); i++) {
			// A repeated digit reuses the same Sprite, which works because each one is moved and
			// drawn at once.
			Sprite sprite = digits[MapCharToInt(numberString.charAt(i))];
			sprite.setPosition(x, y);
			sprite.draw(spriteBatch);
			x += sprite.getWidth();
		}
	}
	
	public float GetWidth() {
		float width = 0;
		for (int i = 0; i < numberString.length(); i++) {
			Sprite sprite = digits[MapCharToInt(numberString.charAt(i))];
			width += sprite.getWidth();
		}
		return width;
	}

	
}
