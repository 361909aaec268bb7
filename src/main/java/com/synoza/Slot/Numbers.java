/*
 * Drives the payline number badges and line overlays beside the reels. Badges and lines are stored
 * by on-screen position 1 to 9, while game code uses payline indices in pattern order, which
 * MapIdxToLine translates. ToggleLines and UndoToggle step through five settings of 1, 3, 5, 7 or
 * 9 active lines, coloring the matching badges and playing a sound, and IsLineColored lets scoring
 * ask which lines are active. Update runs two timed modes: a blink after StartBlink, and a prize
 * show that reveals queued winning lines one per second before handing control back through
 * SlotScene.SetDoubleButton.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.Color;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

import java.util.Hashtable;

public class Numbers extends ItemsContainer
{	
	/**
	 * Step values for currentLine, not line counts; GetCurrentLine turns a step into the number of
	 * lines.
	 */
	public static final int LINE_1 = 1;
	public static final int LINE_3 = 2;
	public static final int LINE_5 = 3;
	public static final int LINE_7 = 4;
	public static final int LINE_9 = 5;
	
	private final int LINES_NUM = 9;
	
	private Hashtable<Integer, LineNumber> leftNumbers = new Hashtable<Integer, LineNumber>();
	private Hashtable<Integer, LineNumber> rightNumbers = new Hashtable<Integer, LineNumber>();
	private Hashtable<Integer, Line> lines = new Hashtable<Integer, Line>();
	private boolean linesVisible = false;
	private int currentLine = LINE_1;
	private final double BLINK_INTERVAL = 300;
	private final int BLINK_TIMES = 7;
	private boolean blink = false;
	private double blinkInterval = 0;
	private int blinkTimes = 0;
	/**
	 * Winning positions queued for the prize show; a 0 entry ends the show early.
	 */
	private int[] linesForShow = new int[LINES_NUM];
	/**
	 * Shared cursor: AddLineForShow uses it as the write index and ShowPrizeLines rewinds it to
	 * use as the read index, so lines must be queued before the show starts.
	 */
	private int currentLineForShow = 0;
	private boolean showPrizeLines = false;
	private final double TIME_BEFORE_NEXT_LINE = 1000;
	private double timeBeforeNextLine = 0;
	
	private ResourceManager resources;
	private SlotScene slotScene;
	
	public Numbers(ResourceManager resources, SlotScene scene)
	{
		super();		
		
		this.resources = resources;
		this.slotScene = scene;		
		
		// Position comes first and label second: label 1 sits at position 5, which matches
		// MapIdxToLine(1) = 5.
		AddNumber(5, 1);
		AddNumber(1, 2);
		AddNumber(9, 3);
		AddNumber(3, 4);
		AddNumber(7, 5);
		AddNumber(2, 6);
		AddNumber(8, 7);
		AddNumber(6, 8);
		AddNumber(4, 9);
		
		AddLine(5, Color.RED);

		AddLine(1, Color.GREEN);
		AddLine(9, Color.BLUE);
		AddLine(3, new Color(1f, 0.5f, 0f, 1f));
		AddLine(7, new Color(1f, 1f, 0f, 1f));

		AddLine(2, new Color(1f, 0f, 1f, 1f));
		AddLine(8, new Color(0.2f, 0.4f, 0f, 1f));
		AddLine(4, new Color(1f, 1f, 1f, 1f));
		AddLine(6, new Color(0f, 1f, 1f, 1f));

		// Starts with only position 5 colored and no overlay visible, which matches currentLine =
		// LINE_1.
		ResetAll();		
		
		leftNumbers.get(5).ToggleToColor();
		rightNumbers.get(5).ToggleToColor();		
	}
	
	public boolean IsLineColored(int lineIdx)
	{
		// The left badge alone decides, because this class toggles the left and right badges of a
		// position together in every place it changes them.
		return leftNumbers.get(MapIdxToLine(lineIdx)).IsColored();
	}
	
	public int MapIdxToLine(int idx)
	{
		// Indices outside 1 to 9 fall through to 0, which has no entry in the tables.
		int line = 0;
		
		switch (idx)
		{
			case 1: line = 5; break;					
			case 2: line = 1; break;
			case 3: line = 9; break;
			case 4: line = 3; break;
			case 5: line = 7; break;
			case 6: line = 2; break;
			case 7: line = 8; break;
			case 8: line = 4; break;
			case 9: line = 6; break;
		}
		
		return line;
	}

	private void AddLine(int line, Color color)
	{
		Line newLine = new Line(0, 0, 0, 0, color);
		lines.put(line, newLine);
		items.add(newLine);
	}
	
	private void UpdateNumbers()
	{
		switch (currentLine)
		{
			case LINE_1: 
				SetLine_1();
				resources.PlaySound("line1");
				break;
				
			case LINE_3: 
				SetLine_3();
				resources.PlaySound("line3");
				break;
				
			case LINE_5: 
				SetLine_5();
				resources.PlaySound("line5");				
				break;
				
			case LINE_7: 
				SetLine_7();
				resources.PlaySound("line7");
				break;
				
			case LINE_9: 
				SetLine_9();
				resources.PlaySound("line9");				
				break;
		}
	}
	
	public int GetCurrentLine()
	{
		// Example: step LINE_5 = 3 gives 3 * 2 - 1 = 5 lines.
		return currentLine * 2 - 1;
	}
	
	private void AddNumber(int pos, int num)
	{
		// Left and right get separate instances so that SetLayout can place each one on its own.
		LineNumber leftNumber = GetNumber(num);
		LineNumber rightNumber = GetNumber(num);

		leftNumbers.put(pos, leftNumber);
		rightNumbers.put(pos, rightNumber);
		items.add(leftNumber);
		items.add(rightNumber);
	}
	
	private LineNumber GetNumber(int num)
	{
		return new LineNumber(
				new StaticItem(resources.GetSprite("line-number", num * 2)),
				new StaticItem(resources.GetSprite("line-number", num * 2 - 1)));
	}
	
	public void HideLines()
	{
		// Loops from 1 to size rely on the keys being exactly 1 to 9 with no gaps.
		for (int i = 1; i <= lines.size(); i++)
		{
			lines.get(i).visible = false;
		}		
	}
	
	private void ResetAll()
	{
		for (int i = 1; i <= leftNumbers.size(); i++)
		{
			leftNumbers.get(i).ToggleToGray();
			rightNumbers.get(i).ToggleToGray();			
		}
		
		HideLines();
	}
	
	private void HighlightLine(int line)
	{
		leftNumbers.get(line).ToggleToColor();
		rightNumbers.get(line).ToggleToColor();
		lines.get(line).visible = true;
	}
	
	private void SetLine_1()
	{
		ResetAll();
		HighlightLine(5);
	}
	
	private void SetLine_3()
	{
		// Each setting builds on the one below it, so LINE_9 ends with all nine positions lit in
		// the order 5, 1, 9, 3, 7, 2, 8, 4, 6.
		SetLine_1();
		HighlightLine(1);
		HighlightLine(9);
	}
	
	private void SetLine_5()
	{
		SetLine_3();
		HighlightLine(3);
		HighlightLine(7);
	}
	
	private void SetLine_7()
	{
		SetLine_5();
		HighlightLine(2);
		HighlightLine(8);
	}
	
	private void SetLine_9()
	{
		SetLine_7();
		HighlightLine(4);
		HighlightLine(6);
	}
	
	public void ToggleLines()
	{
		currentLine++;
		
		// Wraps from nine lines back to one.
		if (currentLine > LINE_9)
		{
			currentLine = LINE_1;
		}
		
		UpdateNumbers();
		
		SetLinesVisibility(true);
	}
	
	public void UndoToggle()
	{
		currentLine--;
		
		if (currentLine < LINE_1)
		{
			currentLine = LINE_9;
		}
		
		UpdateNumbers();
		
		// Unlike ToggleLines, the undo hides the overlays instead of starting their blink.
		HideLines();
	}

	private void SetLayout(
			float lPosX, 
			float rPosX, 
			float posY, 
			float offsetY)
	{
		for (int i = 1; i <= leftNumbers.size(); i++)
		{
			LineNumber lNumber = leftNumbers.get(i);
			LineNumber rNumber = rightNumbers.get(i);
			
			lNumber.x = lPosX;
			rNumber.x = rPosX;
			lNumber.y = posY;
			rNumber.y = posY;
			
			// Badges are stacked downward, with a gap 1.7 times larger after every third one.
			// Portrait example: positions 1 to 3 sit at y 262, 251 and 240, then position 4 sits
			// at 240 - 18.7 = 221.3.
			if (i % 3 == 0)
				posY = (float) (posY - offsetY * 1.7);
			else
				posY -= offsetY;
		}
	}
	
	private void SetLineParameters(
			int lineId, 
			int x, 
			int y, 
			int ends, 
			int center, 
			int offset,
			int width)
	{
		Line line = lines.get(lineId);
		
		line.x = x;
		line.y = y;
		line.SetParameters(ends, center, offset, width);
	}
	
	@Override
	public void SetPortrait()
	{
		super.SetPortrait();
		
		SetLayout(3, 228, 262, 11);

		// Lines come in pairs whose offset differs only in sign, such as 3 and 7 or 2 and 8.
		SetLineParameters(5, 15, 216, 0, 0, 0, 210);
		SetLineParameters(1, 15, 268, 0, 0, 0, 210);
		SetLineParameters(9, 15, 165, 0, 0, 0, 210);
		SetLineParameters(3, 15, 247, 30, 15, 63, 210);
		SetLineParameters(7, 15, 187, 30, 15, -63, 210);
		
		SetLineParameters(2, 15, 256, 66, 16, 28, 210);
		SetLineParameters(8, 15, 176, 66, 16, -28, 210);
		SetLineParameters(4, 15, 229, 25, 50, -27, 210);		
		SetLineParameters(6, 15, 206, 25, 50, 27, 210);
	}

	@Override
	public void SetLandscape()
	{
		super.SetLandscape();		
		
		// The landscape layout is the portrait one shifted by x + 60 and y - 59; for example, the
		// left badges move from x 3 to 63 and start at y 203 instead of 262.
		SetLayout(63, 288, 203, 11);
			
		SetLineParameters(5, 75, 157, 0, 0, 0, 210);
		SetLineParameters(1, 75, 209, 0, 0, 0, 210);
		SetLineParameters(9, 75, 106, 0, 0, 0, 210);
		SetLineParameters(3, 75, 188, 30, 15, 63, 210);
		SetLineParameters(7, 75, 128, 30, 15, -63, 210);
		
		SetLineParameters(2, 75, 197, 66, 16, 28, 210);
		SetLineParameters(8, 75, 117, 66, 16, -28, 210);
		SetLineParameters(4, 75, 170, 25, 50, -27, 210);		
		SetLineParameters(6, 75, 147, 25, 50, 27, 210);
	}

	private void SetLinesVisibility(boolean visible)
	{
		linesVisible = visible;
		
		for (int i = 1; i <= lines.size(); i++)
		{
			lines.get(i).blinkVisible = visible;
		}
	}
	
	private void SaveAndResetLinesBeforePrizeShow()
	{
		for (int i = 1; i <= lines.size(); i++)
		{
			lines.get(i).Save();
			lines.get(i).blinkVisible = false;
		}		
	}
	
	private void RestoreLinesAfterPrizeShow()
	{
		for (int i = 1; i <= lines.size(); i++)
		{
			lines.get(i).Restore();
		}
	}	
	
	@Override
	public void Update(float elapsedTime) 
	{		
		if (blink)
		{
			// elapsedTime is multiplied by 1000 to match the millisecond intervals. Blinking takes
			// precedence, so a prize show waits until the blink ends.
			blinkInterval -= elapsedTime * 1000;
			
			if (blinkInterval <= 0)
			{
				blinkTimes--;
				
				// With BLINK_TIMES = 7 the lines flip six times, 300 ms apart, and are hidden on
				// the seventh expiry, about 2.1 s after StartBlink.
				if (blinkTimes <= 0)
				{					
					SetLinesVisibility(false);
					blink = false;
				}
				else
				{
					SetLinesVisibility(!linesVisible);
					blinkInterval = BLINK_INTERVAL;
				}
			}			
		}
		else
		if (showPrizeLines)
		{
			timeBeforeNextLine -= elapsedTime * 1000;
		
			if (timeBeforeNextLine <= 0)
			{
				// Rearmed before the checks below, so after a show ends the countdown stays at
				// 1000. ShowPrizeLines does not reset it, so the next show waits that long before
				// revealing its first line.
				timeBeforeNextLine = TIME_BEFORE_NEXT_LINE;
				
				if (currentLineForShow < linesForShow.length)
				{
					int line = linesForShow[currentLineForShow];
					
					// A 0 entry marks the end of the queued lines.
					if (line > 0)
					{
						lines.get(line).blinkVisible = true;
						lines.get(line).visible = true;
						resources.PlaySound("show");												
						currentLineForShow++;
					}
					else
					{
						showPrizeLines = false;						
						slotScene.SetDoubleButton();
					}
				}
				else
				{
					showPrizeLines = false;					
					slotScene.SetDoubleButton();
				}
			}			
		}
	}

	public void StartBlink()
	{
		blinkTimes = BLINK_TIMES;
		blinkInterval = BLINK_INTERVAL;
		blink = true;
		SetLinesVisibility(true);
	}
	
	public void ResetLinesForShow()
	{
		for (int i = 0; i < linesForShow.length; i++)
		{
			linesForShow[i] = 0;						
		}
		
		currentLineForShow = 0;
	}
	
	public void AddLineForShow(int line)
	{
		if (currentLineForShow < linesForShow.length)
		{
			// Stores the on-screen position, not the pattern index. The queue is full after nine
			// entries, and further calls are dropped.
			linesForShow[currentLineForShow] = MapIdxToLine(line);
			currentLineForShow++;
		}
	}
	
	public void ShowPrizeLines()
	{
		currentLineForShow = 0;
		showPrizeLines = true;		
		// Saves each line's state and turns off every blink overlay, so only the winning lines are
		// shown as the show reveals them.
		SaveAndResetLinesBeforePrizeShow();		
	}
}
