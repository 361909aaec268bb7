/*
 * Each test gets a fresh game placed in the bonus game by open. It then drives the game only
 * through taps and simulated seconds, reads private fields with TestHost.get, and checks played
 * sounds in the calls log. Final credit checks equal 100 plus the bonus win.
 */
package com.synoza.BonusGame;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.TestHost;
import com.synoza.Items.Item;
import com.synoza.Items.StaticItem;

/**
 * Jobs 7 and 8: the rope bonus game, entered with a total bet of 5 and the helmet on as the slot
 * enters it, and the super bonus game. The prizes of the pulls are drawn at random by the game; the
 * tests set them.
 */
public class BonusGameTest {
	private Game game;
	private BonusGameScene scene;
	private BonusGame bonus;

	@Before
	public void open() {
		game = newGame();
		game.GoToBonusGame(5, true);
		scene = get(game, "bonusGame");
		bonus = get(scene, "bonusGame");
	}

	private void press(Item button) {
		tap(game, button);
	}

	/** SELECT, then the pull, the fall and the prize play out. */
	private void pull() {
		press(bonus.selectButton);
		// Four seconds of game time let the pull, any fall and the prize finish.
		run(game, 4);
	}

	@Test
	public void arrowsMoveOverTheRopesStillHangingAndWrap() {
		bonus.prizes = new int[] {2, 3, 4, 5, 6};
		press(bonus.rightArrow);
		assertEquals(1, bonus.cursorPos);
		press(bonus.leftArrow);
		press(bonus.leftArrow);
		assertEquals(4, bonus.cursorPos);
		assertEquals(bonus.ropes[4].x - 4, bonus.cursor.x, 0.01);
		press(bonus.rightArrow);
		// Cursor trace: 0, right to 1, left to 0, left wraps to 4, right wraps to 0, so rope 0 is
		// pulled with prize 2. Afterwards left from 0 wraps to 4, and right from 4 skips the
		// pulled rope 0 to land on 1.
		pull();
		assertFalse(bonus.ropes[0].IsRopeVisible());
		assertTrue(bonus.ropes[0].prize.visible);
		assertEquals(2, bonus.ropes[0].prize.GetValue());
		assertTrue(bonus.cursor.visible);
		press(bonus.leftArrow);
		assertEquals(4, bonus.cursorPos);
		press(bonus.rightArrow);
		assertEquals(1, bonus.cursorPos);
	}

	@Test
	public void aFallTakesTheHelmetThenEndsTheGameAndTheWinTimesTheBetGoesToTheSlot() {
		// Rope 0 pays 3. Rope 1's 0 drops an object that takes the helmet, and rope 2's 0, now
		// without the helmet, ends the game. 3 times the bet of 5 gives 15, and credits end at
		// 115.
		bonus.prizes = new int[] {3, 0, 0, 1, 1};
		pull();
		assertTrue(calls.contains("play eatbanana"));
		press(bonus.selectButton);
		run(game, 0.6f);
		String falling = region(TestHost.<StaticItem>get(bonus.fallingItems[1], "item").GetSprite());
		assertTrue(falling, Arrays.asList("brick", "anvil", "nut").contains(falling));
		run(game, 2.4f);
		assertFalse(bonus.monkey.WithHelmet());
		assertTrue(bonus.cursor.visible);
		pull();
		assertTrue(calls.contains("play bonus_loss"));
		assertEquals(15, bonus.prizeWinInfo.GetValue());
		assertSame(scene, get(game, "currentScene"));
		run(game, 3);
		assertSame(game.slotGame, get(game, "currentScene"));
		run(game, 3);
		assertEquals(115, game.slotGame.GetCreditsValue());
	}

	@Test
	public void withEveryRopePulledAndTheMonkeyStandingTheSuperGameFollows() {
		// Prizes 1 to 5 sum to 15; times the bet of 5 that is 75, carried into the super game with
		// the bet as its input.
		bonus.prizes = new int[] {1, 2, 3, 4, 5};
		bonus.superGamePrize = 50; // the level drawn with these prizes
		for (int i = 0; i < 5; i++) pull();
		assertEquals(75, bonus.prizeWinInfo.GetValue());
		run(game, 3);
		SuperBonusGame superGame = get(scene, "superBonusGame");
		assertTrue(superGame.visible);
		assertFalse(bonus.visible);
		assertEquals(5, superGame.inputWinInfo.GetValue());
		assertEquals(75, superGame.prizeWinInfo.GetValue());
		assertEquals(50, (int)get(superGame.leftSign, "savePrizeValue"));
		// the "find a prize" hint stands inside the portrait screen
		assertTrue(superGame.findAPrizeLabel.visible);
		assertTrue(superGame.findAPrizeLabel.y + superGame.findAPrizeLabel.GetHeight() <= CrazyMonkey.BASE_SCREEN.w);
	}

	@Test
	public void onlyOneSignOpensAndItsPrizeTimesTheBetGoesWithTheWholeWinToTheCredits() {
		// Bet 5, win so far 75, sign prize 50: the opened sign adds 50 times 5, so the win becomes
		// 325 and credits 425. The second press changes nothing because a sign is already open.
		scene.GoToSuperBonusGame(5, 75, 50, false);
		SuperBonusGame superGame = get(scene, "superBonusGame");
		press(superGame.leftSign.button);
		press(superGame.rightSign.button);
		assertTrue(superGame.leftSign.isOpen);
		assertFalse(superGame.rightSign.isOpen);
		run(game, 0.5f);
		assertTrue(calls.contains("play bonus_win"));
		run(game, 2);
		assertEquals(325, superGame.prizeWinInfo.GetValue());
		assertSame(game.slotGame, get(game, "currentScene"));
		run(game, 3);
		assertEquals(425, game.slotGame.GetCreditsValue());
	}

	@Test
	public void aZeroSignIsALossAndPlayReturnsWithTheWinSoFar() {
		// A sign prize of 0 adds nothing, but the 75 already won still reaches the credits, giving
		// 175.
		scene.GoToSuperBonusGame(5, 75, 0, false);
		SuperBonusGame superGame = get(scene, "superBonusGame");
		press(superGame.rightSign.button);
		run(game, 0.5f);
		assertTrue(calls.contains("play bonus_loss"));
		run(game, 1.6f);
		assertSame(game.slotGame, get(game, "currentScene"));
		run(game, 3);
		assertEquals(175, game.slotGame.GetCreditsValue());
	}
}
