/*
 * A button that tracks one press. A down inside its sprite bounds arms it, moving out disarms it
 * and runs the up callback, and a release while armed runs the click callback. Each callback
 * receives param, which is -1 unless a constructor sets it.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ClickableItem extends ScalableItem implements IClickable {
	
	boolean clicked = false;	
	int param = -1;
	protected boolean enabled = true;
	ItemCallback clickCallback;
	ItemCallback downCallback;
	ItemCallback upCallback;
	
	public ClickableItem(Sprite sprite, ItemCallback clickCallback) {
		super(sprite);
		this.clickCallback = clickCallback;
	}
	
	public void SetListeners(ItemCallback downCallback, ItemCallback upCallback) {
		this.downCallback = downCallback;
		this.upCallback = upCallback;
	}
	
	public ClickableItem(int param, Sprite sprite, ItemCallback clickCallback) {
		this(sprite, clickCallback);
		this.param = param;
	}
	
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		// Drawn one unit right and down while pressed.
		if (clicked) super.Draw(spriteBatch, x + 1, y - 1);
		else super.Draw(spriteBatch, x, y);
	}
	
	/**
	 * Edges count as inside, and without a sprite nothing is hit.
	 */
	private boolean InRect(float x, float y) {
		double thisX = GetAbsoluteX();
		double thisY = GetAbsoluteY();
		if (sprite != null) {
			return (x >= thisX && y >= thisY && x <= sprite.getWidth() + thisX && y <= sprite.getHeight() + thisY);
		}
		return false;
	}
	
	public void Enable() {
		enabled = true;
	}
	
	public void Disable() {
		enabled = false;
	}
	
	public void ProcessDown(float x, float y) {
		if (InRect(x, y) && enabled && visible) {
			clicked = true;
			if (downCallback != null) downCallback.Event(param);
		}
	}
	
	/**
	 * Dragging off cancels the press, so the later ProcessUp runs nothing.
	 */
	public void ProcessMove(float x, float y) {
		if (clicked && !InRect(x, y) && enabled && visible) {
			clicked = false;
			if (upCallback != null) upCallback.Event(param);
		}
	}

	/**
	 * No position or enabled check here, so any release clicks once the button is armed.
	 */
	public void ProcessUp() {
		if (clicked) {
			clicked = false;
			if (clickCallback != null) clickCallback.Event(param);
		}
	}

	
}
