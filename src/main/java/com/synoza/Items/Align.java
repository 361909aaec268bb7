/*
 * The three horizontal placements: left edge, right edge or centered.
 */
package com.synoza.Items;

public enum Align {
	LEFT, RIGHT, CENTER
}
