/*
 * Runs the rope-pulling bonus round. ResetGame draws five prizes, and the player moves a cursor
 * over the visible ropes and presses select to make the monkey pull one. When the pull ends,
 * AfterMonkeyPulling reveals the next prize in draw order, not by rope: a banana falls for a prize
 * above zero and an anvil for zero. An anvil on a monkey with a helmet only takes the helmet off
 * and play goes on, while a hit without one ends the game through the withdraw. FinishWithdraw
 * then waits three seconds and gives the values to the owning scene.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.CrazyMonkey;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PauseItem;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.WithdrawItem;

import java.util.Random;

public class BonusGame extends Scene
{
	StaticItem background;
	private boolean gameOver;
	BonusGameScene bonusGameScene;
	
	StaticItem crazyMonkeyLabel;
	ClickableItem leftArrow;
	ClickableItem rightArrow;
	ClickableItem selectButton;
	ClickableItem helpButton;
	StaticItem cursor;
	
	PrizeItem inputWinInfo;
	PrizeItem prizeWinInfo;
	
	WithdrawItem withdrawItem;
	
	BG_Monkey monkey;
	
	final int ROPES_NUM = 5;
	Rope[] ropes = new Rope[ROPES_NUM];
	FallingItem[] fallingItems = new FallingItem[ROPES_NUM];
	
	int[] prizes = new int[ROPES_NUM];
	/**
	 * Counts pulls made so far and picks the prize to reveal, so the first pull always gets
	 * prizes[0], whichever rope was chosen.
	 */
	int nextPrize = 0;

	PauseItem pause = new PauseItem();
	
	int cursorPos = 0;
	
	/**
	 * Stays 0 unless the magic number is high enough; it is then 50 or 100 and is passed on to the
	 * super game.
	 */
	int superGamePrize  = 0;

	public BonusGame(ResourceManager res, BonusGameScene scene)
	{
		super(res);
		bonusGameScene = scene;
		
		inputWinInfo = new PrizeItem(res, "digit", Align.CENTER);
		prizeWinInfo = new PrizeItem(res, "digit", Align.CENTER);
		
		backgroundSprites[0] = res.GetSprite("bonus-background-port");
		backgroundSprites[1] = res.GetSprite("bonus-background-land");
		
		background = new StaticItem(res.GetSprite(null));
		crazyMonkeyLabel = new StaticItem(res.GetSprite("crazy-monkey-label"));
			
		leftArrow = new ClickableItem(res.GetSprite("left-arrow-button"), new ItemCallback()	{
			@Override
			public void Event(long arg) {
				OnLeftArrow();
			} } );
		
		rightArrow = new ClickableItem(res.GetSprite("right-arrow-button"), new ItemCallback()	{
			@Override
			public void Event(long arg) {
				OnRightArrow();
			} } );
		
		selectButton = new ClickableItem(res.GetSprite("select-button"), new ItemCallback()
		{
			@Override
			public void Event(long arg) {
				SelectRope();
			}
		});
		
		
		helpButton = new ClickableItem(res.GetSprite("help-button"), new ItemCallback()
		{
			@Override
			public void Event(long arg)
			{
				CrazyMonkey.root.GoToHelp(15);
			}
		});
		
		
		cursor = new StaticItem(res.GetSprite("cursor"));

		monkey = new BG_Monkey(res);
		
		withdrawItem = new WithdrawItem(new ItemCallback()
		{
			@Override
			public void Event(long l)
			{
				FinishWithdraw();
			}
		}
		, prizeWinInfo);
					
		items.add(background);
		
		items.add(helpButton);
		items.add(leftArrow);
		items.add(rightArrow);
		items.add(selectButton);
		
		items.add(inputWinInfo);
		items.add(prizeWinInfo);
			
		// Must run after withdrawItem exists, because it hands the rope prize displays to it, and
		// before ResetGame and UpdateCursor, which read every rope.
		InitRopes();
		items.add(monkey);
		
		items.add(cursor);
		
		items.add(crazyMonkeyLabel);
		items.add(withdrawItem);
		items.add(pause);

		UpdateCursor();
		
		monkey.SetAfterPullingListener(new ItemCallback()
		{
			@Override
			public void Event(long arg)
			{
				AfterMonkeyPulling((int)arg);
			}
		});
		
		monkey.SetAfterAnvilListener(new ItemCallback()
		{
			@Override
			public void Event(long arg)
			{
				AfterAnvil((int)arg);				
			}
		});

		ResetGame();
	}
	

	/**
	 * Draws new prizes and moves the cursor back to the first rope; each rope is reset so that it
	 * is visible again.
	 */
	public void ResetGame()
	{
		for (int i = 0; i < ROPES_NUM; ++i)
		{
			ropes[i].Reset();		
		}
		InitPrizes();
		gameOver = false;
		nextPrize = 0;
		cursor.visible = true;
		cursorPos = 0;
		UpdateCursor();
	}
	
	private void OnLeftArrow()
	{
		resources.PlaySound("keypress");
		PrevRope();
	}
	
	private void OnRightArrow()
	{
		resources.PlaySound("keypress");
		NextRope(false);
	}
	
	private void FinishWithdraw()
	{
		if (gameOver)
		{
			// Both branches reset the game as they leave, so it is fresh next time. After a loss
			// play returns to the slots; otherwise the super game gets its level and the helmet
			// state before the reset draws the next game's level.
			pause.Pause(3000, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					ResetGame();
					bonusGameScene.GoToSlotScene(prizeWinInfo.GetValue());
				}
			});
		}
		else
		{
			pause.Pause(3000, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					bonusGameScene.GoToSuperBonusGame(inputWinInfo.GetValue(), prizeWinInfo.GetValue(), superGamePrize, monkey.WithHelmet());
					ResetGame();
				}
			});
		}
		
	}
	
	/**
	 * Draws new prizes only; ropes, cursor and nextPrize are left as they are.
	 */
	public void StartBonusGame()
	{
		InitPrizes();
	}
	
	/**
	 * Splits a random total over five pulls; a prize of 0 drops an anvil. Example, magicNumber 20 in a
	 * normal game: n=4+rand(12), say 10; then 2+rand(6), say 5; then 1+rand(3), say 3. The fourth
	 * pull takes the remaining 2 and the fifth gets 0, giving [10,5,3,2,0].
	 */
	private void InitPrizes()
	{
		Random rand = new Random();
		
		int magicNumber = GetMagicNumber();
		
		int total = 0;
		
		int multBonus = 1;
		superGamePrize = 0;
		
		// Example: a magic number of 130 gives total 30 and superGamePrize 100; 60 gives total 10
		// and superGamePrize 50. In both cases multBonus becomes 0, so only the fifth pull is
		// forced to take the remainder.
		if (magicNumber >= 120)
		{
			total = magicNumber - 100;
			multBonus = 0 ;
			superGamePrize = 100;
		}
		else if (magicNumber >= 57)
		{
			total = magicNumber - 50;
			multBonus = 0;
			superGamePrize = 50;
		}
		else
			total = magicNumber;

		int n = 0;
		for (int i = 0; i < ROPES_NUM; ++i)
		{
			// Pays out the remainder when it is no larger than the number of ropes left, or on the
			// last pull that takes a share: i=3 in a normal game, so the fifth gets nothing, and
			// i=4 in a super game.
			if (total <= ROPES_NUM - i || i >= ROPES_NUM - 1 - multBonus)
			{
				// Example, super game with total 10: the draws could give 3, 1, 2 and 2, and the
				// fifth pull gets the remaining 2. In a normal game a spent total gives 0, so
				// anvils follow; in a super game a total of exactly 0 gives 1, so no anvil
				// appears.
				prizes[i] = (total == 0 && superGamePrize > 0) ?  1 : (total > 0 ? total : 0);
				total = 0;
			}
			else
			{
				// This branch runs only when total is larger than the ropes left, so n is at least
				// 1 and nextInt always gets a positive bound.
				n = total/(ROPES_NUM - i);
				
				if (superGamePrize > 0)
				{
					n = n + rand.nextInt(n);
				}
				else
				{
					n = n + rand.nextInt(n*3);
				}
				
				// Whatever the cap cuts off stays in total for later pulls; the pull that takes
				// the remainder is not capped.
				if (n > 25)	
					n = 25;
				prizes[i] = n;
				total -= n;
			}
		}
	}
	
	/**
	 * A value of 1 means the helmet took the anvil: the monkey loses it and play goes on. Any
	 * other value ends the game and starts the withdraw.
	 */
	public void AfterAnvil(int helmetHit)
	{
		if (helmetHit == 1)
		{
			monkey.SetHelmet(false);
			monkey.Stay();
			FinishRopePrizeAnimation();
		}
		else
		{
			withdrawItem.StartWithdraw();		
			gameOver = true;
			resources.PlaySound("bonus_loss");
		}
	}
	
	/**
	 * Shows the cursor again while any rope can still be chosen; otherwise it starts the payout.
	 */
	public void FinishRopePrizeAnimation()
	{
		if (ThereIsVisibleRope())
			cursor.visible = true;
		else
			withdrawItem.StartWithdraw();
	}
		
	private void SelectRope()
	{
		// The hidden cursor works as an input lock from a pick until the prize animation ends, so
		// presses in between are ignored.
		if (cursor.visible)
		{
			resources.PlaySound("rope");
			ropes[cursorPos].Stop();
			monkey.x = ropes[cursorPos].x - 62;
			monkey.Pull(cursorPos);
			// Must run before the cursor is hidden, because NextRope returns early without a
			// visible cursor; it moves the cursor to the next visible rope for the next pick.
			NextRope(true);
			cursor.visible = false;
		}
	}
	
	private void AfterMonkeyPulling(int idx)
	{
		// Guards against more pulls than prizes drawn.
		if (nextPrize < prizes.length)
		{
			int n = prizes[nextPrize];
			ropes[idx].ShowPrize(n);
			ropes[idx].Play();
			
			if (n > 0)
			{
				fallingItems[idx].FallBanana(79, isPortrait);
				monkey.StayAfterPull(true);
			}
			else
			{
				fallingItems[idx].FallAnvil(101, isPortrait);
				monkey.StayAfterPull(false);
			}
			++nextPrize;
		}
	}
	
	public void SetInputWin(int inputWin, boolean withHelmet)
	{
		monkey.SetHelmet(withHelmet);
		monkey.SetMonkeyX();
		monkey.Stay();
		
		inputWinInfo.SetValue(inputWin);
		prizeWinInfo.SetValue(0);
		
		// The withdraw gets the input win as its multiplier.
		withdrawItem.SetMult(inputWin);
	}
	
	public void SetPrizeWin(int prize)
	{
		prizeWinInfo.SetValue(prize);
	}

	private void UpdateCursor()
	{
		// Guards against a cursor position outside the ropes.
		if (cursorPos < ROPES_NUM && cursorPos >= 0)
		{
			Item rope = ropes[cursorPos];
			cursor.x = rope.x - 4;
			cursor.y = rope.y - cursor.GetHeight() - 4;
		}
	}

	
	public int GetPrizeWin()
	{
		return 0;
	}

	private void PrevRope()
	{
		// Checking for a visible rope first keeps the do-while from looping forever. Example: at 0
		// with only ropes 0 and 4 visible, the cursor wraps to -1, becomes 4 and stops there.
		if (!cursor.visible || !ThereIsVisibleRope())
		{
			return;
		}

		do
		{
			--cursorPos;
			
			if (cursorPos < 0)
				cursorPos = ROPES_NUM - 1;
		}
		while (!ropes[cursorPos].IsRopeVisible());
		
		UpdateCursor();
	}

	private boolean ThereIsVisibleRope()
	{
		for (int i = 0; i < ropes.length; ++i)
		{
			if (ropes[i].IsRopeVisible())
			{
				return true;
			}
		}
		return false;
	}
	
	private void NextRope(boolean forced)
	{
		// Same guard as PrevRope; the loop wraps past the last rope back to 0.
		if (!cursor.visible || !ThereIsVisibleRope())
		{
			return;
		}

		do
		{
			++cursorPos;
			
			if (cursorPos >= ROPES_NUM)
				cursorPos = 0;
		}
		while (!ropes[cursorPos].IsRopeVisible());
		
		UpdateCursor();
	}
	
	private void InitRopes()
	{
		PrizeItem[] ropePrizes = new PrizeItem[ROPES_NUM];
		
		for (int i = 0; i < ROPES_NUM; ++i)
		{
			ropes[i] = new Rope(resources, this);
			ropePrizes[i] = ropes[i].prize;
			fallingItems[i] = new FallingItem(resources);
			
			items.add(ropes[i]);
			items.add(fallingItems[i]);
		}
		
		withdrawItem.SetItems(ropePrizes);
	}
	
	private void AlignRopes(int xStart, float yStart, float step)
	{
		// Ropes are spaced step apart along x, and each falling item sits 13 left of its rope and
		// just below the rope's height.
		float x = xStart;
		float y = yStart;
	
		for (int i = 0; i < ropes.length; ++i)
		{
		  Rope rope = ropes[i];
		  rope.x = x;
		  rope.y = y;
		  FallingItem fallingItem = fallingItems[i];
		  fallingItem.x = x - 13;
		  fallingItem.y = rope.GetHeight() + y - 10;
			x += step;
		}
	}

	/**
	 * A draw above 0.001 happens 99.9% of the time and gives 0 to 70; otherwise the result is 70
	 * to 149. A super prize of 50 can come from either branch (57 to 70 in the common one), but
	 * 100 needs the rare branch.
	 */
	private int GetMagicNumber()
	{
		Random rand = new Random();
		
		double prob = 0.001;
		
		if (rand.nextDouble() > prob)
			return (int)(rand.nextDouble()*71); // 0 to 70
		else
			return 70 + (int)(rand.nextDouble()*80); // 70 to 149
	}

	private Sprite[] backgroundSprites = new Sprite[2];
		
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();
		
		background.SetSprite(backgroundSprites[0]);
		background.y = 6;

    // Centres the label horizontally on the background sprite chosen just above.
    crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
    crazyMonkeyLabel.y = 281;

		leftArrow.x = 19;
		leftArrow.y = 13;
		
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;

		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 4;
		helpButton.y = 313;


    inputWinInfo.x = 60;
    inputWinInfo.y = 72;

    prizeWinInfo.x = 180;
    prizeWinInfo.y = inputWinInfo.y;

		// Stores the monkey's base x, which SetMonkeyX() restores later.
		monkey.SetMonkeyX(0);
		monkey.y = 122;
		
		AlignRopes(60, 165, 32);

		// Runs after AlignRopes so the cursor follows the ropes' new positions.
		UpdateCursor();
	}

	@Override
	public synchronized void SetLandscape()
	{
		super.SetLandscape();
		
		background.SetSprite(backgroundSprites[1]);
		background.y = 0;

		
    crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2;
    crazyMonkeyLabel.y = 221;

		leftArrow.x = 79;
		leftArrow.y = 7;
		
		selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
		selectButton.y = leftArrow.y;

		rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
		rightArrow.y = selectButton.y;
		
		helpButton.x = 2;
		helpButton.y = 199;

    inputWinInfo.x = 37;
    inputWinInfo.y = 10;

    prizeWinInfo.x = 322;
    prizeWinInfo.y = inputWinInfo.y;

		// The landscape base x that SetMonkeyX() restores later.
		monkey.SetMonkeyX(60);
		monkey.y = 60;
		
		AlignRopes(120, 105, 32);

		UpdateCursor();
	}
}
