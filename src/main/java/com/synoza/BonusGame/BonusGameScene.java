/*
 * Holds the bonus round and the super round as two child scenes and switches between them by
 * toggling visibility. The bonus round is the one shown at the start, and the final prize goes on
 * to Game when play returns to the slots.
 */
package com.synoza.BonusGame;

import com.synoza.Game;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;

public class BonusGameScene extends Scene
{

	private Game game;
	private BonusGame bonusGame;
	private SuperBonusGame superBonusGame;

	public BonusGameScene(ResourceManager res, Game g)
	{
		super(res);
		game = g;

		Init();
		SetPortrait();
	}

	
	public void GoToSlotScene(long prizeWin)
	{
		game.GoToSlotGameAndAddPrize(prizeWin);
	}

	public void GoToBonusGame(int inputWin, boolean withHelmet)
	{
		bonusGame.SetInputWin(inputWin, withHelmet);
		bonusGame.visible = true;
		superBonusGame.visible = false;
	}

	/**
	 * The super round gets its values before it is made visible.
	 */
	public void GoToSuperBonusGame(long inputWin, long win, int prize, boolean withHelmet)
	{
		superBonusGame.SetWin(inputWin, win, prize, withHelmet);
		bonusGame.visible = false;
		superBonusGame.visible = true;
	}


	private void Init()
	{
		bonusGame = new BonusGame(resources, this);
		superBonusGame = new SuperBonusGame(resources, this);

		items.add(bonusGame);
		items.add(superBonusGame);

		// Starts in the bonus round with an input win of zero and no helmet.
		GoToBonusGame(0, false);
	}

}
