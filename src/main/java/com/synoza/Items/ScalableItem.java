/*
 * The scale applies only while drawing: Draw resizes the sprite, lets StaticItem draw it, then
 * restores the old size, so the sprite keeps its real size between draws.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * A static sprite drawn at a scale of its own size.
 */
public class ScalableItem extends StaticItem {
	private float scale = 1;

	public ScalableItem(Sprite sprite) {
		super(sprite);
	}

	public void SetScale(float scale) {
		this.scale = scale;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (sprite == null || !visible) return;
		float width = sprite.getWidth();
		float height = sprite.getHeight();
		// A 100 by 40 sprite at scale 0.5 is drawn at 50 by 20.
		sprite.setSize(width * scale, height * scale);
		super.Draw(spriteBatch, x, y);
		sprite.setSize(width, height);
	}

	@Override
	public float GetWidth() {
		return super.GetWidth() * scale;
	}

	@Override
	public float GetHeight() {
		return super.GetHeight() * scale;
	}
}
