package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base of everything drawn on screen. x and y are relative to the parent container; Draw takes
 * the absolute position.
 */
public abstract class Item {
	public float x = 0;
	public float y = 0;
	public boolean visible = true;
	ItemsContainer parent = null;

	public abstract void Draw(SpriteBatch spriteBatch, float x, float y);

	public void Draw(SpriteBatch spriteBatch) {
		Draw(spriteBatch, x, y);
	}

	public void DrawPrimitives() {
	}

	public void Update(float deltaTime) {
	}

	public void SetSprite(Sprite sprite) {
	}

	public float GetWidth() {
		return 0;
	}

	public float GetHeight() {
		return 0;
	}

	public float GetAbsoluteX() {
		return parent == null ? x : parent.GetAbsoluteX() + x;
	}

	public float GetAbsoluteY() {
		return parent == null ? y : parent.GetAbsoluteY() + y;
	}

	public void SetPortrait() {
	}

	public void SetLandscape() {
	}
}
