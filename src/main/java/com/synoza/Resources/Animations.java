/*
 * Static table of AnimationRes values, built once when the class loads. The frames arrays are
 * public and stored as passed, so a write to one is seen by every user of that entry. Every list
 * starts at region 1, so none reads a key's unindexed region.
 */
package com.synoza.Resources;

/**
 * Animations looked up with ResourceManager.GetAnimation. Each takes its frames from the Sprites
 * key of the same name, regions 1 to 4 (the stars 1 to 3).
 */
public class Animations
{
	/**
	 * Each entry passes the Sprites constant of its own name, and its frames play 1, 2, 3, 4 in
	 * that order.
	 */
	public static final AnimationRes SYMBOL_MONKEY_DANCE = new AnimationRes(Sprites.SYMBOL_MONKEY_DANCE, 1, 2, 3, 4);
	public static final AnimationRes ROPE = new AnimationRes(Sprites.ROPE, 1, 2, 3, 4);
	/**
	 * The MONKEY_SLOT group and the MONKEY_HELMET_SLOT group below list the same five states,
	 * WAIT, WATCH, BANANA, BONUS and BLINK, in the same order.
	 */
	public static final AnimationRes MONKEY_SLOT_WAIT = new AnimationRes(Sprites.MONKEY_SLOT_WAIT, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_SLOT_WATCH = new AnimationRes(Sprites.MONKEY_SLOT_WATCH, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_SLOT_BANANA = new AnimationRes(Sprites.MONKEY_SLOT_BANANA, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_SLOT_BONUS = new AnimationRes(Sprites.MONKEY_SLOT_BONUS, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_SLOT_BLINK = new AnimationRes(Sprites.MONKEY_SLOT_BLINK, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_SLOT_WAIT = new AnimationRes(Sprites.MONKEY_HELMET_SLOT_WAIT, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_SLOT_WATCH = new AnimationRes(Sprites.MONKEY_HELMET_SLOT_WATCH, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_SLOT_BANANA = new AnimationRes(Sprites.MONKEY_HELMET_SLOT_BANANA, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_SLOT_BONUS = new AnimationRes(Sprites.MONKEY_HELMET_SLOT_BONUS, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_SLOT_BLINK = new AnimationRes(Sprites.MONKEY_HELMET_SLOT_BLINK, 1, 2, 3, 4);
	/**
	 * The RISK states come as plain and HELMET pairs again: WAIT, WIN and LOSS, four frames each.
	 */
	public static final AnimationRes MONKEY_RISK_WAIT = new AnimationRes(Sprites.MONKEY_RISK_WAIT, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_RISK_WIN = new AnimationRes(Sprites.MONKEY_RISK_WIN, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_RISK_LOSS = new AnimationRes(Sprites.MONKEY_RISK_LOSS, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_RISK_WAIT = new AnimationRes(Sprites.MONKEY_HELMET_RISK_WAIT, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_RISK_WIN = new AnimationRes(Sprites.MONKEY_HELMET_RISK_WIN, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_RISK_LOSS = new AnimationRes(Sprites.MONKEY_HELMET_RISK_LOSS, 1, 2, 3, 4);
	/**
	 * Plain group STAY, ROPE, BANANA and FALL; their HELMET twins follow MONKEY_STARS.
	 */
	public static final AnimationRes MONKEY_BONUS_STAY = new AnimationRes(Sprites.MONKEY_BONUS_STAY, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_ROPE = new AnimationRes(Sprites.MONKEY_ROPE, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_BANANA = new AnimationRes(Sprites.MONKEY_BANANA, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_FALL = new AnimationRes(Sprites.MONKEY_FALL, 1, 2, 3, 4);
	/**
	 * The only entry with three frames; every other list here has four.
	 */
	public static final AnimationRes MONKEY_STARS = new AnimationRes(Sprites.MONKEY_STARS, 1, 2, 3);
	public static final AnimationRes MONKEY_HELMET_BONUS_STAY = new AnimationRes(Sprites.MONKEY_HELMET_BONUS_STAY, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_ROPE = new AnimationRes(Sprites.MONKEY_HELMET_ROPE, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_BANANA = new AnimationRes(Sprites.MONKEY_HELMET_BANANA, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_FALL = new AnimationRes(Sprites.MONKEY_HELMET_FALL, 1, 2, 3, 4);
	/**
	 * TWO_PRIZES plain, WIN and LOSS, then the same three with HELMET.
	 */
	public static final AnimationRes MONKEY_TWO_PRIZES = new AnimationRes(Sprites.MONKEY_TWO_PRIZES, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_TWO_PRIZES_WIN = new AnimationRes(Sprites.MONKEY_TWO_PRIZES_WIN, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_TWO_PRIZES_LOSS = new AnimationRes(Sprites.MONKEY_TWO_PRIZES_LOSS, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_TWO_PRIZES = new AnimationRes(Sprites.MONKEY_HELMET_TWO_PRIZES, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_TWO_PRIZES_WIN = new AnimationRes(Sprites.MONKEY_HELMET_TWO_PRIZES_WIN, 1, 2, 3, 4);
	public static final AnimationRes MONKEY_HELMET_TWO_PRIZES_LOSS = new AnimationRes(Sprites.MONKEY_HELMET_TWO_PRIZES_LOSS, 1, 2, 3, 4);
	/**
	 * The QUESTION_SIGN entries have no HELMET twin; BACK, PRIZE and LOSS use four frames each.
	 */
	public static final AnimationRes QUESTION_SIGN_BACK = new AnimationRes(Sprites.QUESTION_SIGN_BACK, 1, 2, 3, 4);
	public static final AnimationRes QUESTION_SIGN_PRIZE = new AnimationRes(Sprites.QUESTION_SIGN_PRIZE, 1, 2, 3, 4);
	public static final AnimationRes QUESTION_SIGN_LOSS = new AnimationRes(Sprites.QUESTION_SIGN_LOSS, 1, 2, 3, 4);
}
