package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A string drawn with a bitmap font at its own scale; the font's scale is put back after drawing.
 */
public class Text extends Item {
	private BitmapFont font;
	private float scale;
	private String text = "";

	public Text(BitmapFont font, float scale) {
		this.font = font;
		this.scale = scale;
	}

	public void SetText(String text) {
		this.text = text;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible) return;
		float saveScale = font.getScaleX();
		font.setScale(scale);
		font.draw(spriteBatch, text, x, y);
		font.setScale(saveScale);
	}
}
