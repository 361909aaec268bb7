/*
 * Groups the Facebook and Twitter share buttons, a prize icon over each, the free200 item and a
 * backing panel into one container that MainMenuScene adds and orients as a single item. Button
 * clicks go to CrazyMonkey.dialogs. MainMenuScene sets the icons' visibility, and free200 is
 * hidden once both icons are hidden. Each orientation method assigns sprites before positioning
 * items, because some coordinates derive from sprite sizes.
 */
package com.synoza.MainMenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.CrazyMonkey;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

public class SharePanel extends ItemsContainer
{
	private Sprite[] free200Sprites = new Sprite[2];
	/**
	 * Has no sprite in portrait; only SetLandscape gives it panelSprite.
	 */
	private StaticItem panel = new StaticItem(null);
	private Sprite panelSprite;
	private ClickableItem facebookButton;
	private ClickableItem twitterButton;
	private StaticItem facebookPrizeIcon;
	private StaticItem twitterPrizeIcon;
	private StaticItem free200;
	
	public SharePanel(ResourceManager resources)
	{
		panelSprite = resources.GetSprite("panel");
		facebookButton = new ClickableItem(resources.GetSprite("facebook-button"),new ItemCallback() {			
			@Override
			public void Event(long p) {
				ShareFacebook();
			}
		});
		
		twitterButton = new ClickableItem(resources.GetSprite("twitter-button"),new ItemCallback() {			
			@Override
			public void Event(long p) {
				ShareTwitter();
			}
		});
		facebookPrizeIcon = new StaticItem(resources.GetSprite("prize-box"));
		twitterPrizeIcon = new StaticItem(resources.GetSprite("prize-box"));
		free200 = new StaticItem(null);
		
		free200Sprites[0] = resources.GetSprite("200-port");
		free200Sprites[1] = resources.GetSprite("200-land");
		
		AddItem(panel);
		AddItem(facebookButton);
		AddItem(twitterButton);
		AddItem(facebookPrizeIcon);
		AddItem(twitterPrizeIcon);
		AddItem(free200);
	}
	
	public void SetVisibility(boolean facebook, boolean twitter)
	{
		facebookPrizeIcon.visible = facebook;
		twitterPrizeIcon.visible = twitter;
		CheckVisibility();
	}
	
	private void ShareFacebook()
	{
		CrazyMonkey.dialogs.StartFacebook();
	}
	
	private void ShareTwitter()
	{
		CrazyMonkey.dialogs.StartTwitter();
	}
	
	public void HideFacebookPrizeButton()
	{
		facebookPrizeIcon.visible = false;
		CheckVisibility();
	}
	
	public void HideTwitterPrizeButton()
	{
		twitterPrizeIcon.visible = false;
		CheckVisibility();
	}
	
	/**
	 * Only ever hides free200: once both icons are hidden it stays hidden, even if SetVisibility
	 * later shows an icon again.
	 */
	public void CheckVisibility()
	{
		if (twitterPrizeIcon.visible || facebookPrizeIcon.visible) return;
		
		free200.visible = false;
	}
	
	@Override
	public void SetPortrait() {
		free200.SetSprite(free200Sprites[0]);
		// Clears the panel sprite, so the backing panel is shown only in landscape.
		panel.SetSprite(null);
		free200.x = 55;
		free200.y = 319;
        
		facebookButton.x = 4;
		facebookButton.y = 317;
		
		twitterButton.x = 193;
		twitterButton.y = 317;		
		
		facebookPrizeIcon.x = facebookButton.x - facebookPrizeIcon.GetWidth() / 5;
		facebookPrizeIcon.y = facebookButton.y - facebookPrizeIcon.GetHeight() / 3;
		
		// Aligns the icon with the button's right edge and lets a fifth of it overhang: with a
		// 50-wide icon, x is the right edge minus 40.
		twitterPrizeIcon.x = twitterButton.x + twitterButton.GetWidth() - twitterPrizeIcon.GetWidth() * 4 /5;
		twitterPrizeIcon.y = twitterButton.y - twitterPrizeIcon.GetHeight() / 3;		
	}

	@Override
	public void SetLandscape() {
        free200.SetSprite(free200Sprites[1]);
		// Sprites are set before the positions below, which read the panel and free200 heights.
		panel.SetSprite(panelSprite);
		panel.x = 2;
		panel.y = 97;
        
        free200.x = panel.x + 3;
        // Places free200 3 units below the panel's top: with panel y 97, height 200 and free200
        // height 40, y is 254.
        free200.y = panel.y + panel.GetHeight() - free200.GetHeight() - 3;

		facebookButton.x = panel.x + 12;
		facebookButton.y = free200.y - facebookButton.GetHeight() - 3;
		
		twitterButton.x = panel.x + 12;
		twitterButton.y = facebookButton.y - twitterButton.GetHeight() - 7;
		
		facebookPrizeIcon.x = facebookButton.x - facebookPrizeIcon.GetWidth() / 3;
		facebookPrizeIcon.y = facebookButton.y - facebookPrizeIcon.GetHeight() / 3;
		
		twitterPrizeIcon.x = twitterButton.x - twitterPrizeIcon.GetWidth() / 3;
		twitterPrizeIcon.y = twitterButton.y - twitterPrizeIcon.GetHeight() / 3;
	}
}
