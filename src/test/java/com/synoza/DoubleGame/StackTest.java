/*
 * Checks Stack's static deck. RandomizeCards shuffles it, and GetNextRandomCard then deals 52
 * distinct cards and returns -1 once the deck is empty. The second card dealt is the one
 * GetPlayerCard reports. Compare ranks cards without regard to suit.
 */
package com.synoza.DoubleGame;

import static org.junit.Assert.*;

import org.junit.Test;

/** The deck of the risk game: dealing and comparing. */
public class StackTest {
	@Test
	public void aShuffleDealsTheWholeDeckOnceWithTheDealerNeverATwoOrAnAce() {
		int[] outcomes = new int[3];
		for (int round = 0; round < 2000; round++) {
			Stack.RandomizeCards();
			boolean[] dealt = new boolean[52];
			int dealer = Stack.GetNextRandomCard();
			assertTrue(dealer % 13 != 0 && dealer % 13 != 12);
			dealt[dealer] = true;
			int pick = Stack.GetNextRandomCard();
			assertEquals(Stack.GetPlayerCard(), pick);
			// Compare returns -1, 0 or 1, and adding 1 turns that into an index from 0 to 2.
			outcomes[Stack.Compare(dealer, pick) + 1]++;
			dealt[pick] = true;
			for (int i = 2; i < 52; i++) {
				int card = Stack.GetNextRandomCard();
				assertFalse(dealt[card]);
				dealt[card] = true;
			}
			assertEquals(-1, Stack.GetNextRandomCard());
		}
		// The pick is higher 40%, equal 10%, lower 50% of the time.
		assertEquals(800, outcomes[0], 120);
		// Of 2000 rounds, 40% is 800, 10% is 200 and 50% is 1000; the deltas allow for random
		// spread.
		assertEquals(200, outcomes[1], 80);
		assertEquals(1000, outcomes[2], 120);
	}

	@Test
	public void cardsCompareByRankOnly() {
		assertEquals(0, Stack.Compare(Stack.CLUBS_5, Stack.HEARTS_5));
		assertEquals(-1, Stack.Compare(Stack.SPADES_2, Stack.CLUBS_3));
		// The king ranks below the ace, so aces are high.
		assertEquals(-1, Stack.Compare(Stack.DIAMONDS_K, Stack.CLUBS_A));
		assertEquals(1, Stack.Compare(Stack.CLUBS_J, Stack.SPADES_10));
	}
}
