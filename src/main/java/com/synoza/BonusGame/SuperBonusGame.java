/*
 * Runs the super bonus round: two question boxes, a monkey and two win counters, laid out for
 * portrait or landscape. SetWin prepares a round: it sets the helmet, puts the monkey into its
 * waiting clip, resets both boxes with the same prize amount and fills the counters. The box the
 * player opens then calls Win or Loss. A win starts the withdraw animation, and a loss waits 1500
 * before leaving. Either way, bonusGameScene.GoToSlotScene receives the value held by prizeWinInfo
 * at that moment.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Align;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;
import com.synoza.Items.WithdrawItem;

public class SuperBonusGame extends Scene {
	BonusGameScene bonusGameScene;
	/**
	 * Index 0 holds the portrait background and index 1 the landscape one, as used by SetPortrait
	 * and SetLandscape.
	 */
	Sprite[] backgroundSprites = new Sprite[2];
	/**
	 * Added to the scene's items like the visuals; Loss uses it to delay the return to the slot
	 * scene.
	 */
	PauseItem pauseItem = new PauseItem();
	
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	TextItem hintLabel;
	
	StaticItem background;
	StaticItem crazyMonkeyLabel;
	StaticItem findAPrizeLabel;
	QuestionSign leftSign;
	QuestionSign rightSign;
	
	WithdrawItem withdrawItem;
	
	SBG_Monkey monkey;

	public SuperBonusGame(ResourceManager resources, final BonusGameScene bonusGameScene) {
		super(resources);
		this.bonusGameScene = bonusGameScene;

		BitmapFont font = resources.GetFont("arial-black");
		font.setUseIntegerPositions(true);
		
		inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
		hintLabel = new TextItem( resources, "f");
		
		backgroundSprites[0] = resources.GetSprite("bonus-background-port");
		backgroundSprites[1] = resources.GetSprite("bonus-background-land");
		background = new StaticItem(null);
		crazyMonkeyLabel = new StaticItem(resources.GetSprite("crazy-monkey-label"));
		findAPrizeLabel = new StaticItem(resources.GetSprite("find-a-prize"));

		leftSign = new QuestionSign(resources,this);
		rightSign = new QuestionSign(resources,this);
		
		// The withdraw item is given the total counter and the prize counters of both boxes; when
		// it finishes, FinishWithdraw leaves with whatever total prizeWinInfo then shows.
		withdrawItem = new WithdrawItem(new ItemCallback() {
			@Override
			public void Event(long param) {
				FinishWithdraw();
			}
		}, prizeWinInfo, leftSign.prizeValue, rightSign.prizeValue);
		
		monkey = new SBG_Monkey( resources);

		items.add(background);
		items.add(findAPrizeLabel);
		items.add(inputWinInfo);
		items.add(prizeWinInfo);

		items.add(leftSign);
		items.add(rightSign);
		items.add(monkey);
		items.add(crazyMonkeyLabel);
		items.add(hintLabel);
		items.add(withdrawItem);
		items.add(pauseItem);
		
		hintLabel.SetAlign(Align.CENTER);
		hintLabel.SetScale(0.58f);
		hintLabel.SetColor(Color.BLACK);
		hintLabel.SetValue("Click one of the boxes\n     on the screen.");
	}
	
	private void FinishWithdraw() {
		bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());
	}
	
	public boolean IsSignOpen() {
		// Becomes true as soon as either box is clicked, and stays true until SetWin resets both
		// boxes.
		return leftSign.isOpen || rightSign.isOpen;
	}

	/**
	 * set visual elements.
	 * 
	 * @param inputWin	- win amount
	 * @param totalWin  - total win amount
	 * @param superGamePrize - super bonus game prize  amount
	 * @param isHelmet - whether the monkey wears a helmet
	 */
	public void SetWin(long inputWin, long totalWin, int superGamePrize, boolean isHelmet) {
		monkey.SetHelmet(isHelmet);
		monkey.Wait();
		// Both boxes get the same amount, so either choice gives the same outcome: a prize if
		// superGamePrize is above zero, a loss otherwise.
		leftSign.Reset(superGamePrize);
		rightSign.Reset(superGamePrize);
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(totalWin);
		
		withdrawItem.SetMult(inputWin);
	}
	
	/**
	 * set total win amount.
	 * @param prizeWin - total win amount
	 */
	public void SetPrizeWin(int prizeWin) {
		prizeWinInfo.SetValue(prizeWin);
	}

	/**
	 * Win handler.
	 */
	public void Win() {
		monkey.Win();
		withdrawItem.StartWithdraw();
		// The win sound plays while the withdraw animation runs; leaving the scene waits for that
		// animation's callback.
		resources.PlaySound("bonus_win");
	}

	/**
	 * Loss handler.
	 */
	public void Loss() {
		monkey.Loss();
		resources.PlaySound("bonus_loss");
		
		// The monkey's loss clip and the sound play during the 1500 pause before the scene returns
		// the current total.
		pauseItem.Pause(1500, new ItemCallback() {
			
			@Override
			public void Event(long param) {
				bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());
			}
		});
	}
	
	/**
	 * Set portrait orientation.
	 */
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		// The background is set first because the centred labels below use its width.
		background.SetSprite(backgroundSprites[0]);
		background.y = 6;
		// Centres the label on the background; for example, a width of 320 and a label of 200 give
		// x = (320 - 200) / 2 = 60.
		crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
		crazyMonkeyLabel.y = 281;
		
		inputWinInfo.x = 60;
		inputWinInfo.y = 72;
		prizeWinInfo.x = 180;
		// Both counters sit on one row, which takes its height from the input counter.
		prizeWinInfo.y = inputWinInfo.y;
		
		leftSign.x = 19;
		leftSign.y = 163;
		rightSign.x = 169;
		// The right box copies the left box's y, so the two stay level.
		rightSign.y = leftSign.y;
		
		findAPrizeLabel.x = (background.GetWidth() - findAPrizeLabel.GetWidth()) / 2;
		findAPrizeLabel.y = 236;	
		
		monkey.x = 86;
		monkey.y = 152;
		
		hintLabel.x = 140;
		hintLabel.y = 40;
	}

	/**
	 * Set landscape orientation.
	 */
	@Override
	public synchronized void SetLandscape() {
		super.SetLandscape();
		
		background.SetSprite(backgroundSprites[1]);
		// Only the portrait layout shifts the background down, by 6.
		background.y = 0;
		crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
		crazyMonkeyLabel.y = 221;
		
		inputWinInfo.x = 37;
		inputWinInfo.y = 10;
		prizeWinInfo.x = 322;
		prizeWinInfo.y = inputWinInfo.y;
		
		leftSign.x = 75;
		leftSign.y = 105;
		rightSign.x = 225;
		rightSign.y = leftSign.y;
		
		monkey.x = 142;
		monkey.y = 94;
		
		findAPrizeLabel.x = (background.GetWidth() - findAPrizeLabel.GetWidth()) / 2;
		// The same centring as the portrait layout, at the landscape height.
		findAPrizeLabel.y = 176;
		
		hintLabel.x = 197;
		hintLabel.y = 30;
	}
}
