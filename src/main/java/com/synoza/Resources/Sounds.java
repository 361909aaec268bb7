/*
 * Keys of sound effects, grouped into three arrays that CrazyMonkeyResources.Load passes to
 * LoadSounds.
 */
package com.synoza.Resources;

public class Sounds 
{
	public static final String LINE_1 = "line1";
	public static final String LINE_3 = "line3";
	public static final String LINE_5 = "line5";
	public static final String LINE_7 = "line7";
	public static final String LINE_9 = "line9";
	
    public static final String KEYPRESS = "keypress";
    public static final String MONEY = "money";
    
    public static final String SHOW = "show";
    
    public static final String ROTATE = "rotate";
    public static final String STOP = "stop";
    public static final String BET = "bet";
    
    public static final String OPEN_CARD = "open-card";
    public static final String OPEN_CARD_WIN = "open-card-win";
    public static final String BONUS_GAME_INTRO = "bonusgameintro";
    public static final String EAT_BANANA = "eatbanana";
    public static final String ROPE = "rope";
    
    public static final String BONUS_WIN = "bonus_win";
    public static final String BONUS_LOSS = "bonus_loss";

    /**
     * Load receives only the keys listed in these arrays, so a new constant must also be added to
     * one of them. ROPE shares its value with Sprites.ROPE, but sounds and sprites are requested
     * through separate calls.
     */
    public static final String[] doubleGame = {KEYPRESS, OPEN_CARD_WIN, OPEN_CARD};
    public static final String[] slotGame = {LINE_1, LINE_3, LINE_5, LINE_7, LINE_9, SHOW,ROTATE,STOP,BET,MONEY, BONUS_GAME_INTRO};
    public static final String[] bonusGames = {BONUS_WIN, BONUS_LOSS, EAT_BANANA, ROPE};
}
