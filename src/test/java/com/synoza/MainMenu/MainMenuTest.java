/*
 * Drives the main menu of a fresh Game whose saved preferences are seeded through newGame. It
 * checks the credits label, the sound toggle, the service buttons, the share prize icons and the
 * daily bonus offer. newGame clears TestHost.calls, so each assertion sees only the calls made
 * since the last game was built.
 */
package com.synoza.MainMenu;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.Items.Item;

/** Job 2: the main menu. */
public class MainMenuTest {
	private static String label(Game game) {
		return get(game.mainMenu, "creditsPanel.value");
	}

	@Test
	public void showsTheSavedCreditsAndPlayOpensTheSlotWithThem() {
		// With no saved credits, the menu shows 100.
		assertEquals("$100", label(newGame()));
		Game game = newGame("credits", 500);
		assertEquals("$500", label(game));
		tap(game, get(game.mainMenu, "playButton"));
		assertFalse(game.IsMainMenu());
		assertEquals(500, game.slotGame.GetCreditsValue());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOn() {
		Game game = newGame();
		// soundButton is a pair: index 1 shows while sound is on and turns it off, and index 0
		// does the reverse.
		Item[] buttons = get(game.mainMenu, "soundButton");
		assertTrue(CrazyMonkey.resources.soundOn);
		assertFalse(buttons[0].visible);
		tap(game, buttons[1]);
		assertFalse(CrazyMonkey.resources.soundOn);
		// The choice is saved as a long, 0 for off and 1 for on.
		assertEquals(0L, (long)prefs.get("sound"));
		assertTrue(buttons[0].visible);
		assertFalse(buttons[1].visible);
		tap(game, buttons[0]);
		assertTrue(CrazyMonkey.resources.soundOn);
		assertEquals(1L, (long)prefs.get("sound"));
		assertTrue(buttons[1].visible);
		// A saved "off" starts the game silent.
		game = newGame("sound", 0);
		assertFalse(CrazyMonkey.resources.soundOn);
		tap(game, get(game.mainMenu, "playButton"));
		tap(game, get(game.slotGame, "betButton"));
		assertFalse(calls.contains("play bet"));
	}

	@Test
	public void creditsOtherGamesAndShareButtonsCallTheirServices() {
		// A bonus time of now keeps a daily-bonus dialog out of the calls, so only the four taps
		// are recorded.
		Game game = newGame("bonus_time", java.lang.System.currentTimeMillis() / 1000);
		for (String button : new String[] {"creditsButton", "otherGamesButton", "sharePanel.facebookButton",
				"sharePanel.twitterButton"})
			tap(game, get(game.mainMenu, button));
		assertEquals(Arrays.asList("StartProductsList", "StartMarket", "StartFacebook", "StartTwitter"), calls);
	}

	@Test
	public void aPrizeIconShowsOnlyWhileItsShareFlagIsZero() {
		Game game = newGame("facebook_share", 1);
		assertFalse(iconShown(game, "facebookPrizeIcon"));
		assertTrue(iconShown(game, "twitterPrizeIcon"));
		game = newGame("twitter_share", 1);
		assertTrue(iconShown(game, "facebookPrizeIcon"));
		assertFalse(iconShown(game, "twitterPrizeIcon"));
	}

	private static boolean iconShown(Game game, String icon) {
		return get(game.mainMenu, "sharePanel." + icon + ".visible");
	}

	@Test
	public void dailyBonusIsOfferedAfterADayAndYesAsksTheService() {
		long now = java.lang.System.currentTimeMillis() / 1000;
		// 86000 s is under a day of 86400 s and offers nothing, while 86500 s is over a day and
		// opens the yes/no dialog.
		newGame("bonus_time", now - 86000);
		assertFalse(calls.contains("ShowYesNoDialog"));
		newGame("bonus_time", now - 86500);
		assertEquals(Arrays.asList("ShowYesNoDialog"), calls);
		// answer fires the yes callback recorded with the dialog, and that asks the service for
		// the bonus.
		answer(true);
		assertEquals("GetDailyBonus", calls.get(1));
		// No daily-bonus service, no offer.
		calls.clear();
		CrazyMonkey.dailyBonus = null;
		// The game is built directly so that dailyBonus stays null; newGame would set it again.
		new Game(CrazyMonkey.resources);
		assertFalse(calls.contains("ShowYesNoDialog"));
	}
}
