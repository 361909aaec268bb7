/*
 * Button with an overlay item drawn on top while disabled. Enable and Disable keep the overlay's
 * visible flag in step, since its own Draw checks it too; it starts hidden because buttons start
 * enabled.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class DisabledClickableItem extends ClickableItem {
	
	private StaticItem disabled;

	public DisabledClickableItem(Sprite sprite,  StaticItem disabled, ItemCallback clickCallback) {
		super(sprite, clickCallback);
		this.disabled = disabled;
		disabled.visible = false;
	}
	
	public void Enable() {
		super.Enable();
		disabled.visible = false;
	}
	
	public void Disable() {
		super.Disable();
		disabled.visible = true;
	}
	
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		super.Draw(spriteBatch, x, y);
		if (!enabled) {
			disabled.Draw(spriteBatch, x, y);
		}
	}

}
