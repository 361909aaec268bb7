package com.synoza.Items;

/**
 * A screen of the game: a container that knows the resources and its orientation.
 */
public class Scene extends ItemsContainer {
	protected ResourceManager resources;
	protected boolean isPortrait = true;

	public Scene(ResourceManager resources) {
		this.resources = resources;
	}

	@Override
	public void SetPortrait() {
		isPortrait = true;
		super.SetPortrait();
	}

	@Override
	public void SetLandscape() {
		isPortrait = false;
		super.SetLandscape();
	}
}
