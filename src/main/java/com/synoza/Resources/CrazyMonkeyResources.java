/*
 * Passes the screen-to-resolution ratio for each axis as scale factors, and loads the sprite pack,
 * the font and the three Sounds groups.
 */
package com.synoza.Resources;

import com.synoza.Items.ResourceManager;

public class CrazyMonkeyResources extends ResourceManager 
{

	public CrazyMonkeyResources(float screenWidth, float screenHeight, float resWidth, float resHeight) {
		super(screenWidth / resWidth, screenHeight / resHeight);
	
	}
	
	@Override
	public void Load()
	{
		LoadPack("all-960");
		
		LoadFont("arial-black");
		
		LoadSounds(Sounds.doubleGame);
		LoadSounds(Sounds.slotGame);
		LoadSounds(Sounds.bonusGames);
	}
}
