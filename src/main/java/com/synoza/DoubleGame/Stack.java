/*
 * Keeps one static 52-card deck and a draw position that every caller shares. Cards are ints 0..51
 * in four suit blocks of 13, so card % 13 is the rank that Compare and the checks here use.
 * RandomizeCards must come before any draw. It shuffles, puts a dealer card of rank 1 to 11 at
 * index 0, then puts a player card with a chosen relation to it at index 1. GetNextRandomCard then
 * deals from index 0 onward.
 */
package com.synoza.DoubleGame;

import java.util.Random;

public class Stack {
    public static final int CLUBS_2 = 0;
    public static final int CLUBS_3 = 1;
    public static final int CLUBS_4 = 2;
    public static final int CLUBS_5 = 3;
    public static final int CLUBS_6 = 4;
    public static final int CLUBS_7 = 5;
    public static final int CLUBS_8 = 6;
    public static final int CLUBS_9 = 7;
    public static final int CLUBS_10 = 8;
    public static final int CLUBS_J = 9;
    public static final int CLUBS_Q = 10;
    public static final int CLUBS_K = 11;
    public static final int CLUBS_A = 12;

    public static final int DIAMONDS_2 = 13;
    public static final int DIAMONDS_3 = 14;
    public static final int DIAMONDS_4 = 15;
    public static final int DIAMONDS_5 = 16;
    public static final int DIAMONDS_6 = 17;
    public static final int DIAMONDS_7 = 18;
    public static final int DIAMONDS_8 = 19;
    public static final int DIAMONDS_9 = 20;
    public static final int DIAMONDS_10 = 21;
    public static final int DIAMONDS_J = 22;
    public static final int DIAMONDS_Q = 23;
    public static final int DIAMONDS_K = 24;
    public static final int DIAMONDS_A = 25;

    public static final int HEARTS_2 = 26;
    public static final int HEARTS_3 = 27;
    public static final int HEARTS_4 = 28;
    public static final int HEARTS_5 = 29;
    public static final int HEARTS_6 = 30;
    public static final int HEARTS_7 = 31;
    public static final int HEARTS_8 = 32;
    public static final int HEARTS_9 = 33;
    public static final int HEARTS_10 = 34;
    public static final int HEARTS_J = 35;
    public static final int HEARTS_Q = 36;
    public static final int HEARTS_K = 37;
    public static final int HEARTS_A = 38;

    public static final int SPADES_2 = 39;
    public static final int SPADES_3 = 40;
    public static final int SPADES_4 = 41;
    public static final int SPADES_5 = 42;
    public static final int SPADES_6 = 43;
    public static final int SPADES_7 = 44;
    public static final int SPADES_8 = 45;
    public static final int SPADES_9 = 46;
    public static final int SPADES_10 = 47;
    public static final int SPADES_J = 48;
    public static final int SPADES_Q = 49;
    public static final int SPADES_K = 50;
    public static final int SPADES_A = 51;

    private static final int CARDS_NUM = 52;
    private static final int CARDS_OFFSET = 13;

    /**
     * Shuffled deck order; currentRandomCard is the index of the next card GetNextRandomCard hands
     * out.
     */
    private static int[] cards = new int[CARDS_NUM];
    private static int currentRandomCard = 0;

    public static void RandomizeCards() {
        currentRandomCard = 0;

        for(int i = 0; i < CARDS_NUM; i++) cards[i] = i;

        Random rand = new Random();
        // Fisher-Yates shuffle: each position, going from the end down, swaps with a random index
        // at or below it.
        for (int i = CARDS_NUM - 1; i >= 1; i--) {
            int j = rand.nextInt(i + 1);
            int tmp = cards[j];
            cards[j] = cards[i];
            cards[i] = tmp;
        }
        // Order matters here: the player card is chosen against the dealer card, so the dealer
        // card has to be fixed first.
        ProcessFirstCard();

        FindPickCard();
    }

    // The dealer card is never a two or an ace
    private static void ProcessFirstCard() {
        Random rand = new Random();

        // Loops until cards[0] is neither rank 12 nor rank 0. For example, 25 gives (25 + 1) % 13
        // = 0 and 13 gives 13 % 13 = 0, so both are swapped out.
        while (((cards[0] + 1) % CARDS_OFFSET == 0) ||
               cards[0] % CARDS_OFFSET == 0) {
            // nextInt(51) yields 0..50, so index 0 may swap with itself and repeat the loop, and
            // the last index is never picked.
            int index = rand.nextInt(cards.length - 1);
            int tmp = cards[0];
            cards[0] = cards[index];
            cards[index] = tmp;
        }
    }

    /**
     * One draw in [0, 1) picks the outcome. Up to 0.1 gives an equal rank, above 0.1 up to 0.5 a
     * higher player rank, and anything else a lower one. In the scene that is about 10% tie, 40%
     * win and 50% loss.
     */
    private static void FindPickCard() {
        Random rand = new Random();
        double picked = rand.nextDouble();

        if (picked <= 0.1) SetPlayerCard(0);
        else if (picked <= 0.5) SetPlayerCard(-1);
        else SetPlayerCard(1);
    }

    /**
     * Moves the first card from index 1 upward whose comparison with the dealer equals relation
     * into index 1; if index 1 already matches, it stays. A dealer of rank 1..11 always leaves a
     * lower, a higher and an equal rank in the deck, so a match is found.
     */
    private static void SetPlayerCard(int relation) {
        for (int i = 1; i < cards.length; i++) {
            if (Compare(cards[0], cards[i]) == relation) {
                int tmp = cards[1];
                cards[1] = cards[i];
                cards[i] = tmp;

                break;
            }
        }
    }

    /**
     * Reads index 1 without moving the draw position.
     */
    public static int GetPlayerCard() {
        return cards[1];
    }

    /**
     * Returns -1 once all 52 cards have been drawn.
     */
    public static int GetNextRandomCard() {
        int card = -1;

        if (currentRandomCard < cards.length) {
            card = cards[currentRandomCard];
            currentRandomCard++;
        }

        return card;
    }

    /**
     * Compares rank only and ignores suits: Compare(1, 40) is 0 because both have rank 1. A
     * negative result means a ranks below b.
     */
    public static int Compare(int a, int b) {
        int rankA = a % CARDS_OFFSET;
        int rankB = b % CARDS_OFFSET;

        if (rankA < rankB) return -1;
        else if (rankA > rankB) return 1;

        return 0;
    }
}
