/*
 * A Scene that holds one instance of each screen and routes updates, drawing, orientation changes
 * and input to whichever is current, with a help overlay on top. The navigation methods switch
 * currentScene and carry values across: credits move between the main menu and the slot game,
 * prize wins go into the slot or double game, and a win with a helmet flag goes into the bonus
 * game. While help is visible, updates stop and input goes only to help, but the current scene is
 * still drawn beneath it.
 */
package com.synoza;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.BonusGame.BonusGameScene;
import com.synoza.DoubleGame.DoubleGameScene;
import com.synoza.Help.Help;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.MainMenu.MainMenuScene;
import com.synoza.Slot.SlotScene;

public class Game extends Scene {
	private Scene currentScene = null;
	private Help  help = null;
	public MainMenuScene mainMenu;
	public SlotScene slotGame;
	private DoubleGameScene doubleGame;
	private BonusGameScene bonusGame;
	
	public Game(ResourceManager resources) {
		super(resources);
		
		// Each scene is given a reference back to this Game.
		mainMenu  = new MainMenuScene(resources, this);
		slotGame  = new SlotScene(resources, this);
		doubleGame = new DoubleGameScene(resources, this);
		bonusGame = new BonusGameScene(resources, this);
		help      = new Help(resources);
		
		currentScene = mainMenu;
		
		help.visible = false;
	}
	
	public void GoToHelp(int page) {
		help.visible = true;
		help.GoToPage(page);
		// The double game's close button is hidden while help is open and restored in
		// ExitFromHelp.
		doubleGame.SetCloseButtonVisibility(false);
	}
	
	public void ExitFromHelp() {
		help.visible = false;
		doubleGame.SetCloseButtonVisibility(true);
	}
	
  public void AddBonus(int bonus) {
  	slotGame.AddBonus(bonus);
  }
  
  public void GoToMainMenu() {
  	currentScene = mainMenu;
  	// Copies the slot game's credits so the menu shows the current balance.
  	mainMenu.SetCreditsValue(slotGame.GetCreditsValue());
  }
  
  public void GoToSlotGame() {
  	currentScene = slotGame;  	  
  	slotGame.SetCreditsValue(mainMenu.GetCreditsValue());
  }
  
  public void GoToBonusGame(int inputWin, boolean withHelmet) {
  	// The bonus game is prepared with the win and helmet flag before it becomes the current scene.
  	bonusGame.GoToBonusGame(inputWin, withHelmet);
    currentScene = bonusGame;
  }
  
  public boolean IsMainMenu() {
  	return currentScene == mainMenu;
  }
  
  public void GoToSlotGame(long prizeWin) {
		// The prize is set before StartWithdraw so the withdrawal starts from the new value.
		slotGame.SetPrizeWin(prizeWin);
		slotGame.StartWithdraw();
  	currentScene = slotGame;  	
  }
  
  public void GoToSlotGameAndAddPrize(long prize) {
  	slotGame.AddPrizeWin(prize);
		slotGame.StartWithdraw();
  	currentScene = slotGame;  	  	
  }
  
  public void GoToDoubleGame(long prizeWin, boolean withHelmet) {
  	doubleGame.SetInputWin(prizeWin, withHelmet);
  	currentScene = doubleGame;
  }
  
	@Override
	public void Draw(SpriteBatch spriteBatch) {
		// Resets the batch tint to white (no tint) every frame before any scene draws.
		spriteBatch.setColor(Color.WHITE);
		if (currentScene != null)
			currentScene.Draw(spriteBatch);
		// Drawn after the scene so the help overlay covers it.
		if (help != null && help.visible) {
			help.Draw(spriteBatch);
		}
	}

	@Override
	public void DrawPrimitives() {
		if (currentScene != null)
			currentScene.DrawPrimitives();
	}
	
	@Override
	public void Update(float deltaTime) {
		// Freezes the current scene while help is shown; help itself is not updated here.
		if (currentScene != null && !help.visible)
			currentScene.Update(deltaTime);
	}
	
	@Override
	public void SetPortrait() {
  	// Every scene is laid out, not only the current one, so a scene is already in the right
  	// orientation when it is switched to.
  	mainMenu.SetPortrait();
  	doubleGame.SetPortrait();
  	bonusGame.SetPortrait();
  	slotGame.SetPortrait();
  	help.SetPortrait();
	}

	@Override
	public void SetLandscape() {
  	mainMenu.SetLandscape();
  	doubleGame.SetLandscape();
  	bonusGame.SetLandscape();
  	slotGame.SetLandscape();
  	help.SetLandscape();
	} 
	
	@Override
	public void ProcessDown(float x, float y) {
		// The else branch routes input to help while it is visible, and also whenever currentScene
		// is null.
		if (currentScene != null && !help.visible)
			currentScene.ProcessDown(x, y);
		else {
			help.ProcessDown(x, y);
		}
	}
	
	@Override
	public void ProcessMove(float x, float y) {
		if (currentScene != null && !help.visible)
			currentScene.ProcessMove(x, y);
		else
			help.ProcessMove(x, y);
	}
	@Override
	public void ProcessUp() {
		if (currentScene != null && !help.visible)
			currentScene.ProcessUp();
		else 
			help.ProcessUp();
	}
}
