/*
 * Drives the risk game through the real Game. Each test opens it with a win of 100 and reads the
 * scene and its cards by reflection through TestHost.get. Buttons are tapped by their field names.
 * Card 0 is the dealer's card and cards 1 to 4 are the closed picks; cursorPos is the pick that
 * select opens. A test forces an outcome by calling nextPick before pressing select, so that order
 * must hold.
 */
package com.synoza.DoubleGame;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

import com.synoza.Game;
import com.synoza.TestHost;
import com.synoza.Items.Item;

/** Job 6: the risk game, entered with a win of 100 as the slot's DOUBLE enters it. */
public class RiskGameTest {
	private Game game;
	private DoubleGameScene risk;
	private Card[] cards;

	@Before
	public void open() {
		game = newGame();
		game.GoToDoubleGame(100, false);
		risk = get(game, "doubleGame");
		cards = get(risk, "cards");
	}

	private void press(String button) {
		tap(game, get(risk, button));
	}

	private int cursorPos() {
		return get(risk, "cursorPos");
	}

	/** The next pick is higher (-1), equal (0) or lower (1) than the dealer's card: Stack's random draw, made by Stack. */
	private static void nextPick(int relation) throws Exception {
		// SetPlayerCard is private, so it is reached by reflection; it is static, hence the null
		// receiver on invoke.
		Method pick = Stack.class.getDeclaredMethod("SetPlayerCard", int.class);
		pick.setAccessible(true);
		pick.invoke(null, relation);
	}

	private void assertClosed() {
		// Index 0 is skipped because the dealer's card stays face up.
		for (int i = 1; i < 5; i++) assertEquals("card-back", region(cards[i].GetSprite()));
	}

	@Test
	public void dealerCardIsFaceUpAndTheArrowsWrapOverTheFourClosedCards() {
		// Rank is the card modulo 13, and the dealer's card always falls in 1 to 11, so never rank
		// 0 or 12.
		int rank = cards[0].card % 13;
		assertTrue(rank > 0 && rank < 12);
		assertEquals("card" + cards[0].card, region(cards[0].GetSprite()));
		assertClosed();
		int[] seen = new int[5];
		for (int i = 0; i < 4; i++) {
			press("rightArrow");
			seen[i] = cursorPos();
		}
		press("leftArrow");
		seen[4] = cursorPos();
		// The cursor starts on 1. Right goes to 2, 3 and 4, then wraps to 1, and left from 1 wraps
		// back to 4.
		assertArrayEquals(new int[] {2, 3, 4, 1, 4}, seen);
		// Centres are compared, so the cursor is over card 4 whatever the two widths are.
		assertEquals(cards[4].x + cards[4].GetWidth() / 2, risk.cursor.x + risk.cursor.GetWidth() / 2, 0.01);
		assertTrue(calls.contains("play keypress"));
	}

	@Test
	public void aHigherCardDoublesThePrizeAndTheNextRoundIsOneRiskStepHigher() throws Exception {
		press("rightArrow");
		// The cursor is on pick 2, and the forced draw makes that card higher than the dealer's,
		// as the Compare below shows.
		nextPick(-1);
		press("selectButton");
		assertEquals(-1, Stack.Compare(cards[0].card, cards[2].card));
		for (int i = 1; i < 5; i++) assertEquals("card" + cards[i].card, region(cards[i].GetSprite()));
		// A higher pick doubles the prize, from 100 to 200.
		assertEquals(200, risk.prizeWinInfo.GetValue());
		assertTrue(calls.contains("play open-card-win"));
		assertFalse(TestHost.<Item>get(risk, "selectButton").visible);
		// After 1.6 s of frames the next round is dealt: step 2, cursor back on 1, cards closed,
		// and the prize kept at 200.
		run(game, 1.6f);
		assertEquals("2", get(risk, "riskStepInfo.text"));
		assertTrue(TestHost.<Item>get(risk, "selectButton").visible);
		assertEquals(1, cursorPos());
		assertClosed();
		assertEquals(200, risk.prizeWinInfo.GetValue());
	}

	@Test
	public void aLowerCardLosesThePrizeAndReturnsToTheSlot() throws Exception {
		nextPick(1);
		press("selectButton");
		// Compare gives 1 when the dealer's card outranks the pick.
		assertEquals(1, Stack.Compare(cards[0].card, cards[1].card));
		assertEquals(0, risk.prizeWinInfo.GetValue());
		run(game, 1.6f);
		assertSame(game.slotGame, get(game, "currentScene"));
		run(game, 1);
		// A lost prize adds nothing, so the credits stay at the starting 100.
		assertEquals(100, game.slotGame.GetCreditsValue());
	}

	@Test
	public void anEqualCardIsPlayedAgain() throws Exception {
		nextPick(0);
		press("selectButton");
		assertEquals(0, Stack.Compare(cards[0].card, cards[1].card));
		assertEquals(100, risk.prizeWinInfo.GetValue());
		run(game, 1.6f);
		// An equal pick keeps the risk scene and the prize of 100, and closes the cards for
		// another try.
		assertSame(risk, get(game, "currentScene"));
		assertClosed();
		assertTrue(TestHost.<Item>get(risk, "selectButton").visible);
	}

	@Test
	public void backReturnsToTheSlotAndCollectsThePrize() {
		press("closeButton");
		assertSame(game.slotGame, get(game, "currentScene"));
		run(game, 3);
		// The collected prize is counted into the credits over three seconds: 100 + 100 = 200,
		// which is also saved.
		assertEquals(200, game.slotGame.GetCreditsValue());
		assertEquals(200L, (long)prefs.get("credits"));
	}
}
