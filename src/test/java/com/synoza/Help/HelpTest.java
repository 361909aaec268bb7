/*
 * Opens the help overlay from the slot, the risk game and the bonus game, and reads its page label
 * "n / 17" from the pageInfo field. While help is showing, the slot below must not update or react
 * to taps. A scene's own back button stays hidden until help closes.
 */
package com.synoza.Help;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import org.junit.Test;

import com.synoza.Game;
import com.synoza.Items.Item;

/** Job 9: help. */
public class HelpTest {
	private static String label(Help help) {
		return get(help, "pageInfo.value");
	}

	@Test
	public void fromTheSlotItPagesThroughSeventeenPagesFreezesTheSlotAndCloses() {
		Game game = newGame();
		tap(game, get(game.mainMenu, "playButton"));
		Help help = get(game, "help");
		// One tap sets three lines blinking; that count later shows whether the slot is still
		// updating.
		tap(game, get(game.slotGame, "lineButton"));
		assertEquals(3, shownLines(game.slotGame));
		tap(game, get(game.slotGame, "helpButton"));
		assertTrue(help.visible);
		assertEquals("1 / 17", label(help));
		tap(game, get(help, "rightArrow"));
		assertEquals("2 / 17", label(help));
		// Sixteen steps from page 2 go past page 17 and wrap to 1, and left from page 1 wraps to
		// 17.
		for (int i = 0; i < 16; i++) tap(game, get(help, "rightArrow"));
		assertEquals("1 / 17", label(help));
		tap(game, get(help, "leftArrow"));
		assertEquals("17 / 17", label(help));
		// The slot below neither runs nor takes touches: the lines would have stopped blinking.
		run(game, 3);
		assertEquals(3, shownLines(game.slotGame));
		tap(game, get(game.slotGame, "startButton"));
		assertFalse(calls.contains("play rotate"));
		tap(game, get(help, "closeButton"));
		assertFalse(help.visible);
		run(game, 3);
		// Once help closes, the slot runs again and the blinking lines are gone within 3 s.
		assertEquals(0, shownLines(game.slotGame));
	}

	@Test
	public void theRiskGameOpensPageElevenAndTheBonusGamePageSixteen() {
		Game game = newGame();
		Help help = get(game, "help");
		game.GoToDoubleGame(100, false);
		Item back = get(game, "doubleGame.closeButton");
		tap(game, get(game, "doubleGame.helpButton"));
		assertEquals("11 / 17", label(help));
		assertFalse(back.visible);
		tap(game, get(help, "closeButton"));
		assertTrue(back.visible);
		game.GoToBonusGame(5, false);
		// The bonus scene holds an inner bonusGame field, which is why the path names it twice.
		tap(game, get(game, "bonusGame.bonusGame.helpButton"));
		assertEquals("16 / 17", label(help));
	}
}
