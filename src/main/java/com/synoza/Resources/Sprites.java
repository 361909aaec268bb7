/*
 * Names of sprites requested through ResourceManager.GetSprite, so each value must match a name in
 * what CrazyMonkeyResources.Load brings in. Several come in -port/-land pairs, and a scene picks
 * one per orientation, as MainMenuScene does with its background.
 */
package com.synoza.Resources;

public class Sprites 
{	
	/**
	 * Passed together with the resources to TextItem, which shows the credits text in
	 * MainMenuScene.
	 */
	public static final String FONT = "f";
	
	/**
	 * MainMenuScene stores these at index 0 and 1 and swaps between them in SetPortrait and
	 * SetLandscape.
	 */
	public static final String MAIN_MENU_BACKGROUND_PORT = "menu-back-port";
	public static final String MAIN_MENU_BACKGROUND_LAND = "menu-back-land";
	
	/**
	 * Used verbatim as lookup names by the three main menu buttons.
	 */
	public static final String PLAY_BUTTON = "play-button-en";
	public static final String CREDITS_BUTTON = "credits-button-en";
	public static final String OTHER_GAMES_BUTTON = "other-games-button-en";
	
	/**
	 * One name for two sprites: MainMenuScene asks for index 0 for the turn-on button and index 1
	 * for the turn-off button.
	 */
	public static final String SOUND_BUTTON = "sound-button";
	
	public static final String DIGIT = "digit";
	public static final String SYMBOL = "symbol";
	public static final String LINE_NUMBER = "line-number";
	
	public static final String SLOT_WIN_LABEL_PORT = "win-port";
	public static final String SLOT_WIN_LABEL_LAND = "win-land";
	public static final String CRAZY_MONKEY_LABEL = "crazy-monkey-label";
	
	public static final String FON_PORT = "fon-port";
	public static final String FON_LAND = "fon-land";
	
	/**
	 * The slot and bonus backgrounds each have a portrait key and a landscape key.
	 */
	public static final String SLOT_BACKGROUND_PORT = "slot-background-port";
	public static final String SLOT_BACKGROUND_LAND = "slot-background-land";
	public static final String BONUS_BACKGROUND_PORT = "bonus-background-port";
	public static final String BONUS_BACKGROUND_LAND = "bonus-background-land";
	
	public static final String HELP_BACKGROUND = "help-background";
	public static final String HELP_FRAME = "help-frame";
	public static final String CLOSE_BUTTON = "close-button";
	public static final String HELP_CHART = "help-chart";
	public static final String SYMBOL_MONKEY_DANCE = "symbol-monkey-dance";
	
	public static final String CURSOR = "cursor";
	
    public static final String CARD_BACK = "card-back";
    public static final String CARD = "card";

    public static final String HELP_BUTTON = "help-button";
    public static final String HELP_CLOSE_BUTTON = "help-close-button";

    public static final String CARDS_PANEL = "cards-panel";
    public static final String DEALER_LABEL = "dealer-label";
    public static final String PICK_LABEL = "pick-label";
    
    public static final String SELECT_BUTTON = "select-button";
    public static final String LEFT_ARROW_BUTTON = "left-arrow-button";
    public static final String RIGHT_ARROW_BUTTON = "right-arrow-button";
    
    public static final String NUT = "nut";
    public static final String BRICK = "brick";
    public static final String BANANA = "banana";
    public static final String ANVIL = "anvil";
    /**
     * Shares the value "rope" with Sounds.ROPE; sprites and sounds are looked up through different
     * calls, so the two do not clash.
     */
    public static final String ROPE = "rope";
    
    /**
     * There are thirteen MONKEY_ keys here; MONKEY_STARS is the only one without a MONKEY_HELMET_
     * counterpart below.
     */
    public static final String MONKEY_SLOT_BLINK = "monkey-slot-blink";
    public static final String MONKEY_BONUS_STAY = "monkey-bonus-stay";
    public static final String MONKEY_BANANA = "monkey-banana";
    public static final String MONKEY_FALL = "monkey-fall";
    public static final String MONKEY_ROPE = "monkey-rope";
    public static final String MONKEY_RISK_LOSS = "monkey-risk-loss";
    public static final String MONKEY_RISK_WIN = "monkey-risk-win";
    public static final String MONKEY_RISK_WAIT = "monkey-risk-wait";
    public static final String MONKEY_SLOT_WATCH = "monkey-slot-watch";
    public static final String MONKEY_SLOT_WAIT = "monkey-slot-wait";
    public static final String MONKEY_SLOT_BANANA = "monkey-slot-banana";
    public static final String MONKEY_SLOT_BONUS = "monkey-slot-bonus";
    public static final String MONKEY_STARS = "monkey-stars";
    
    /**
     * Each of these twelve keys inserts helmet- after monkey- in the matching MONKEY_ value, so
     * the two groups stay parallel name for name.
     */
    public static final String MONKEY_HELMET_ROPE = "monkey-helmet-rope";
    public static final String MONKEY_HELMET_RISK_LOSS = "monkey-helmet-risk-loss";
    public static final String MONKEY_HELMET_RISK_WIN = "monkey-helmet-risk-win";
    public static final String MONKEY_HELMET_RISK_WAIT = "monkey-helmet-risk-wait";
    public static final String MONKEY_HELMET_SLOT_WATCH = "monkey-helmet-slot-watch";
    public static final String MONKEY_HELMET_SLOT_WAIT = "monkey-helmet-slot-wait";
    public static final String MONKEY_HELMET_SLOT_BLINK = "monkey-helmet-slot-blink";
    public static final String MONKEY_HELMET_SLOT_BANANA = "monkey-helmet-slot-banana";
    public static final String MONKEY_HELMET_SLOT_BONUS = "monkey-helmet-slot-bonus";
    public static final String MONKEY_HELMET_BONUS_STAY = "monkey-helmet-bonus-stay";
    public static final String MONKEY_HELMET_BANANA = "monkey-helmet-banana";
    public static final String MONKEY_HELMET_FALL = "monkey-helmet-fall";
    
    /**
     * The two-prizes group has three keys, repeated below with the helmet- infix.
     */
    public static final String MONKEY_TWO_PRIZES = "monkey-two-prizes";
    public static final String MONKEY_TWO_PRIZES_LOSS = "monkey-two-prizes-loss";
    public static final String MONKEY_TWO_PRIZES_WIN = "monkey-two-prizes-win";
    
    public static final String MONKEY_HELMET_TWO_PRIZES = "monkey-helmet-two-prizes";
    public static final String MONKEY_HELMET_TWO_PRIZES_LOSS = "monkey-helmet-two-prizes-loss";
    public static final String MONKEY_HELMET_TWO_PRIZES_WIN = "monkey-helmet-two-prizes-win";
    
    public static final String QUESTION_SIGN_PRIZE = "question-sign-prize";
    public static final String QUESTION_SIGN_LOSS = "question-sign-loss";
    public static final String QUESTION_SIGN_BACK = "question-sign-back";
    
    public static final String FIND_A_PRIZE = "find-a-prize";
    
    public static final String CLOUD = "cloud";
    public static final String CLOUD_WIN = "cloud-win";
    public static final String CLOUD_LOSS = "cloud-loss";
    
    /**
     * Four buttons each have a normal key and one with a -disabled suffix; the constant names put
     * DISABLED before BUTTON, while the values put it last.
     */
    public static final String START_BUTTON = "start-button";
    public static final String START_DISABLED_BUTTON = "start-button-disabled";
    public static final String BET_BUTTON = "bet-button";
    public static final String BET_DISABLED_BUTTON = "bet-button-disabled";
    public static final String DOUBLE_BUTTON = "double-button";
    public static final String DOUBLE_DISABLED_BUTTON = "double-button-disabled";
    public static final String LINE_BUTTON = "line-button";
    public static final String LINE_DISABLED_BUTTON = "line-button-disabled";
    /**
     * The back button follows the -port/-land pattern, unlike the other buttons in this group.
     */
    public static final String BACK_BUTTON_PORT = "back-button-port";
    public static final String BACK_BUTTON_LAND = "back-button-land";
}
