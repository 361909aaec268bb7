/*
 * Item backed by one replaceable sprite, drawn at the given position when set and visible. Without
 * a sprite it draws nothing and reports zero size; Update does nothing, so subclasses such as
 * Animation supply timing.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class StaticItem extends Item {
	
	protected Sprite sprite = null;
	
	public StaticItem(Sprite sprite) {
		SetSprite(sprite);
	}
	
	public void SetSprite(Sprite sprite) {
		this.sprite = sprite;
	}
	
	public Sprite GetSprite() {
		return sprite;
	}
	
	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (sprite != null && visible) {
			sprite.setPosition(x, y);
			sprite.draw(spriteBatch);
		}
	}
	
	@Override
	public float GetWidth() {
		return sprite == null ? 0 : sprite.getWidth();
	}

	@Override
	public float GetHeight() {
		return sprite == null ? 0 : sprite.getHeight();
	}

	@Override
	public void Update(float dt) {
		
	}

}
