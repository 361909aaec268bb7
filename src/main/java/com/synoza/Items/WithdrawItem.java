package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Moves the sources' values into the target frame by frame: what is withdrawn from a source is
 * added to the target times the multiplier. Calls done once every source is 0.
 */
public class WithdrawItem extends Item {
	/**
	 * Share of a source's value moved per second; at least 1 moves each frame.
	 */
	private static final double SPEED = 3.0;

	private ItemCallback done;
	private PrizeItem target;
	private PrizeItem[] sources;
	private long mult = 1;
	private boolean withdraw = false;

	public WithdrawItem(ItemCallback done, PrizeItem target, PrizeItem... sources) {
		this.done = done;
		this.target = target;
		this.sources = sources;
	}

	public void SetItems(PrizeItem[] sources) {
		this.sources = sources;
	}

	public void SetMult(long mult) {
		this.mult = mult;
	}

	public void StartWithdraw() {
		withdraw = true;
	}

	@Override
	public void Update(float deltaTime) {
		if (!withdraw) return;
		boolean empty = true;
		for (PrizeItem source : sources) {
			long value = source.GetValue();
			if (value <= 0) continue;
			long step = Math.min(value, Math.max(1, (long) (value * SPEED * deltaTime)));
			target.Add(source.Withdraw(step) * mult);
			empty &= source.GetValue() <= 0;
		}
		if (empty) {
			withdraw = false;
			done.Event(0);
		}
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
	}
}
