/*
 * Scores one spin of a five-wheel slot against nine paylines. The caller first calls Reset and
 * then Add once per wheel with that wheel's visible symbols, one character per row. Check then
 * reads each enabled line's symbols into checkPattern, scores the run from the left and from the
 * right, and reports the larger prize through SlotScene.Wins. Mask symbols act as wildcards by
 * taking the first real symbol on the line. CheckMonkeys is a separate test over the whole wheels
 * that ignores paylines.
 */
package com.synoza.Slot;

import java.util.Hashtable;

public class LinePatterns {

	private final int WHEELS_NUM = 5;
	private final int PATTERNS_NUM = 9;	
	private final int PRIZES_NUM = 9;	
	
	private int currentWheel = 0;
	private final String[] wheels = new String[WHEELS_NUM];
	private int currentPattern = 0;
	/**
	 * One row per payline, with one row index (0 to 2) per wheel; rows fill in AddPattern order,
	 * so row p is line p + 1.
	 */
	private final int[][] patterns = new int[PATTERNS_NUM][WHEELS_NUM];
	/**
	 * Symbols read along the payline being checked; overwritten for each line.
	 */
	private final char[] checkPattern = new char[WHEELS_NUM];
	/**
	 * Indexed first by symbol digit, then by run length 3 to 5; slot 0 is created as an empty
	 * table.
	 */
	private final Hashtable<Integer, Integer>[] prizes = new Hashtable[PRIZES_NUM + 1];	
	private int[] arrayForDefineSymbol = new int[100];
	/**
	 * checkPattern with its masks replaced, rebuilt by each left and right check.
	 */
	private char[] currentCheckPattern = new char[WHEELS_NUM];
	
	public LinePatterns() 
	{
		AddPattern(1, 1, 1, 1, 1);
		AddPattern(0, 0, 0, 0, 0);
		AddPattern(2, 2, 2, 2, 2);
		
		AddPattern(0, 1, 2, 1, 0);
		AddPattern(2, 1, 0, 1, 2);
		
		AddPattern(0, 0, 1, 0, 0);
		AddPattern(2, 2, 1, 2, 2);
		
		AddPattern(1, 0, 0, 0, 1);
		AddPattern(1, 2, 2, 2, 1);
		
		SetPrizes();
	}
	
	private void SetPrizes() 
	{
		for (int i = 0; i < PRIZES_NUM + 1; i++)
		{
			prizes[i] = new Hashtable<Integer, Integer>();
		}

		//подарки при комбинации из 3х символов
		prizes[1].put(3, 0);
		prizes[2].put(3, 2);
		prizes[3].put(3, 3);
		prizes[4].put(3, 5);
		prizes[5].put(3, 10);
		prizes[6].put(3, 20);
		prizes[7].put(3, 30);
		prizes[8].put(3, 100);
		prizes[9].put(3, 200);
		
		//подарки при комбинации из 4х символов
		prizes[1].put(4, 0);
		prizes[2].put(4, 3);
		prizes[3].put(4, 5);
		prizes[4].put(4, 10);
		prizes[5].put(4, 30);
		prizes[6].put(4, 50);
		prizes[7].put(4, 100);
		prizes[8].put(4, 500);
		prizes[9].put(4, 1000);
		
		//подарки при комбинации из 5х символов		
		prizes[1].put(5, 0);
		prizes[2].put(5, 10);
		prizes[3].put(5, 20);
		prizes[4].put(5, 50);
		prizes[5].put(5, 100);
		prizes[6].put(5, 200);
		prizes[7].put(5, 500);
		prizes[8].put(5, 2000);
		prizes[9].put(5, 5000);		
	}
	
	private int SymbolToIndex(char sym)
	{
		// Reads the symbol as a single decimal digit, so '7' selects prizes[7]; a non-digit makes
		// parseInt throw NumberFormatException.
		return Integer.parseInt(String.valueOf(sym));
	}
	
	public void AddPattern(int pos0, int pos1, int pos2, int pos3, int pos4)
	{
		if (currentPattern < PATTERNS_NUM)
		{
			patterns[currentPattern][0] = pos0;
			patterns[currentPattern][1] = pos1;
			patterns[currentPattern][2] = pos2;
			patterns[currentPattern][3] = pos3;
			patterns[currentPattern][4] = pos4;
			currentPattern++;
		}
	}
	
	public void Reset()
	{
		for (int i = 0; i < WHEELS_NUM; i++)
			wheels[i] = "";
		
		currentWheel = 0;
	}	
	
	public void Add(String symbols)
	{
		// Wheels past WHEELS_NUM are dropped. Check needs all five filled since Reset, each with
		// at least three characters.
		if (currentWheel < wheels.length)
		{
			wheels[currentWheel] = symbols;		
			currentWheel++;
		}
	}
	
	public void Check(SlotScene slotScene)
	{		
		for (int p = 0; p < patterns.length; p++)
		{
			// Line numbers here follow pattern order, starting at 1; Numbers maps them to
			// on-screen positions.
			if (slotScene.numbers.IsLineColored(p + 1))
			{
				for (int w = 0; w < wheels.length; w++)
				{
					// A row value r picks the r-th character of that wheel's string.
					checkPattern[w] = wheels[w].charAt(patterns[p][w]);
				}			
				
				CheckPattern(p, slotScene);
			}
		}
	}

	private void CheckPattern(int line, SlotScene slotScene)
	{
		int prize1 = CheckLeftPattern();
		int prize2 = CheckRightPattern();
		
		// Only the better of the two runs is paid. On a tie, or when only the right run scores,
		// prize2 is used; nothing is reported when both are zero.
		if (prize1 > prize2)
		{
			slotScene.Wins(line + 1, prize1);
		}
		else
			if (prize2 > 0)
			{
				slotScene.Wins(line + 1, prize2);
			}
	}

	private int CalcPrize(int count, char sym)
	{
		int prize = 0;
		
		// Runs shorter than three pay nothing. Example: four '5' symbols give prizes[5].get(4) =
		// 30.
		if (count >= 3 && count <= 5)
		{
			int idx = SymbolToIndex(sym);
			prize = prizes[idx].get(count);							
		}
		else
		{
			prize = 0;
		}
		
		return prize;
	}
	
	private char FindFirstNotMask(boolean reverse)
	{
		char symbol = SlotSymbol.CHAR_MASK;
		
		if (reverse)
		{
			for (int i = checkPattern.length - 1; i >= 0; i--)
			{
				if (checkPattern[i] != SlotSymbol.CHAR_MASK)
				{
					symbol = checkPattern[i];
					break;
				}
			}
		}
		else
		{
			for (int i = 0; i < checkPattern.length; i++)
			{
				if (checkPattern[i] != SlotSymbol.CHAR_MASK)
				{
					symbol = checkPattern[i];
					break;
				}
			}
		}
		
		return symbol;
	}
	
	private void UpdateCurrentCheckPattern(char sym)
	{
		for (int i = 0; i < checkPattern.length; i++)
		{
			if (checkPattern[i] == SlotSymbol.CHAR_MASK)
			{
				// If the first real symbol is the crazy monkey, masks stay masks instead of taking
				// its value.
				if (sym == SlotSymbol.CHAR_CRAZY_MONKEY)
					currentCheckPattern[i] = SlotSymbol.CHAR_MASK;
				else
					currentCheckPattern[i] = sym;
			}
			else
			{
				currentCheckPattern[i] = checkPattern[i];
			}
		}
	}
		
	public boolean CheckMonkeys()
	{
		int count = 0;
		
		for (int i = 0; i < wheels.length; i++)
		{			
			// Each wheel counts once however many monkeys it shows, so three wheels with one
			// monkey each return true.
			if (wheels[i].indexOf(SlotSymbol.CHAR_MONKEY) >= 0)
			{
				count++;
			}
		}
		
		return count >= 3;
	}
	
	private int CheckLeftPattern()
	{
		int count = 1;		
		// Masks take the first real symbol from the left, then the run of equal symbols starting
		// at wheel 0 is counted. Example: [mask,3,3,7,3] becomes [3,3,3,7,3]; the run stops at
		// index 3 with count 3 and pays prizes[3].get(3) = 3.
		char sym = FindFirstNotMask(false);
		
		UpdateCurrentCheckPattern(sym);
		
		for (int j = 1; j < currentCheckPattern.length; j++)
		{
			if (currentCheckPattern[j] != currentCheckPattern[j - 1])
			{
				return CalcPrize(count, currentCheckPattern[j - 1]);
			}
			else
				count++;			
		}
						
		return CalcPrize(count, currentCheckPattern[currentCheckPattern.length - 1]);
	}
	
	private int CheckRightPattern()
	{
		int count = 1;
		// Mirror of CheckLeftPattern, scanning from wheel 4. For [mask,3,3,7,3] the mask takes
		// '3', and the run stops at the '7' with count 1, so it pays 0.
		char sym = FindFirstNotMask(true);
		
		UpdateCurrentCheckPattern(sym);
		
		for (int j = currentCheckPattern.length - 2; j >= 0; j--)
		{
			if (currentCheckPattern[j] != currentCheckPattern[j + 1])
			{
				return CalcPrize(count, currentCheckPattern[j + 1]);
			}
			else
				count++;			
		}
						
		return CalcPrize(count, currentCheckPattern[0]);
	}
}
