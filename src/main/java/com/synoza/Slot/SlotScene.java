/*
 * Drives the slot machine screen: the reels, the line, bet, double, start, help and close buttons,
 * the digit displays for bet, lines, win and credits, the monkey figure, the withdraw animation
 * and a pause timer. A start click takes the total bet from the credits, saves them, locks the
 * buttons and spins the Slot. When the reels stop, the Slot calls CheckStart, the line patterns
 * call Wins for each paying line, and then CheckFinish runs. The win flag, set in Wins and cleared
 * in CheckStart and FinishWithdraw, decides whether the next start click spins again or moves the
 * win into the credits. A monkey bonus instead waits out a pause and then opens the bonus game.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.DisabledClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;

public class SlotScene extends Scene {
	
	// ------------- Constants -----------------------------------------------
	
	public static final String CREDITS_PARAM = "credits";
	/**
	 * Starting balance, set at the end of Init; SaveCredits stores the balance under
	 * CREDITS_PARAM.
	 */
	public static final long CREDITS_DEFAULT_VALUE = 100;
	
	// ----------------- Local -----------------------------------------------
	
	private Sprite backgroundSprites[] = new Sprite[2];
	/**
	 * Index 0 is the portrait sprite and index 1 the landscape one, as in backgroundSprites.
	 */
	private Sprite winSprites[] = new Sprite[2];
	
	private StaticItem background;
	private StaticItem winLabel;
	private TextItem text;
	
	private PrizeItem betInfo;
	private PrizeItem linePlayInfo;
	private PrizeItem winInfo;
	private PrizeItem creditsInfo;
	
	private Slot slot;
	
	private DisabledClickableItem lineButton;
	private DisabledClickableItem betButton;
	private DisabledClickableItem doubleButton;
	private DisabledClickableItem startButton;
	private ClickableItem helpButton;
	private ClickableItem closeButton;
	
	private WithdrawItem withdrawItem;
	private Bet bet = new Bet();
	/**
	 * Per-line bet times selected lines; UpdateBetInfo recomputes it, and both DeductCredits and
	 * the bonus game read it.
	 */
	private int totalBet = 0;
	public Numbers numbers;
	private S_Monkey monkey;
	private PauseItem pause = new PauseItem();
	
	Game game;

	/**
	 * Set when any line pays during the current check; while true, the start button takes the win
	 * instead of spinning.
	 */
	private boolean win = false;
	
	// -----------------------------------------------------------------------
		
	public SlotScene(ResourceManager resourceManager, Game _game) {
		super(resourceManager);
		
		game = _game;
		
		betInfo = new PrizeItem(resources, "digit", Align.CENTER);
		linePlayInfo = new PrizeItem(resources, "digit", Align.CENTER);
		winInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		creditsInfo = new PrizeItem(resources, "digit", Align.RIGHT);
		text = new TextItem(resources, "f");
		Init();
	}
	
	public void SetCreditsValue(long value) {
		creditsInfo.SetValue(value);
	}
	
	public long GetCreditsValue() {
		return creditsInfo.GetValue();
	}
	
	public void SetPrizeWin(long value) {
		winInfo.SetValue(value);
	}

	public void AddPrizeWin(long value) {
		winInfo.SetValue(winInfo.GetValue() + value);
	}

	/**
	 * Adds the per-line bet times the line's prize, e.g. bet 2 and prize 5 adds 10, and marks the
	 * line to be shown.
	 */
	public void Wins(int line, int prize) {
		win = true;
		winInfo.Add(bet.GetCurrentBet() * prize);
		numbers.AddLineForShow(line);
	}
	
	private void Init() {
		backgroundSprites[0] = resources.GetSprite("slot-background-port");
		backgroundSprites[1] = resources.GetSprite("slot-background-land");
		
		winSprites[0] = resources.GetSprite("win-port");
		winSprites[1] = resources.GetSprite("win-land");
		
		// background
		background = new StaticItem(null);
		
		winLabel = new StaticItem(null);
		
		// slot object
		slot = new Slot(resources, this);
		
		// line button
		StaticItem dlButton = new StaticItem(resources.GetSprite("line-button-disabled"));
		// Changing the line count changes totalBet, so bet and line displays are refreshed after
		// the numbers start blinking.
		lineButton = new DisabledClickableItem(resources.GetSprite("line-button"), dlButton, new ItemCallback() {
			@Override
			public void Event(long p) {
				numbers.StartBlink();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		// bet button
		StaticItem dbButton = new StaticItem(resources.GetSprite("bet-button-disabled"));
		betButton = new DisabledClickableItem(resources.GetSprite("bet-button"), dbButton, new ItemCallback() {
			
			@Override
			public void Event(long p) {
				resources.PlaySound("bet");
				// The bet changes here, so totalBet and the helmet state are recomputed through
				// UpdateBetInfo.
				bet.NextBet();
				UpdateBetInfo();
				UpdateLinePlayInfo();
			}
		});
		
		// double button
		StaticItem ddButton = new StaticItem(resources.GetSprite("double-button-disabled"));
		doubleButton = new DisabledClickableItem(resources.GetSprite("double-button"), ddButton, new ItemCallback() {
			
			@Override
			public void Event(long p) {
				OnDoubleButtonClick();
			}
		});
		
		// start button
		StaticItem dsButton = new StaticItem(resources.GetSprite("start-button-disabled"));
		startButton = new DisabledClickableItem(resources.GetSprite("start-button"), dsButton, new ItemCallback() {
			
			@Override
			public void Event(long p) {
				OnStartButtonClick();
			}
		});
		
		// help button
		helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
			
			@Override
			public void Event(long p) {
				CrazyMonkey.root.GoToHelp(0);			
			}
		});
	
		// close buttons
		closeButton = new ClickableItem(resources.GetSprite("close-button"), new ItemCallback() {
			
			@Override
			public void Event(long p) {
				game.GoToMainMenu();
			}
		});
		
		// line lighting items
		numbers = new Numbers(resources,  this);
				
		// Withdraw item
		withdrawItem = new WithdrawItem(new ItemCallback() {		
			@Override
			public void Event(long p) {
				FinishWithdraw();
			}
		}, creditsInfo, winInfo);

		// The monkey's helmet state is also passed to the double and bonus games.
		monkey = new S_Monkey(resources);
		
		// ----------------------------
		items.add(slot);
		items.add(background);
		items.add(numbers);
		items.add(lineButton);
		items.add(betButton);
		items.add(doubleButton);
		items.add(startButton);
		items.add(helpButton);
		items.add(closeButton);
		items.add(betInfo);
		items.add(linePlayInfo);
		items.add(winLabel);
		items.add(winInfo);
		items.add(creditsInfo);
		items.add(monkey);
		items.add(text);
		
		text.SetScale(0.75f);
		text.SetFontHeight(60);
		text.y = 350;
		
		items.add(withdrawItem);
		items.add(pause);
		
		// Fresh scene: every button except double is usable, the bet displays are filled, and the
		// win display starts hidden at zero.
		SetAllButtonsToReady();
		UpdateBetInfo();
		UpdateLinePlayInfo();
		
		SetWinInfoVisibility(false);
		winInfo.SetValue(0);
		
		// --------------- listeners -------------------------
		lineButton.SetListeners(new ItemCallback() {
			@Override
			public void Event(long p) {
				numbers.ToggleLines();
			}
		}, new ItemCallback() {
			@Override
			public void Event(long p) {
				numbers.UndoToggle();
			}
		});
		
		// ---------------------------------------------------
		
		SetCreditsValue(CREDITS_DEFAULT_VALUE);
	}
	
	private void SetWinInfoVisibility(boolean v) {
		winInfo.visible = v;
		winLabel.visible = v;
	}
	
	/**
	 * Passes the current win so the double game can stake it.
	 */
	private void OnDoubleButtonClick() {
		game.GoToDoubleGame(winInfo.GetValue(), monkey.GetHelmet());
	}
	
	private void SetAllButtonsToReady() {
		startButton.Enable();
		betButton.Enable();
		lineButton.Enable();
		doubleButton.Disable();
		closeButton.Enable();
		helpButton.Enable();
	}
	
	private void DisableAllButtons() {
		startButton.Disable();
		betButton.Disable();
		lineButton.Disable();
		doubleButton.Disable();
		closeButton.Disable();
		helpButton.Disable();
	}
	
	/**
	 * Only acts after a win: start and double become usable, while bet and line stay locked until
	 * the win is taken.
	 */
	public void SetDoubleButton() {
		if(win) {
			startButton.Enable();
			betButton.Disable();
			lineButton.Disable();
			doubleButton.Enable();
			helpButton.Enable();
		}
	}
	
	private void ShowNotEnoughCreditsDialog() {
		
	}
	
	private void SaveCredits() {
		CrazyMonkey.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());		
	}
	
	/**
	 * Runs when the withdraw animation finishes. It stores the new balance, re-enables the buttons
	 * and resets the win display.
	 */
	private void FinishWithdraw() {
		SaveCredits();
		resources.StopSound("money");
		SetAllButtonsToReady();
		win = false;
		winInfo.SetValue(0);
		UpdateCreditsInfo();
		SetWinInfoVisibility(false);
		linePlayInfo.visible = true;
	}
	
	public void StartWithdraw() {
		DisableAllButtons();
		withdrawItem.StartWithdraw();
		// The money sound plays only when there is something to move, e.g. not for a win of 0.
		if(winInfo.GetValue() > 0) {
			resources.PlaySound("money");
		}
	}
	
	/**
	 * Refuses a bet larger than the balance; an equal bet is allowed, e.g. 10 credits with
	 * totalBet 10 leaves 0.
	 */
	private boolean DeductCredits() {
		if(creditsInfo.GetValue() - totalBet < 0) {
			return false;
		}
		
		creditsInfo.SetValue(creditsInfo.GetValue() - totalBet);
		
		return true;
	}
	
	/**
	 * Hidden lines from the last spin are cleared first, whether this click takes a win or starts
	 * a spin.
	 */
	private void OnStartButtonClick() {
		numbers.HideLines();
		
		// After a win, start acts as the take-win button and does not spin.
		if(win) {
			StartWithdraw();
			return;
		}
		
		if(!DeductCredits()) {
			CrazyMonkey.dialogs.ShowYesNoDialog("Don\u2019t have enough credits to make a bet? " +
					"Would you like to fund your account?", new ItemCallback() 
					{						
						@Override
						public void Event(long p) {
							// Buy More
							CrazyMonkey.market.StartProductsList();
						}
					}, null);
			return;
		}
		
		monkey.Watch();

		// The balance is saved after the bet is taken, so the stored value already excludes the
		// bet.
		SaveCredits();
		// Buttons stay locked until CheckFinish or a finished withdraw re-enables them.
		DisableAllButtons();
		slot.StartRotation();
		
		CrazyMonkey.dialogs.ShowAdMobBanner();
		
		UpdateCreditsInfo();
	}
	
	public void CheckStart() {
		win = false;
		numbers.ResetLinesForShow();
	}
	
	/**
	 * Runs after all line wins have been reported through Wins.
	 */
	public void CheckFinish() {
		CrazyMonkey.dialogs.HideAdMobBanner();
		
		if(win) {
			SetWinInfoVisibility(true);
			linePlayInfo.visible = false;
		}
		
		// A monkey bonus takes priority over showing prize lines: the wheels dance for 8500 ms and
		// then AfterMonkeyDancing opens the bonus game.
		if(slot.CheckMonkeys()) {
			resources.PlaySound("bonusgameintro");
			monkey.Bonus();
			slot.StartMonkeys();
			pause.Pause(8500, new ItemCallback() {
				
				@Override
				public void Event(long param) {
					AfterMonkeyDancing();
				}
			});
		}
		else {
			numbers.ShowPrizeLines();
			
			monkey.Blink();
			
			// On a win the buttons are left as they are here; SetDoubleButton enables start and
			// double when win is set.
			if(!win) {
				SetAllButtonsToReady();
			}
		}		
	}
	
	/**
	 * Adds the bonus to credits and stores both the balance and the current time in whole seconds
	 * under "bonus_time".
	 */
	public void AddBonus(int bonus) {
		creditsInfo.SetValue(creditsInfo.GetValue() + bonus);
		CrazyMonkey.preferences.SetLongParam(CREDITS_PARAM, creditsInfo.GetValue());
		CrazyMonkey.preferences.SetLongParam("bonus_time", System.currentTimeMillis() / 1000);
	}
	
	private void AfterMonkeyDancing() {
		monkey.Blink();
		slot.StopMonkeys();		
		// The bonus game is given the total bet of the spin that triggered it.
		game.GoToBonusGame(totalBet, monkey.GetHelmet());
	}
	
	private void UpdateCreditsInfo() {
		
	}
	
	private void UpdateBetInfo() {
		// For example a per-line bet of 2 on 5 lines gives 10, which turns the helmet on; 3 on 3
		// lines gives 9 and turns it off.
		totalBet = bet.GetCurrentBet() * numbers.GetCurrentLine();
		betInfo.SetValue(totalBet);
		
		if(totalBet >= 10) {
			monkey.SetHelmet(true);
		}
		else {
			monkey.SetHelmet(false);
		}
	}
	
	private void UpdateLinePlayInfo() {
		linePlayInfo.SetValue(numbers.GetCurrentLine());
	}
	
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		background.SetSprite(backgroundSprites[0]);
		winLabel.SetSprite(winSprites[0]);
		winLabel.x = 63;
		winLabel.y = 334;
		
		// The win digits start right where the win label ends.
		winInfo.x = winLabel.x + winLabel.GetWidth();
		winInfo.y = winLabel.y;
		
		background.y = 6;
		
		creditsInfo.x = winInfo.x;
		// Credits sit 30 units below the point 349 minus their own height, e.g. height 20 gives y
		// 299.
		creditsInfo.y = 349 - creditsInfo.GetHeight() - 30;
		
		betInfo.x = 206;
		betInfo.y = 87;
		linePlayInfo.x = 94;
		linePlayInfo.y = betInfo.y;
		
		helpButton.x = 4;
		helpButton.y = 313;
		
		// Right-aligned with a 4-unit margin from the background's right edge.
		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 4;
		closeButton.y = helpButton.y;
		
		slot.x = 17;
		slot.y = 155;

		monkey.x = 41;
		monkey.y = 120;
		
		lineButton.x = 11;
		lineButton.y = 21;
		
		// Bet, double and start follow the line button left to right with 3-unit gaps.
		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;
		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;
		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;
	}

	@Override
	public void SetLandscape() {
		super.SetLandscape();
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;
		
		winLabel.SetSprite(winSprites[1]);
		winLabel.x = 6;
		winLabel.y = 24;
		
		slot.x = 77;
		slot.y = 95;
		
		lineButton.x = 130;
		lineButton.y = 9;
		betButton.x = lineButton.x + lineButton.GetWidth() + 3;
		betButton.y = lineButton.y;
		doubleButton.x = betButton.x + betButton.GetWidth() + 3;
		doubleButton.y = betButton.y;
		startButton.x = doubleButton.x + doubleButton.GetWidth() + 3;
		startButton.y = doubleButton.y;
		
		helpButton.x = 2;
		helpButton.y = 196;
		// Right-aligned with a 2-unit margin, mirroring the help button's 2-unit left margin.
		closeButton.x = background.GetWidth() - closeButton.GetWidth() - 2;
		closeButton.y = helpButton.y;
		
		betInfo.x = 96;
		betInfo.y = 10;
		
		linePlayInfo.x = betInfo.x;
		linePlayInfo.y = 25;

		creditsInfo.x = 115;
		creditsInfo.y = 40;
		
		monkey.x = 90;
		monkey.y = 60;
		
		winInfo.x = creditsInfo.x;
		winInfo.y = linePlayInfo.y;
	}

}
