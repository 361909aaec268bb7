/*
 * Holds a portrait and a landscape background sized to the base screen, and each orientation call
 * shows one and hides the other.
 */
package com.synoza;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.StaticItem;

public class StretchBackground extends ItemsContainer {
	StaticItem port;
	StaticItem land;
	
	public StretchBackground(Sprite portSprite, Sprite landSprite) {
		// The portrait sprite is 240x360 and the landscape one 360x240, matching the background
		// camera's view in each orientation.
		portSprite.setSize(CrazyMonkey.BASE_SCREEN.h, CrazyMonkey.BASE_SCREEN.w);
		landSprite.setSize(CrazyMonkey.BASE_SCREEN.w, CrazyMonkey.BASE_SCREEN.h);
		port = new StaticItem(portSprite);
		land = new StaticItem(landSprite);
		AddItem(port);
		AddItem(land);
	}
	
	@Override
	public void SetPortrait() {
		port.visible = true;
		land.visible = false;
	}
	
	@Override
	public void SetLandscape() {
		port.visible = false;
		land.visible = true;
	}
}
