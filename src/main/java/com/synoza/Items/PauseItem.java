package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Calls a callback once after a number of milliseconds of Update time. Draws nothing.
 */
public class PauseItem extends Item {
	private double timeLeft = 0;
	private ItemCallback callback = null;

	public void Pause(int ms, ItemCallback callback) {
		timeLeft = ms;
		this.callback = callback;
	}

	@Override
	public void Update(float deltaTime) {
		if (callback == null) return;
		timeLeft -= deltaTime * 1000;
		if (timeLeft <= 0) {
			ItemCallback done = callback;
			callback = null;
			done.Event(0);
		}
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
	}
}
