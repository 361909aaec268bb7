/*
 * After every call exactly one of the two sprites is visible, starting gray. IsColored reads the
 * colored sprite's own flag, so setting visible on it elsewhere changes its answer.
 */
package com.synoza.Slot;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.StaticItem;

/**
 * A line-number badge that shows either its colored or its gray sprite.
 */
public class LineNumber extends ItemsContainer {
	private StaticItem colored;
	private StaticItem gray;

	public LineNumber(StaticItem colored, StaticItem gray) {
		this.colored = colored;
		this.gray = gray;
		AddItem(colored);
		AddItem(gray);
		ToggleToGray();
	}

	public void ToggleToColor() {
		colored.visible = true;
		gray.visible = false;
	}

	public void ToggleToGray() {
		colored.visible = false;
		gray.visible = true;
	}

	public boolean IsColored() {
		return colored.visible;
	}
}
