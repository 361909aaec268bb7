/*
 * Builds a slot machine control panel: lines and bet plus/minus buttons, a start button, a
 * blinking double button and text fields for lines, bet, total bet and win. Each button click is
 * forwarded to the SlotPanelCallback given to SetCallback, and the panel never changes its own
 * values in response. The game pushes values back through SetLines, SetBet, SetTotalBet, SetWin
 * and AddWin. The buttons sit in one row, each placed from the previous one's position and width.
 * The double button is swapped with a disabled image instead of being disabled.
 */
package com.synoza.crazy_slots.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.RH;
import com.synoza.items.BlinkingItem;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.DisabledClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.StaticItem;
import com.synoza.items.types.ItemCallback;

public class SlotPanel extends ItemsContainer {

	/**
	 * Stays null until SetCallback is called, and every handler checks for null, so clicks before
	 * that are dropped.
	 */
	private SlotPanelCallback callback;

	private DisabledClickableItem linesMinusButton;
	private DisabledClickableItem linesPlusButton;
	private DisabledClickableItem betMinusButton;
	private DisabledClickableItem betPlusButton;
	private DisabledClickableItem startButton;
	private BlinkingItem doubleButton;
	private StaticItem doubleButtonDisabled;
	private CenteredText betValue;
	private CenteredText linesValue;
	private CenteredText totalBetValue;
	private CenteredText winValue;

	/**
	 * Running win shown in winValue: SetWin replaces it and AddWin adds to it.
	 */
	private int currentWin = 0;

	/**
	 * Has one method per control. The panel only forwards clicks, so any limits on lines or bet
	 * belong to the implementer.
	 */
	public interface SlotPanelCallback {
		public void LinesMinus();
		public void LinesPlus();
		public void BetMinus();
		public void BetPlus();
		public void Start();
		public void Double();
	}

	public SlotPanel() {
		StaticItem mainPanel = RH.NewStatic("remake-side-panel-slot");
		StaticItem bottomPanel = RH.NewStatic("remake-slot-bottom-panel");

		linesMinusButton = new DisabledClickableItem(  
				Cuc.Resources().GetSprite("lobby", "remake-button-minus"),
				RH.NewStatic("remake-button-minus-disabled"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						if ( callback != null )	callback.LinesMinus();
					}
				});

		linesPlusButton = new DisabledClickableItem(  
				Cuc.Resources().GetSprite("lobby", "remake-button-plus"),
				RH.NewStatic("remake-button-plus-disabled"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						if ( callback != null )	callback.LinesPlus();
					}
				});

		betMinusButton = new DisabledClickableItem(  
				Cuc.Resources().GetSprite("lobby", "remake-button-minus"),
				RH.NewStatic("remake-button-minus-disabled"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						if ( callback != null )	callback.BetMinus();
					}
				});

		betPlusButton = new DisabledClickableItem(  
				Cuc.Resources().GetSprite("lobby", "remake-button-plus"),
				RH.NewStatic("remake-button-plus-disabled"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						if ( callback != null )	callback.BetPlus();
					}
				});

		startButton = new DisabledClickableItem(  
				Cuc.Resources().GetSprite("lobby", "remake-button-start"),
				RH.NewStatic("remake-button-start-disabled"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						if ( callback != null )	callback.Start();
					}
				});

		// One handler is shared by both blink frames, so Double fires whichever frame is showing
		// when the player clicks.
		ItemCallback dblEvent = new ItemCallback() {
			
			@Override
			public void Event(long id) {
				if ( callback != null ) callback.Double();
			}
		};

		// Alternates between a normal and a highlighted clickable frame, and it starts blinking
		// right away.
		doubleButton = new BlinkingItem(   
				new ClickableItem( 
						RH.NewStatic("remake-button-double"), dblEvent 
						),
				
				new ClickableItem( 
						RH.NewStatic("remake-button-double-blink"), dblEvent 
						)
				);
		doubleButton.StartBlink();
		// Sits at the same spot as doubleButton, and EnableDoubleButton shows exactly one of the
		// two.
		doubleButtonDisabled = RH.NewStatic("remake-button-double-disabled"); 

		betValue = new CenteredText( Cuc.Resources().GetFont("f-normal") );
		betValue.SetColor(Color.WHITE);
		betValue.SetScale(1.2f);

		linesValue = new CenteredText( Cuc.Resources().GetFont("f-normal") );
		linesValue.SetColor(Color.WHITE);
		linesValue.SetScale(1.2f);

		totalBetValue = new CenteredText( Cuc.Resources().GetFont("f-normal") );
		totalBetValue.SetColor(Color.WHITE);
		totalBetValue.SetScale(1.2f);

		winValue = new CenteredText( Cuc.Resources().GetFont("f-normal") );
		winValue.SetScale(1.2f);

		AddItem(mainPanel);
		AddItem(bottomPanel);

		AddItem(linesMinusButton);
		AddItem(linesPlusButton);
		AddItem(betMinusButton);
		AddItem(betPlusButton);
		AddItem(startButton);
		AddItem(doubleButton);
		AddItem(doubleButtonDisabled);
		AddItem(betValue);
		AddItem(linesValue);
		AddItem(winValue);
		AddItem(totalBetValue);

		// Each button is placed at the previous button's x plus its width. For example, if
		// linesMinusButton is at x 0 and each button is 60 wide, the others land at 60, 120 and
		// 180, and start lands at 241.5 after its extra 1.5 gap.
		linesPlusButton.x = linesMinusButton.x + linesMinusButton.GetWidth();
		betMinusButton.x = linesPlusButton.x +  linesPlusButton.GetWidth();
		betPlusButton.x= betMinusButton.x +  betMinusButton.GetWidth();
		startButton.x = betPlusButton.x + betPlusButton.GetWidth() + 1.5f;
		// Both double images go 1 unit right of start and 1 unit past its top edge, so they follow
		// start if it moves.
		doubleButtonDisabled.x = doubleButton.x = startButton.x + 1;
		doubleButtonDisabled.y = doubleButton.y = startButton.y + startButton.GetHeight() +1;

		// Text positions are fixed coordinates and do not follow the button chain.
		linesValue.x = 101;
		linesValue.y = 40;
		betValue.x = 221;
		betValue.y = 40;
		totalBetValue.x = 340;
		totalBetValue.y = 123;
		winValue.x = 320;
		winValue.y = 104;

		// Runs after the double images are placed and added, so the panel starts with only the
		// disabled image visible.
		EnableDoubleButton(false);

		// Set after the layout, and no other item's position is derived from mainPanel.
		mainPanel.x = 240;
	}

	public void SetCallback( SlotPanelCallback callback ) {
		this.callback = callback;
	}

	public void SetLines( int lines ) {
		linesValue.SetText( "" + lines );
	}

	public void SetBet( int bet ) {
		betValue.SetText( "" + bet );
	}

	public void SetTotalBet( int bet ) {
		totalBetValue.SetText( "" + bet );
	}

	public int GetCurrentWin() { return currentWin; }
	/**
	 * A zero or negative win clears the text instead of showing the number.
	 */
	public void SetWin( int value ) {
		currentWin = value;
		if ( currentWin > 0 ) winValue.SetText( "" + currentWin );
		else winValue.SetText( "" );
	}

	/**
	 * Always shows the number, so AddWin(0) after SetWin(0) shows "0" where SetWin alone shows
	 * nothing.
	 */
	public void AddWin( int value ) {
		currentWin += value;
		winValue.SetText( "" + currentWin );
	}

	/**
	 * Leaves the double button alone, since EnableDoubleButton controls it on its own.
	 */
	public void EnableButtons(boolean enable) {
		if ( enable ) {
			betMinusButton.Enable();
			betPlusButton.Enable();
			linesMinusButton.Enable();
			linesPlusButton.Enable();
			startButton.Enable();
		} else {
			betMinusButton.Disable();
			betPlusButton.Disable();
			linesMinusButton.Disable();
			linesPlusButton.Disable();
			startButton.Disable();
		}
	}

	public void EnableDoubleButton( boolean enable ) {
		if ( enable ) {
			doubleButton.visible = true;
			doubleButtonDisabled.visible = false;
		} else {
			doubleButton.visible = false;
			doubleButtonDisabled.visible = true;
		}
	}
}
