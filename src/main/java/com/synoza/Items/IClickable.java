/*
 * Touch handling: press and move come with coordinates, release comes without any.
 */
package com.synoza.Items;

public interface IClickable {
	public void ProcessDown(float x, float y);

	public void ProcessMove(float x, float y);

	public void ProcessUp();
}
