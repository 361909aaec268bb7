package com.synoza.Slot;

import com.synoza.Items.StaticItem;

/**
 * One symbol on a wheel. Strips hold digits '1'..'9'; symbolId is the digit minus one.
 */
public class SlotSymbol extends StaticItem {
	/**
	 * The monkey starts the bonus game from three wheels and pays nothing on a line. The wild
	 * mask joins any run but the monkey's.
	 */
	public static final char CHAR_MONKEY = '1';
	public static final char CHAR_CRAZY_MONKEY = CHAR_MONKEY;
	public static final char CHAR_MASK = '9';
	public static final int SYMBOL_MONKEY = CHAR_MONKEY - '1';

	public int bitmap = 0;
	public int symbolId = 0;

	public SlotSymbol() {
		super(null);
	}
}
