/*
 * Runs a five-reel slot machine and decides when a spin is over and what it paid. Each Wheel gets
 * a digit strip and nine symbol sprites, then is initialised. StartRotation gives every wheel a
 * growing number of symbols to spin, so the reels stop one after another. Each stopping wheel
 * calls WheelFinishRotate, and only the last one triggers CheckLines. CheckLines gathers the
 * visible symbols of every wheel into linePatterns and reports the results to the shared
 * SlotScene, whose answer CheckMonkeys later reads.
 */
package com.synoza.Slot;

import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;

import java.util.Random;

public class Slot extends ItemsContainer {
	public ResourceManager resources;
	private SlotScene slotScene;
	private LinePatterns linePatterns = new LinePatterns();
	
	public Slot(ResourceManager _resources, SlotScene _slotScene) {
		resources = _resources;
		slotScene = _slotScene;
		
		Wheel wheel = null;
				
		// Each digit of the strip names a symbol, read in order as the reel turns; 3 is the number
		// of visible rows per reel.
		wheel = new Wheel("238235237243263527327312354327632734235239", 3, this);
		AddItem(wheel);
		wheel = new Wheel("238426329724623925621429326329352432635239", 3, this);
		AddItem(wheel);
		wheel = new Wheel("238423723924326329324723421324723928327423923725324326", 3, this);
		AddItem(wheel);
		wheel = new Wheel("238426329724623925621429326329352432635239", 3, this);
		AddItem(wheel);
		wheel = new Wheel("238235237243263527327312354327632734235239", 3, this);
		AddItem(wheel);
		
		// Wheels can only pick their starting symbols once they have sprites, so this runs after
		// all reels are added.
		SetWheelsResources();
	}
	
	public void StartMonkeys() {
		Wheel wheel = null;
		for(int i = 0; i < items.size(); i++) {
			if(!(items.get(i) instanceof Wheel)) {
				continue;
			}
			wheel = (Wheel)items.get(i);
			wheel.StartMonkeys();
		}
	}
	
	public void StopMonkeys() {
		Wheel wheel = null;
		for(int i = 0; i < items.size(); i++) {
			if(!(items.get(i) instanceof Wheel)) {
				continue;
			}
			wheel = (Wheel)items.get(i);
			wheel.StopMonkeys();
		}	
	}

	private void SetWheelsResources() {
		Wheel wheel = null;
		
		for(Item item: items) {
			if(!(item instanceof Wheel)) {
				continue;
			}
			
			wheel = (Wheel)item;
			wheel.ResetSprites();
			
			// Sprites are stored under keys 0 to 8 in the order added, which is why the wheel
			// turns strip digit n into key n-1.
			wheel.AddSprite(resources.GetSprite("symbol", 1));
			wheel.AddSprite(resources.GetSprite("symbol", 2));
			wheel.AddSprite(resources.GetSprite("symbol", 3));
			wheel.AddSprite(resources.GetSprite("symbol", 4));
			wheel.AddSprite(resources.GetSprite("symbol", 5));
			wheel.AddSprite(resources.GetSprite("symbol", 6));
			wheel.AddSprite(resources.GetSprite("symbol", 7));
			wheel.AddSprite(resources.GetSprite("symbol", 8));
			wheel.AddSprite(resources.GetSprite("symbol", 9));
			
			// Init must follow the AddSprite calls, because it assigns sprites by symbol key.
			wheel.Init();
		}
	}
	
	/**
	 * True while any wheel still spins; a wheel clears its flag before reporting its stop, so the
	 * last one to stop sees false here.
	 */
	private boolean IsRotating() {
		Wheel wheel = null;
		
		for(Item item: items) {
			if(!(item instanceof Wheel)) {
				continue;
			}
			
			wheel = (Wheel)item;
			if(wheel.rotate) {
				return true;
			}
		}
		
		return false;
	}
	
	public void StartRotation() {
		// A start request during a spin is ignored, so a second click cannot reset the spin
		// counts.
		if(IsRotating()) {
			return;
		}
		
		Random rand = new Random();
		int symbols = rand.nextInt(3) + 4; // 4 - 6
		Wheel wheel = null;
		
		for(Item item: items) {
			if(!(item instanceof Wheel)) {
				continue;
			}
			
			wheel = (Wheel)item;
			wheel.StartRotation(symbols);
			// Counts grow per reel, e.g. 5, then 5+4=9, 9+6=15, 15+5=20, 20+4=24, so reels stop
			// left to right.
			symbols += rand.nextInt(3) + 4;
		}
		
		resources.PlaySound("rotate");
	}
	
	private void CheckLines() {
		Wheel wheel = null;
		
		// Cleared first so symbols from the previous spin are not checked again.
		linePatterns.Reset();
		
		for(Item item: items) {
			if(!(item instanceof Wheel)) {
				continue;
			}

			wheel = (Wheel)item;
			linePatterns.Add(wheel.GetCurrentSymbols());
		}
		
		// CheckStart clears the scene's win state before the patterns report wins through the
		// scene, and CheckFinish then acts on the outcome.
		try {
			slotScene.CheckStart();
			linePatterns.Check(slotScene);
			slotScene.CheckFinish();
		}
		catch(Exception e) {
		}
	}
	
	public boolean CheckMonkeys() {
		return linePatterns.CheckMonkeys(); 
	}
	
	/**
	 * Called by each wheel as it stops; only the final stop ends the rotate sound and evaluates
	 * lines.
	 */
	public void WheelFinishRotate() {		
		if(!IsRotating()) {
			resources.StopSound("rotate");
			resources.PlaySound("stop");
			CheckLines();
		}
		else {
			resources.PlaySound("stop");
		}
	}
	
	/**
	 * Places every item dx apart starting at 0, e.g. 0, 42, 84, 126, 168 for five reels.
	 */
	private void AlignWheels(int dx) {
		int x = 0;
		
		for(Item item: items) {
			item.x = x;			
			x += dx;
		}
	}
	
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		AlignWheels(42);
	}
	
	@Override
	public void SetLandscape() {
		super.SetLandscape();
		AlignWheels(42);
	}
}
