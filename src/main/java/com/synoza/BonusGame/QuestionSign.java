/*
 * A clickable box that turns round, reveals a prize or a loss, and reports the outcome to its
 * SuperBonusGame. Reset stores the hidden amount and returns every part to the closed state. A
 * click opens the box only while neither box of the game is open. Each animation's end callback
 * starts the next step: the back turn, then the prize reveal with the amount shown, or the loss
 * reveal, and then Win or Loss on the game.
 */
package com.synoza.BonusGame;

import com.synoza.Items.Align;
import com.synoza.Items.Animation;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class QuestionSign extends ItemsContainer {
	SuperBonusGame superBonusGame;
	ClickableItem button;
	Animation back;
	Animation prize;
	Animation loss;
	public PrizeItem prizeValue;
	/**
	 * Chooses the outcome: above zero reveals the prize, while zero or less reveals the loss.
	 */
	private int savePrizeValue = 0;
	
	/**
	 * Read by SuperBonusGame.IsSignOpen to block the other box; it is set on click and cleared
	 * only by Reset.
	 */
	public boolean isOpen = false;
	
	public QuestionSign(ResourceManager resources, SuperBonusGame superBonusGame) {
		this.superBonusGame = superBonusGame;
		
		prizeValue = new PrizeItem(resources, "digit", Align.CENTER);

		button = new ClickableItem(resources.GetSprite("question-sign-back"),
				new ItemCallback() {
					
					@Override
					public void Event(long param) {
						OnButtonClick();
					}
				});
		back = new Animation(resources.GetAnimation(Animations.QUESTION_SIGN_BACK));
		prize = new Animation(resources.GetAnimation(Animations.QUESTION_SIGN_PRIZE));
		loss = new Animation(resources.GetAnimation(Animations.QUESTION_SIGN_LOSS));
		AddItem(button);
		AddItem(back);
		AddItem(prize);
		AddItem(loss);
		AddItem(prizeValue);
		prizeValue.y = 31;
		back.visible = false;
		prize.visible = false;
		loss.visible = false;
		prizeValue.visible = false;
	}
	
	public void Reset(int prizeValue) {
		this.savePrizeValue = prizeValue;
		// The shown digits start at zero, and the real amount waits in savePrizeValue until the
		// prize animation ends, so nothing shows it before the reveal.
		this.prizeValue.SetValue(0);
		// Centres the digits horizontally on the box using the width of the back animation.
		this.prizeValue.x = back.GetWidth()/2;
		this.prizeValue.visible = false;
		this.button.visible = true;
		this.back.visible = false;
		this.prize.visible = false;
		this.loss.visible = false;
	
		isOpen = false;
	}
	
	private void OnButtonClick() {
		// Checks both boxes of the game, so once either is open, clicks on either do nothing.
		if (!superBonusGame.IsSignOpen()) {
			isOpen = true;
			button.visible = false;
			back.visible = true;
			back.SetEndCallback(true, new ItemCallback() {
				
				@Override
				public void Event(long param) {
					AfterBackRotation();
				}
			});
			back.Play();
		}
	}
	
	private void AfterBackRotation() {
		// The back animation is stopped and hidden before the reveal starts, so the two never show
		// together.
		back.Stop();
		back.visible = false;
		
		if (savePrizeValue > 0) {
			prize.visible = true;
			prize.SetEndCallback(true, new ItemCallback() {
			
				@Override
				public void Event(long param) {
					if (savePrizeValue > 0) {
						// The amount appears only at the end of the prize animation, just before
						// the game is told of the win.
						prizeValue.SetValue(savePrizeValue);
						prizeValue.visible = true;
					}
					AfterPrizeRotation();
				}
			});
			prize.Play();
		} else {
			loss.visible = true;
			loss.SetEndCallback(true, new ItemCallback() {
				
				@Override
				public void Event(long param) {
					AfterLossRotation();
				}
			});
			loss.Play();
		}
		
	}
	
	private void AfterPrizeRotation() {
		superBonusGame.Win();
	}	

	private void AfterLossRotation() {
		superBonusGame.Loss();
	}	
}
