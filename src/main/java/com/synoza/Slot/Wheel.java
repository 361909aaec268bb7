/*
 * One reel that scrolls a short column of SlotSymbol items through a cyclic strip of symbol
 * digits. Update moves every item down each frame. An item that passes bottomLine is moved back to
 * the top, gets the next strip symbol and uses up one of the symbols left to spin. When none are
 * left, the reel stops and calls Slot.WheelFinishRotate. Setup must run ResetSprites, then
 * AddSprite once per symbol, then Init. Draw lays a dancing monkey animation over monkey symbols
 * while StartMonkeys is in effect.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.Items.Animation;
import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Resources.Animations;

import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Random;

public final class Wheel extends ItemsContainer {
	private String symbols = "";
	private int currentSymbol = 0;
	private Hashtable<Integer, Sprite> sprites = new Hashtable<Integer, Sprite>();
	private float symbolHeight;
	private float bottomLine = 0;
	private int spriteCount = 0;
	public boolean rotate = false;
	private float maxTranslation = 0;
	private int symbolsForRotate = 0;
	private int symbolsNum;
	private boolean dancingMonkeys = false;
	/**
	 * Updated every frame even when hidden, so the dance keeps its timing when shown.
	 */
	private Animation monkey;
	
	private Slot slot;
	
	public Wheel(String strip, int _symbolsNum, Slot _slot) {
		symbols = strip;
		symbolsNum = _symbolsNum;
		slot = _slot;
		
		// Two more items than visible rows, so there are spare symbols to scroll in above and out
		// below.
		for(int i = 0; i < symbolsNum + 2; i++) {
			SlotSymbol ss = new SlotSymbol();
			ss.bitmap = i;
			AddItem(ss);
		}
		
		monkey = new Animation(slot.resources.GetAnimation(Animations.SYMBOL_MONKEY_DANCE));
		monkey.SetFPS(5);
		monkey.Play();
	}
	
	public void ResetSprites() {
		sprites.clear();
		spriteCount = 0;
	}
	
	public void StartRotation(int sym) {
		symbolsForRotate = sym;
		rotate = true;
	}
	
	public void StopRotation() {
		rotate = false;
	}
	
	public void AddSprite(Sprite s) {
		sprites.put(spriteCount, s);
		spriteCount++;
		// Ends up as the last sprite's height and caps how far items may move in one frame.
		maxTranslation = s.getHeight();
	}
	
	public void Init() {
		Random rand = new Random();
		// Random starting point within the first half of the strip, e.g. a 42-digit strip gives 0
		// to 20 skipped symbols.
		int r = rand.nextInt(symbols.length() / 2);
		
		for(int i = 0; i < r; i++) {
			GetNextSymbol();			
		}
		
		// Items get consecutive strip symbols in list order before being laid out.
		for(int i = 0; i < items.size(); i++) {
			int symbolId = GetNextSymbol(); 
			items.get(i).SetSprite(sprites.get(symbolId));
			if(items.get(i) instanceof SlotSymbol) {
				SlotSymbol ss = (SlotSymbol)items.get(i);
				ss.symbolId = symbolId;
			}
		}
		
		ResetPositions();
	}
	
	private void SortItemsByY() {
		
		Collections.sort(items, new Comparator<Item>() {
			@Override
			public int compare(Item object1, Item object2) {
				return (object1.y > object2.y) ? 1 :
					(object1.y < object2.y) ? -1 : 0;
			}
		});		
	}
	
	public void StartMonkeys() {
		dancingMonkeys = true;
	}
	
	public void StopMonkeys() {
		dancingMonkeys = false;
	}
	
	public void ResetPositions() {
		if(items.size() <= 0) {
			return;
		}
		
		SortItemsByY();
		
		// Spacing uses the first item's height, e.g. 40 gives y 0, 40, 80, 120, 160 and bottomLine
		// -40.
		symbolHeight = items.get(0).GetHeight();
		bottomLine = -symbolHeight;
		
		float y = 0;
		for(int i = 0; i < items.size(); i++) {		
			items.get(i).y = y;
			y += symbolHeight;
		}
	}
	
	private int GetRealBitmapIndex(int index) {
		while(index >= sprites.size()) {
			index -= sprites.size();
		}
		
		return index;
	}
	
	private int GetNextSymbol() {
		if(symbols.length() == 0) {
			return 0;
		}
		
		// A digit n selects sprite key n-1; the read position wraps to the strip start after the
		// last digit.
		int result = Integer.parseInt(String.valueOf(symbols.charAt(currentSymbol))) - 1;
		currentSymbol++;
		if(currentSymbol >= symbols.length()) {
			currentSymbol = 0;
		}
		
		return result;
	}

	private float GetMinY() {
		float min = Float.MAX_VALUE;
		
		for(Item item: items) {
			if(item.y < min) {
				min = item.y;
			}
		}
		
		return min;
	}
	
	private float GetMaxY() {
		float max = Float.MIN_VALUE;
		
		for(Item item: items) {
			if(item.y > max) {
				max = item.y;
			}
		}
		
		return max;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float offsetX, float offsetY) {
		super.Draw(spriteBatch, offsetX, offsetY);
		
		if(!dancingMonkeys) {
			return;
		}
		
		for(int i = 0; i < items.size(); i++) {
			if(!(items.get(i) instanceof SlotSymbol)) {
				continue;
			}
			
			SlotSymbol symbol = (SlotSymbol) items.get(i);
			if(symbol.symbolId == SlotSymbol.SYMBOL_MONKEY) {
				monkey.Draw(spriteBatch, symbol.GetAbsoluteX(), symbol.GetAbsoluteY());
			}
		}
	}

	@Override
	public void Update(float deltaTime) {
		super.Update(deltaTime);
		monkey.Update(deltaTime);
		
		if(!rotate) {
			return;
		}
		
		// 500 units per second, e.g. 0.016 s moves 8 units; a long frame of 0.2 s would give 100
		// and is capped at the sprite height.
		float delta = deltaTime * 500.0f;
		
		if(delta > maxTranslation) {
			delta = maxTranslation;
		}

		for(int i = 0; i < items.size(); i++) {
			items.get(i).y -= delta;
		}
		
		Item item;		
		for(int i = 0; i < items.size(); i++) {
			item = items.get(i);
			if(item.y <= bottomLine) {
				if(!(item instanceof SlotSymbol)) {
					continue;
				}
				NextSymbol((SlotSymbol) item);
			}
		}
	}
	
	private double FindMinDiff() {
		double min = Double.MAX_VALUE;
		double diff = 0;
		
		for(Item item: items) {
			diff = item.y - bottomLine;
			if(diff < min) {
				min = diff;
			}
		}
		
		return min;
	}
	
	private void NextSymbol(SlotSymbol item) {
		// Stores how far the item overshot bottomLine, so the shift below can re-align the reel.
		float dst = bottomLine - item.y; 		
		item.y = GetMaxY() + item.GetHeight();
				
		int nextSymbol = GetNextSymbol();	
		item.symbolId = nextSymbol;
		item.SetSprite(sprites.get(nextSymbol));
		
		// Each recycled item uses up one symbol from the count set by StartRotation.
		symbolsForRotate--;
		if(symbolsForRotate <= 0) {
			// The flag is cleared before notifying the slot, so the slot's check sees this reel as
			// stopped.
			StopRotation();
			slot.WheelFinishRotate();
		}
	
		// Shifts every item up by the overshoot, e.g. h 40 and an item at -43 moves the next
		// lowest from -3 to 0, keeping rows on whole-symbol positions.
		for(int i = 0; i < items.size(); i++) {
			items.get(i).y += dst;
		}
	}
	
	public String GetCurrentSymbols() {
		SlotSymbol ss = null;
		StringBuffer buffer = new StringBuffer();
		
		SortItemsByY();
		
		// the lowest visible symbols, read from top to bottom
		Item item;
		// After sorting, the first symbolsNum items have the lowest y; their ids are written as
		// digits 1 to 9.
		for(int i = 0; i < symbolsNum; i++) {
			item = items.get(i);			
			if(!(item instanceof SlotSymbol)) {
				continue;
			}
			
			ss = (SlotSymbol)item;			
			buffer.append(ss.symbolId + 1);
		}
						
		// Reversal puts the highest item first, e.g. ids 2, 5, 7 at y 0, 40, 80 give "863".
		return buffer.reverse().toString();
	}
	
	@Override
	public void SetPortrait() {
		super.SetPortrait();
		// Sizes can change with orientation, so the column is re-laid from y 0.
		ResetPositions();
	}
	
	@Override
	public void SetLandscape() {
		super.SetLandscape();
		ResetPositions();
	}
}
