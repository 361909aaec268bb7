/*
 * Plays the slot scene through the real Game, entered by the main menu's play button. Buttons are
 * tapped by field name, and time advances through TestHost.run or Game.Update. Reels stop at
 * random, so strips fills each wheel's symbols with one repeated digit and re-deals it with Init;
 * every row of that wheel then shows the digit and the wins are predictable. spin advances 1/60 s
 * frames until every wheel's rotate flag is off and records the frame each one stopped at. The
 * credits, bet, lines and win values are read from PrizeItem fields through info.
 */
package com.synoza.Slot;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.synoza.Game;
import com.synoza.TestHost;
import com.synoza.Items.Item;

/** Jobs 3, 4 and 5: the slot before a spin, the spin, and the start of the bonus game. */
public class SlotTest {
	private Game game;
	private SlotScene slot;

	private void open(Object... savedPrefs) {
		game = newGame(savedPrefs);
		tap(game, get(game.mainMenu, "playButton"));
		slot = game.slotGame;
	}

	private void press(String button) {
		tap(game, get(slot, button));
	}

	private long info(String name) {
		return prize(slot, name);
	}

	private boolean enabled(String button) {
		return get(slot, button + ".enabled");
	}

	private List<Wheel> wheels() {
		return get(slot, "slot.items");
	}

	/** Each wheel's strip becomes its digit (the reels' draw is random), dealt again by Wheel.Init. */
	private void strips(String digits) {
		for (int i = 0; i < 5; i++) {
			Wheel wheel = wheels().get(i);
			// The strip keeps its length; only its symbols change.
			int length = TestHost.<String>get(wheel, "symbols").length();
			set(wheel, "symbols", String.valueOf(digits.charAt(i)).repeat(length));
			wheel.Init();
		}
	}

	/** Runs frames until every wheel stands; the frame each wheel stopped at. */
	private int[] spin() {
		int[] stopped = new int[5];
		// The cap of 3000 frames (50 s) ends the loop if a wheel never stops, and that wheel's
		// entry then stays 0.
		for (int frame = 1, left = 5; left > 0 && frame < 3000; frame++) {
			game.Update(1 / 60f);
			for (int i = 0; i < 5; i++)
				if (stopped[i] == 0 && !wheels().get(i).rotate) {
					stopped[i] = frame;
					left--;
				}
		}
		return stopped;
	}

	@Test
	public void linesCycleOneToNineWithTheLinesBlinkingAndDraggingOffUndoesTheStep() {
		open();
		long[] cycle = new long[5];
		for (int i = 0; i < 5; i++) {
			press("lineButton");
			cycle[i] = info("linePlayInfo");
		}
		// From 1 line, the button steps through 3, 5, 7 and 9, then wraps to 1.
		assertArrayEquals(new long[] {3, 5, 7, 9, 1}, cycle);
		press("lineButton");
		assertEquals(3, shownLines(slot));
		// The lines blink: hidden at 0.35 s, shown again at 0.65 s, and gone after 2 s more.
		run(game, 0.35f);
		assertEquals(0, shownLines(slot));
		run(game, 0.3f);
		assertEquals(3, shownLines(slot));
		run(game, 2);
		assertEquals(0, shownLines(slot));
		Item button = get(slot, "lineButton");
		// Pressing shows the next mode, 5 lines, at once. Dragging off before the release undoes
		// the step and leaves 3 lines.
		game.ProcessDown(button.GetAbsoluteX() + 1, button.GetAbsoluteY() + 1);
		assertEquals(5, shownLines(slot));
		game.ProcessMove(button.GetAbsoluteX() + 1, button.GetAbsoluteY() + button.GetHeight() + 5);
		game.ProcessUp();
		assertEquals(0, shownLines(slot));
		assertEquals(3, slot.numbers.GetCurrentLine());
		assertEquals(3, info("linePlayInfo"));
	}

	@Test
	public void betRaisesTheBetTheTotalIsBetTimesLinesAndTheHelmetComesFromTen() {
		open();
		S_Monkey monkey = get(slot, "monkey");
		press("lineButton");
		// betInfo shows the per-line bet times the 3 lines: two presses give 3 × 3 = 9, and a
		// third gives 4 × 3 = 12, with the helmet on.
		press("betButton");
		press("betButton");
		assertEquals(9, info("betInfo"));
		assertFalse(monkey.GetHelmet());
		press("betButton");
		assertEquals(12, info("betInfo"));
		assertTrue(monkey.GetHelmet());
		assertTrue(calls.contains("play bet"));
		// Twenty-one more presses take the per-line bet from 4 to 25, so 25 × 3 = 75. The next
		// press wraps it to 1 × 3 = 3, with the helmet off.
		for (int i = 0; i < 21; i++) press("betButton");
		assertEquals(75, info("betInfo"));
		press("betButton");
		assertEquals(3, info("betInfo"));
		assertFalse(monkey.GetHelmet());
	}

	@Test
	public void startSpinsLeftToRightScoresThePlayedLinesShowsThemAndCollectsTheWin() {
		open();
		press("lineButton");
		press("betButton");
		// Three seconds let the blinking from the line press end before the spin.
		run(game, 3);
		strips("55555");
		calls.clear();
		press("startButton");
		// Start takes the total bet at once and saves it: 100 - 2 × 3 = 94.
		assertEquals(94, slot.GetCreditsValue());
		assertEquals(94L, (long)prefs.get("credits"));
		assertEquals(Arrays.asList("play rotate", "ShowAdMobBanner"), calls);
		assertFalse(enabled("startButton") || enabled("betButton") || enabled("lineButton") || enabled("doubleButton"));
		int[] stopped = spin();
		// Each wheel stops on a later frame than the one to its left.
		for (int i = 1; i < 5; i++) assertTrue(Arrays.toString(stopped), stopped[i - 1] < stopped[i]);
		assertEquals(5, Collections.frequency(calls, "play stop"));
		assertTrue(calls.contains("stop rotate") && calls.contains("HideAdMobBanner"));
		// three played lines of five 5s: 3 x 100 x bet 2
		assertEquals(600, info("winInfo"));
		for (int shown = 1; shown <= 3; shown++) {
			// The won lines appear one at a time: the first after 0.5 s, then one more each
			// second.
			run(game, shown == 1 ? 0.5f : 1);
			assertEquals(shown, shownLines(slot));
		}
		assertEquals(3, Collections.frequency(calls, "play show"));
		run(game, 1);
		assertTrue(enabled("startButton") && enabled("doubleButton"));
		assertFalse(enabled("betButton") || enabled("lineButton"));
		// A second press of start collects the win, counted over 3 s: 94 + 600 = 694.
		press("startButton");
		assertTrue(calls.contains("play money"));
		run(game, 3);
		assertEquals(694, slot.GetCreditsValue());
		assertEquals(694L, (long)prefs.get("credits"));
		assertEquals(0, info("winInfo"));
		assertTrue(calls.contains("stop money"));
		assertTrue(enabled("startButton") && enabled("betButton") && !enabled("doubleButton"));
	}

	@Test
	public void doubleTakesTheWinToTheRiskGame() {
		open();
		// With one line and a bet of 1, five 5s win 100, which is the value the risk game
		// receives.
		strips("55555");
		press("startButton");
		spin();
		run(game, 2);
		press("doubleButton");
		assertSame(get(game, "doubleGame"), get(game, "currentScene"));
		assertEquals(100, prize(game, "doubleGame.inputWinInfo"));
	}

	@Test
	public void tooFewCreditsSpinNothingAndOfferToBuy() {
		// With zero credits, start spins nothing and opens the yes/no dialog; yes opens the
		// products list.
		open("credits", 0);
		press("startButton");
		assertFalse(calls.contains("play rotate"));
		assertEquals(0, slot.GetCreditsValue());
		assertTrue(enabled("startButton"));
		answer(true);
		assertEquals("StartProductsList", calls.get(calls.size() - 1));
	}

	@Test
	public void threeWheelsShowingTheMonkeyMakeThemDanceThenStartTheBonusGame() {
		open();
		// Four presses reach 9 lines, and one bet press makes the bet 2 per line, so the total is
		// 18, the bonus game's input prize.
		for (int i = 0; i < 4; i++) press("lineButton");
		press("betButton");
		run(game, 3);
		// Wheels 1, 3 and 5 show 1 in every row; 1s pay nothing on a line, so the win stays 0.
		strips("15151");
		press("startButton");
		spin();
		assertTrue(calls.contains("play bonusgameintro"));
		assertEquals(0, info("winInfo"));
		for (Wheel wheel : wheels()) assertTrue(get(wheel, "dancingMonkeys"));
		// The monkeys dance on the slot for about 8.4 s, and 0.2 s more switches to the bonus game
		// and stops the dancing.
		run(game, 8.4f);
		assertSame(slot, get(game, "currentScene"));
		run(game, 0.2f);
		assertSame(get(game, "bonusGame"), get(game, "currentScene"));
		assertEquals(18, prize(game, "bonusGame.bonusGame.inputWinInfo"));
		assertTrue(TestHost.<Boolean>get(game, "bonusGame.bonusGame.monkey.withHelmet"));
		for (Wheel wheel : wheels()) assertFalse(get(wheel, "dancingMonkeys"));
	}
}
