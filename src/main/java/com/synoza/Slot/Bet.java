package com.synoza.Slot;

/**
 * Bet per line: 1 to 25, NextBet wraps back to 1.
 */
public class Bet {
	private static final int MAX_BET = 25;
	private int currentBet = 1;

	public int GetCurrentBet() {
		return currentBet;
	}

	public void NextBet() {
		currentBet = currentBet >= MAX_BET ? 1 : currentBet + 1;
	}
}
