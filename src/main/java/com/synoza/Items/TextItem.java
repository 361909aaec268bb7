/*
 * Draws text one character at a time. Each glyph comes from the default pack as the region named
 * fontName, with the character's code point as its index. Draw lays glyphs left to right, scaled
 * and tinted, and drops a line on each newline. The alignment offset comes from GetWidth, which
 * measures the widest line.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextItem extends Item {

	private String value = "";
	private float scale = 1;
	/**
	 * Line step before scaling; Draw moves down fontHeight*scale per newline.
	 */
	private float fontHeight = 30;
	private Align align = Align.LEFT;
	private float offset = 0;
	private Color color = Color.WHITE;
	private ResourceManager resources;
	private String fontName;
	
	
	public TextItem(ResourceManager resources, String fontName) {
		this.resources = resources;
		this.fontName = fontName;
	}
	
	public TextItem(ResourceManager resources, String fontName, float scale) {
		this.resources = resources;
		this.fontName = fontName;
		SetScale(scale);
	}
	
	public void SetColor(Color color) {
		this.color = color;
	}
	
	public Color GetColor() {
		return color;
	}
	
	public void SetAlign(Align align) {
		this.align = align;
		UpdateOffset();
	}
	
	/**
	 * The offset is recomputed only here and in SetAlign, so set the scale first if the offset
	 * should reflect it.
	 */
	public void SetValue(String value) {
		this.value = value;
		UpdateOffset();
	}
	
	private void UpdateOffset() {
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
	
	public void SetScale(float scale) {
		this.scale = scale;
	}
	
	public void SetFontHeight(float height) {
		fontHeight = height;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		
		float startX = x;
		x += offset;
		float saveWidth, saveHeight;
		
		for (int i = 0; i < value.length(); i++) {
			int index = value.codePointAt(i);
			// A new line starts back at the aligned start x.
			if (index == '\n') {
				y -= fontHeight*scale;
				x = startX + offset;
			} else if (index == ' ') {
				x += 11*scale;
			} else {
				// Glyphs with no region come back null and are skipped without moving x.
				Sprite sprite = resources.GetSprite(fontName, index);
				if (sprite != null) {
					sprite.setPosition(x, y);
					saveWidth = sprite.getWidth();
					saveHeight = sprite.getHeight();
					// x must advance by the scaled width before the original size is restored.
					sprite.setSize(scale*saveWidth, scale*saveHeight);
					sprite.setColor(color);
					sprite.draw(spriteBatch);
					x += sprite.getWidth();
					sprite.setSize(saveWidth, saveHeight);
				}
			}
		}
	}

	@Override
	public float GetWidth() {
		float maxWidth = 0;
		float width = 0;
		
		for (int i = 0; i < value.length(); i++) {
			int index = value.codePointAt(i);
			// Each newline closes a line and keeps the widest so far; the last line is compared on
			// return. For "ab\nabcd" the result is the width of "abcd".
			if (index == '\n') {
				if (width > maxWidth) maxWidth = width;
				width = 0;
			} else if (index == ' ') {
				width += 25*scale;
			} else {
				Sprite sprite = resources.GetSprite(fontName, index);
				if (sprite != null) {
					width += sprite.getWidth()*scale;
				}
			}
		}
		
		return width > maxWidth ? width : maxWidth;
	}

}
