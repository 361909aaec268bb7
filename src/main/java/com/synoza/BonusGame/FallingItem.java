/*
 * Drops one sprite by a set distance and then hides it. FallBanana or FallAnvil chooses the type,
 * and Fall stores the distance, puts the sprite back at y 0 and loads the matching sprite for the
 * current orientation. Each Update then lowers y by 80 per unit of delta until the stored path is
 * used up.
 */
package com.synoza.BonusGame;

import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class FallingItem extends ItemsContainer {
	
	private StaticItem item;
	private ResourceManager resources;
	
	public static final int UNKNOWN = -1;
	public static final int BANANA = 0;
	public static final int BRICK = 1;
	public static final int ANVIL = 2;
	public static final int NUT = 3;
	
	/**
	 * True only from a Fall call until the frame where path runs out; while it is false, Update
	 * moves nothing.
	 */
	private boolean fall = false;
	private int type = UNKNOWN;
	/**
	 * The distance still left to fall, counted down by the same step that moves the sprite.
	 */
	private double path = 0.0;
	
	public FallingItem(ResourceManager resources) {
		this.resources = resources;
		item = new StaticItem(null);
		AddItem(item);
	}
	
	private void Fall(int type, double path, boolean isPortrait) {
		this.type = type;
		this.path = path;
		item.y = 0;
		fall = true;
		UpdateSprite(isPortrait);
	}
	
	public void FallBanana(double path, boolean isPortrait) {
		Fall(BANANA, path, isPortrait);
	}
	
	public void FallAnvil(double path, boolean isPortrait) {
		// random pick among BRICK, ANVIL and NUT
		int type = (int) (1 + Math.floor(Math.random() * 3));
		Fall(type, path, isPortrait);
	}
	
	
	@Override
	public void Update(float delta) {
		super.Update(delta);
		
		if (fall) {
			double dy = 80*delta;
			item.y -= dy;
			path -= dy;
			if (path <= 0) {
				// path is now the overshoot; for example, path 5 and dy 8 leave -3, and taking it
				// back off the drop makes the total drop exactly 5.
				item.y -= path;
				fall = false;
				// Clearing the sprite hides the item once it lands, and the next Fall sets a new
				// one.
				item.SetSprite(null);
			}
			
		}
	}
	
	private void UpdateSprite(boolean isPortrait) {
		switch (type) {
		case BANANA:
			item.SetSprite(resources.GetSprite("banana"));
			break;
		case BRICK:
			item.SetSprite(resources.GetSprite("brick"));
			break;
		case ANVIL:
			item.SetSprite(resources.GetSprite("anvil"));
			break;
		case NUT:
			item.SetSprite(resources.GetSprite("nut"));
			break;
		}

		// Orientation is applied after the sprite is set, so the newly loaded sprite is the one
		// that gets oriented.
		if (isPortrait) {
			item.SetPortrait();
		} else {
			item.SetLandscape();
		}
		
	}
}
