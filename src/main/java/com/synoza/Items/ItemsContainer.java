/*
 * AddItem makes this container each child's parent, so a child's absolute position adds the
 * offsets of every container above it. Update and orientation changes reach every child, hidden or
 * not, so a hidden PauseItem keeps counting.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Holds child items in draw order. Draw, update, orientation and touches are handed to the
 * children; hidden children are neither drawn nor touched.
 */
public class ItemsContainer extends Item implements IClickable {
	protected ArrayList<Item> items = new ArrayList<Item>();

	/**
	 * Adding the same item twice puts it in the list twice, so it is drawn and updated twice.
	 */
	public void AddItem(Item item) {
		item.parent = this;
		items.add(item);
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
		if (!visible) return;
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			// Later children are drawn over earlier ones; a container drawn at (10, 20) draws a
			// child at (5, 5) at (15, 25).
			if (item.visible) item.Draw(spriteBatch, x + item.x, y + item.y);
		}
	}

	@Override
	public void DrawPrimitives() {
		if (!visible) return;
		for (int i = 0; i < items.size(); i++) {
			// Child visibility is left to each child here, as Line checks its own.
			items.get(i).DrawPrimitives();
		}
	}

	@Override
	public void Update(float deltaTime) {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).Update(deltaTime);
		}
	}

	@Override
	public void SetPortrait() {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).SetPortrait();
		}
	}

	@Override
	public void SetLandscape() {
		for (int i = 0; i < items.size(); i++) {
			items.get(i).SetLandscape();
		}
	}

	@Override
	public void ProcessDown(float x, float y) {
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			if (item.visible && item instanceof IClickable) ((IClickable) item).ProcessDown(x, y);
		}
	}

	@Override
	public void ProcessMove(float x, float y) {
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			if (item.visible && item instanceof IClickable) ((IClickable) item).ProcessMove(x, y);
		}
	}

	@Override
	public void ProcessUp() {
		for (int i = 0; i < items.size(); i++) {
			Item item = items.get(i);
			// Release also reaches hidden children, so one hidden mid-press still gets its
			// release.
			if (item instanceof IClickable) ((IClickable) item).ProcessUp();
		}
	}
}
