/*
 * Scores wheels with LinePatterns against a SlotScene whose Wins override records each win as
 * "line:prize". Each wheel is a string of three symbol digits, top row first. Add takes the wheels
 * left to right, and Check scores only the lines the scene's numbers currently play. A fresh scene
 * plays one line, the middle row, so middle builds that row and fills the other rows.
 * Numbers.ToggleLines steps the played lines through 3, 5, 7, 9 and back to 1.
 */
package com.synoza.Slot;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import com.synoza.TestHost;

/** The rules of paylines and line modes: LinePatterns and Numbers. */
public class LinePatternsTest {
	private final List<String> wins = new ArrayList<String>();
	private SlotScene scene;

	@Before
	public void setUp() {
		// Check reports each win through Wins, so overriding it captures results without reading
		// scene state.
		scene = new SlotScene(resources(), newGame()) {
			@Override
			public void Wins(int line, int prize) {
				wins.add(line + ":" + prize);
			}
		};
	}

	/** The wins ("line:prize") of five wheels, each given top row first. */
	private String score(String... wheels) {
		LinePatterns patterns = new LinePatterns();
		// Reset clears the wheels before the five are added in order.
		patterns.Reset();
		for (String wheel : wheels) patterns.Add(wheel);
		wins.clear();
		patterns.Check(scene);
		return wins.toString();
	}

	/** One line played: the middle row of the wheels is the given row. */
	private String middle(String row) {
		String[] wheels = new String[5];
		// The top row is filled with 2 and the bottom with 3.
		for (int i = 0; i < 5; i++) wheels[i] = "2" + row.charAt(i) + "3";
		return score(wheels);
	}

	@Test
	public void runsOfThreeToFiveFromEitherEndPayTheTable() {
		// Rows are run lengths 3, 4 and 5, and columns are symbols 1 to 9. Symbol 1's zeros mean
		// it pays nothing on a line, and symbol 9 is checked separately.
		int[][] table = {{0, 2, 3, 5, 10, 20, 30, 100, 200}, {0, 3, 5, 10, 30, 50, 100, 500, 1000},
				{0, 10, 20, 50, 100, 200, 500, 2000, 5000}};
		for (int symbol = 1; symbol <= 8; symbol++) {
			// other breaks the run; it is 4, or 5 when the symbol is itself 4.
			String s = "" + symbol, other = symbol == 4 ? "5" : "4";
			String[] expected = new String[3];
			for (int n = 0; n < 3; n++) expected[n] = symbol == 1 ? "[]" : "[1:" + table[n][symbol - 1] + "]";
			assertEquals(expected[0], middle(s + s + s + other + "6"));
			// The same run read from the right end pays the same.
			assertEquals(expected[0], middle("6" + other + s + s + s));
			assertEquals(expected[1], middle(s + s + s + s + other));
			assertEquals(expected[1], middle(other + s + s + s + s));
			assertEquals(expected[2], middle(s + s + s + s + s));
		}
		assertEquals("[1:5000]", middle("99999"));
		// A run that touches no end, or is shorter than three, pays nothing.
		assertEquals("[]", middle("45556"));
		assertEquals("[]", middle("55466"));
	}

	@Test
	public void theWildJoinsARunButNotTheMonkeysAndOnlyTheBetterRunPays() {
		// In 59595 each 9 stands in for a 5, making five 5s, which pays 100.
		assertEquals("[1:100]", middle("59595"));
		// 9 plus three 5s is four 5s, which pays 30; 66922 gives three 6s, which pays 20.
		assertEquals("[1:30]", middle("95554"));
		assertEquals("[1:30]", middle("45599"));
		assertEquals("[1:20]", middle("66922"));
		// Next to the monkey the wilds only match each other.
		assertEquals("[]", middle("11199"));
		assertEquals("[1:1000]", middle("19999"));
	}

	@Test
	public void onlyThePlayedLinesAreScoredEachAlongItsShape() {
		String[] wheels = new String[5];
		// The top row is all 5s, the middle row reads 2 3 4 2 3, and the bottom row is all 4s.
		for (int i = 0; i < 5; i++) wheels[i] = "5" + "23423".charAt(i) + "4";
		assertEquals("[]", score(wheels));
		scene.numbers.ToggleLines();
		assertEquals("[2:100, 3:50]", score(wheels));
		// Three more toggles reach nine lines, and wheels of all 5s then win every line at 100.
		for (int i = 0; i < 3; i++) scene.numbers.ToggleLines();
		assertEquals("[1:100, 2:100, 3:100, 4:100, 5:100, 6:100, 7:100, 8:100, 9:100]",
				score("555", "555", "555", "555", "555"));
		// The rows each payline reads on the five wheels: a line of 5s along one shape wins it alone.
		int[][] shapes = {{1, 1, 1, 1, 1}, {0, 0, 0, 0, 0}, {2, 2, 2, 2, 2}, {0, 1, 2, 1, 0}, {2, 1, 0, 1, 2},
				{0, 0, 1, 0, 0}, {2, 2, 1, 2, 2}, {1, 0, 0, 0, 1}, {1, 2, 2, 2, 1}};
		for (int line = 1; line <= 9; line++) {
			for (int i = 0; i < 5; i++) {
				// Each wheel is filled with its digit from 23423 and gets one 5 in the row the
				// shape names, so only that line reads five 5s.
				char[] wheel = {"23423".charAt(i), "23423".charAt(i), "23423".charAt(i)};
				wheel[shapes[line - 1][i]] = '5';
				wheels[i] = new String(wheel);
			}
			assertEquals("[" + line + ":100]", score(wheels));
		}
	}

	@Test
	public void threeWheelsShowingTheMonkeyAnywhereStartTheBonus() {
		LinePatterns patterns = new LinePatterns();
		patterns.Reset();
		for (String wheel : new String[] {"155", "515", "234", "551", "234"}) patterns.Add(wheel);
		// Wheels 1, 2 and 4 each show a 1 in some row, which makes three wheels. Three 1s on one
		// wheel count only once.
		assertTrue(patterns.CheckMonkeys());
		patterns.Reset();
		for (String wheel : new String[] {"111", "515", "234", "555", "234"}) patterns.Add(wheel);
		assertFalse(patterns.CheckMonkeys());
	}

	@Test
	public void lineModesPlayTheFirstOneThreeFiveSevenOrNineLinesOnBothSides() {
		Numbers numbers = scene.numbers;
		Map<Integer, LineNumber> right = TestHost.get(numbers, "rightNumbers");
		// calls is cleared so that only the line sounds played by the toggles are compared.
		calls.clear();
		for (int lines : new int[] {3, 5, 7, 9, 1}) {
			numbers.ToggleLines();
			assertEquals(lines, numbers.GetCurrentLine());
			for (int line = 1; line <= 9; line++) {
				assertEquals(line <= lines, numbers.IsLineColored(line));
				// rightNumbers is keyed through MapIdxToLine, and both sides must colour exactly
				// the played lines.
				assertEquals(line <= lines, right.get(numbers.MapIdxToLine(line)).IsColored());
			}
		}
		assertEquals("[play line3, play line5, play line7, play line9, play line1]", calls.toString());
		// UndoToggle steps back one mode, from 1 lines to 9.
		numbers.UndoToggle();
		assertEquals(9, numbers.GetCurrentLine());
	}
}
