/*
 * Builds the main menu scene: a background, three action buttons, a sound toggle, a share panel
 * and a text item showing credits. Init wires each button to its handler, then restores credits
 * and the sound setting from CrazyMonkey.preferences, may offer a daily bonus, and sets share-icon
 * visibility. SetPortrait and SetLandscape swap the background sprite, pass the orientation on to
 * the share panel and place every item at fixed or derived coordinates. Credits are held both in
 * creditsValue and as "$" text, and SetCreditsValue updates both together.
 */
package com.synoza.MainMenu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Resources.SaveParams;
import com.synoza.Resources.Sprites;
import com.synoza.Resources.StringValues;
import com.synoza.Slot.SlotScene;

public class MainMenuScene extends Scene
{	
	/**
	 * Stored as 1 when sound is on and 0 when off; Init treats any value other than 0 as on, and a
	 * missing value defaults to 1.
	 */
	public static final String SOUND_PARAM = "sound";
	/**
	 * Read in CheckDailyBonus as seconds since the epoch; the default 0 makes the bonus offer
	 * appear whenever no time is stored.
	 */
	public static final String BONUS_TIME_PARAM = "bonus_time";
	
	private StaticItem background;
	private ClickableItem playButton;
	private ClickableItem creditsButton;
	private ClickableItem otherGamesButton;
	/**
	 * Both sit at the same position, and after Init exactly one is visible: index 0 shows while
	 * sound is off and turns it on, index 1 shows while it is on and turns it off.
	 */
	private ClickableItem[] soundButton = new ClickableItem[2];
	private SharePanel sharePanel;
	private TextItem creditsPanel;
	
	private Sprite[] backgroundSprites = new Sprite[2];

	private Game game;
	
	private long lastBonusTime = 0;
	private long creditsValue = 0;
	
	public MainMenuScene(ResourceManager resources, Game game)
	{
		super(resources);
		this.game = game;
		
		Init();
	}
	
	private void Init()
	{
		playButton = new ClickableItem(resources.GetSprite(Sprites.PLAY_BUTTON), new ItemCallback() {			
			@Override
			public void Event(long p) {
				OnPlayButton();				
			}
		});
		
		creditsButton = new ClickableItem(resources.GetSprite(Sprites.CREDITS_BUTTON), new ItemCallback() {			
			@Override
			public void Event(long p) {
				OnCreditsButton();				
			}
		});
		
		otherGamesButton = new ClickableItem(resources.GetSprite(Sprites.OTHER_GAMES_BUTTON), new ItemCallback() {			
			@Override
			public void Event(long p) {
				OnOtherGamesButton();				
			}
		});
		
		soundButton[0] = new ClickableItem(resources.GetSprite(Sprites.SOUND_BUTTON, 0), new ItemCallback() {			
			@Override
			public void Event(long p) {
				SoundTurnOn();			
			}
		});
		soundButton[1] = new ClickableItem(resources.GetSprite(Sprites.SOUND_BUTTON, 1), new ItemCallback() {
			
			@Override
			public void Event(long p) {
				SoundTurnOff();
			}
		});
		
		backgroundSprites[0] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_PORT);
        backgroundSprites[1] = resources.GetSprite(Sprites.MAIN_MENU_BACKGROUND_LAND);
		
		// Starts on the landscape sprite until SetPortrait or SetLandscape picks one.
		background = new StaticItem(backgroundSprites[1]);
		
		creditsPanel = new TextItem(resources, Sprites.FONT);
		creditsPanel.SetAlign(Align.CENTER);
		sharePanel = new SharePanel(resources);
		
		AddItem(background);
		AddItem(playButton);
		AddItem(creditsButton);
		AddItem(otherGamesButton);
		AddItem(sharePanel);
		AddItem(creditsPanel);		
		AddItem(soundButton[0]);
		AddItem(soundButton[1]);
		
		CheckDailyBonus();
		
		SetCreditsValue(CrazyMonkey.preferences.GetLongParam(SlotScene.CREDITS_PARAM, SlotScene.CREDITS_DEFAULT_VALUE));
		
		// SoundTurnOn and SoundTurnOff also write the parameter back, so this both restores the
		// saved state and rewrites it as 0 or 1.
		if (CrazyMonkey.preferences.GetLongParam(SOUND_PARAM, 1) == 0) SoundTurnOff();
		else SoundTurnOn();
		
		CheckShareButtonsVisibility();
	}
	
	private void CheckShareButtonsVisibility()
	{
		long facebookShare = CrazyMonkey.preferences.GetLongParam(SaveParams.FACEBOOK_SHARE, 0);
		long twitterShare = CrazyMonkey.preferences.GetLongParam(SaveParams.TWITTER_SHARE, 0);
		
		boolean showFacebook = facebookShare == 0;
		boolean showTwitter = twitterShare == 0;
		
		sharePanel.SetVisibility(showFacebook, showTwitter);
	}
	
	private void SoundTurnOn()
	{
		soundButton[0].visible = false;
		soundButton[1].visible = true;
		CrazyMonkey.resources.soundOn = true;
		CrazyMonkey.preferences.SetLongParam(SOUND_PARAM, 1);
	}
	
	private void SoundTurnOff()
	{
		soundButton[0].visible = true;
		soundButton[1].visible = false;
		CrazyMonkey.resources.soundOn = false;
		CrazyMonkey.preferences.SetLongParam(SOUND_PARAM, 0);
	}
	
	public void SetCreditsValue(long value)
	{
		creditsValue = value;
		// For example, 1500 is shown as "$1500" and -20 as "$-20".
		creditsPanel.SetValue("$" + Long.toString(value));
	}
	
	public long GetCreditsValue()
	{
		return creditsValue;
	}
	
	public void HideFacebookPrizeButton()
	{
		sharePanel.HideFacebookPrizeButton();
	}
	
	public void HideTwitterPrizeButton()
	{
		sharePanel.HideTwitterPrizeButton();
	}
	
	private void CheckDailyBonus()
	{
		// Without a daily-bonus service there is no offer, and lastBonusTime stays 0.
		if (CrazyMonkey.dailyBonus == null) return;
		
		lastBonusTime = CrazyMonkey.preferences.GetLongParam(BONUS_TIME_PARAM, 0);
		// Divided down to seconds so it can be compared with the stored bonus time.
		long currentTime = System.currentTimeMillis() / 1000; 
		
		// one day in seconds
		if (currentTime - lastBonusTime > 86400)
		{
			// The check is strict: with lastBonusTime 1000, a current time of 87400 differs by
			// exactly 86400 and shows nothing, while 87401 shows the dialog. Yes asks dailyBonus
			// for the bonus with an empty completion callback; No passes null.
			CrazyMonkey.dialogs.ShowYesNoDialog(StringValues.WANNA_DAILY_BONUS, new ItemCallback() {				
				@Override
				public void Event(long p) {
					CrazyMonkey.dailyBonus.GetDailyBonus(new ItemCallback() {
						
						@Override
						public void Event(long p) {
							
						}
					});
				}
			}, null);
		}
	}
	
	private void OnPlayButton()
	{
		game.GoToSlotGame();
	}
	
	private void OnCreditsButton()
	{
		CrazyMonkey.market.StartProductsList();
	}
	
	private void OnOtherGamesButton()
	{
		CrazyMonkey.market.StartMarket();
	}
	
	@Override
	public void SetPortrait()
	{
        background.SetSprite(backgroundSprites[0]);
        sharePanel.SetPortrait();
        
		background.x = 0;
		background.y = 0;
		// Centred across BASE_SCREEN.h, used as the horizontal extent here: with h 320 and a
		// 200-wide button, x is 60.
		playButton.x = (CrazyMonkey.BASE_SCREEN.h - playButton.GetWidth()) / 2;
		
		creditsButton.x = playButton.x + 0.5f;
		otherGamesButton.x = creditsButton.x;
		
		// The buttons stack upward from other-games at y 100 with 7-unit gaps; with 40-high
		// buttons, credits lands at 147 and play at 194.
		otherGamesButton.y = 100;
		creditsButton.y = otherGamesButton.y + otherGamesButton.GetHeight() + 7;
		playButton.y = creditsButton.y + creditsButton.GetHeight() + 7;
		
		creditsPanel.x = background.GetWidth() / 2;
		creditsPanel.y = 335;
		
		soundButton[1].x = soundButton[0].x = 80;
		soundButton[1].y = soundButton[0].y = 45;
	}
	
	@Override
	public void SetLandscape()
	{
        sharePanel.SetLandscape();
        background.SetSprite(backgroundSprites[1]);
        
		background.x = 0;
		background.y = 0;
		
		playButton.x = 107;
		creditsButton.x = playButton.x;
		otherGamesButton.x = creditsButton.x;
		
		// Play is fixed at y 140 and each button below steps down by its height plus 3: with
		// 30-high buttons, credits is at 107 and other-games at 74.
		playButton.y = 140;
		creditsButton.y = playButton.y - playButton.GetHeight() - 3;
		otherGamesButton.y = creditsButton.y - creditsButton.GetHeight() - 3;
		
		creditsPanel.x = 200;
		creditsPanel.y = 207;
		
		soundButton[1].x = soundButton[0].x = 75;
		soundButton[1].y = soundButton[0].y = 202;
	}

}
