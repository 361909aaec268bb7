/*
 * A plain width and height pair; the empty constructor leaves both 0.
 */
package com.synoza.Items;

public class Size {
	public float w;
	public float h;

	public Size() {
	}

	public Size(float w, float h) {
		this.w = w;
		this.h = h;
	}
}
