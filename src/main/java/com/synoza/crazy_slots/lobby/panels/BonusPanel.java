/*
 * Shows a lobby bonus button with a "500" label and a hidden countdown timer. Clicking the button
 * asks the daily bonus service for the reward, but only while the label is visible.
 * StartBonusTimer hides the label and starts the timer. When the timer fires its callback,
 * ShowPanel restores the label and hides the timer, so the bonus can be claimed again.
 */
package com.synoza.crazy_slots.lobby.panels;

import com.badlogic.gdx.graphics.Color;
import com.synoza.crazy_slots.Cuc;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.ItemsContainer;
import com.synoza.items.types.ItemCallback;

public class BonusPanel extends ItemsContainer {
	
	private ClickableItem button;
	private CenteredText value;
	private BonusTimer bonusTimer;

	private final long BONUS_TIME = 60*60*24;
	
	public BonusPanel() {
		button = new ClickableItem( Cuc.Resources().GetLangSprite("bonus-panel"), 
				new ItemCallback() {
					@Override
					public void Event(long id) {
						GetBonus();
					}
				});
		value = new CenteredText( Cuc.Resources().GetFont("f-normal") );
			value.SetText("500");
			value.SetColor( new Color( 1,1,0.8f,1 ) );
		// When the timer reports its event, the panel goes back to the claimable state.
		bonusTimer = new BonusTimer( new ItemCallback() {
			@Override
			public void Event(long id) {
				ShowPanel();
			}
		} );
		
		AddItem(button);
		AddItem(value);
		AddItem(bonusTimer);
		
		bonusTimer.x = 33;
		bonusTimer.y = 7;
		bonusTimer.visible = false;
		value.x = 35;
		value.y = 3;
		value.SetScale(1.5f);
	}
	
	private void GetBonus() {
		// The label's visibility doubles as the claimable flag: StartBonusTimer hides it, so
		// clicks during a countdown are ignored.
		if ( value.visible ) {
			Cuc.DailyBonus().Get();
		}
	}

	/**
	 * Passes seconds straight to BonusTimer.Start.
	 */
	public void StartBonusTimer(long seconds) {
		bonusTimer.visible = true;
		bonusTimer.Start( seconds );
		this.value.visible = false;
	}
	
	public void ShowPanel() {
		bonusTimer.visible = false;
		button.visible = true;
		value.visible = true;
	}
}
