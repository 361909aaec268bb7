package com.synoza.Resources;

/**
 * One animation in the pack: the region name and the region indexes of its frames, in play order.
 * Frame 0 selects the unindexed region.
 */
public class AnimationRes
{
	public final String spriteName;
	public final int[] frames;

	public AnimationRes(String spriteName, int... frames)
	{
		this.spriteName = spriteName;
		this.frames = frames;
	}
}
