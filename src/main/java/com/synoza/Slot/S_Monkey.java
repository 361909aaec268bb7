/*
 * Plays the slot screen's monkey as a looping idle animation, with an optional helmet. Each clip
 * exists as a plain frame set and a helmet frame set, all loaded up front, and withHelmet picks
 * which set each clip method uses. Blink, Wait and Banana chain through end callbacks into an
 * endless Blink, Wait, Banana cycle, which the constructor starts. Watch and Bonus clear the
 * callback, so the chain stops after that clip.
 */
package com.synoza.Slot;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class S_Monkey extends Animation
{
	/**
	 * Starts true, so the first Blink uses the helmet frames.
	 */
	private boolean withHelmet = true;
	
	private Sprite[] wait;
	private Sprite[] waitHelmet;
	private Sprite[] watch;
	private Sprite[] watchHelmet;
	private Sprite[] banana;
	private Sprite[] bananaHelmet;
	private Sprite[] bonus;
	private Sprite[] bonusHelmet;
	private Sprite[] blink;
	private Sprite[] blinkHelmet;

	public S_Monkey(ResourceManager resources)
	{
		// No frames are passed to the parent; the Blink call below sets the first clip.
		super(null);
		
		wait = resources.GetAnimation(Animations.MONKEY_SLOT_WAIT);
		waitHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_SLOT_WAIT);
		watch = resources.GetAnimation(Animations.MONKEY_SLOT_WATCH);
		watchHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_SLOT_WATCH);
		banana = resources.GetAnimation(Animations.MONKEY_SLOT_BANANA);
		bananaHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_SLOT_BANANA);
		bonus = resources.GetAnimation(Animations.MONKEY_SLOT_BONUS);
		bonusHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_SLOT_BONUS);
		blink = resources.GetAnimation(Animations.MONKEY_SLOT_BLINK);
		blinkHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_SLOT_BLINK);
		
		Blink();		
	}
	
	public void SetHelmet(boolean flag)
	{
		withHelmet = flag;	
		UpdateHelmet();		
	}
	
	public boolean GetHelmet()
	{
		return withHelmet;
	}
	
	public void UpdateHelmet()
	{
		if (withHelmet)
		{
			// Frame sets are matched by reference, so only the arrays loaded here are recognized
			// and anything else is left unchanged. The frames are swapped directly rather than
			// through SetAnimation, so the current frame index is not reset and playback does not
			// restart.
			if (frames == wait)
			{
				frames = waitHelmet;			
			}
			else
				if (frames == watch)
				{
					frames = watchHelmet;			
				}
				else
					if (frames == banana)
					{
						frames = bananaHelmet;			
					}
					else
						if (frames == bonus)
						{
							frames = bonusHelmet;			
						}
						else
							if (frames == blink)
							{
								frames = blinkHelmet;			
							}
		}
		else
		{
			if (frames == waitHelmet)
			{
				frames = wait;			
			}
			else
				if (frames == watchHelmet)
				{
					frames = watch;			
				}
				else
					if (frames == bananaHelmet)
					{
						frames = banana;			
					}
					else
						if (frames == bonusHelmet)
						{
							frames = bonus;			
						}
						else
							if (frames == blinkHelmet)
							{
								frames = blink;			
							}
		}
	}
	
	public boolean WithHelmet()
	{
		return withHelmet;
	}
	
	public void Blink()
	{
		if (withHelmet)
			SetAnimation(blinkHelmet);
		else
			SetAnimation(blink);		
		
		// Blink and Wait set 7 fps; Banana, Watch and Bonus keep whatever rate was set before
		// them.
		SetFPS(7);
		SetEndCallback(true, new ItemCallback()
		{
			public void Event(long param) 
			{
				Wait();
			}			
		});
	}
	
	public void Wait()
	{
		if (withHelmet)
			SetAnimation(waitHelmet);
		else
			SetAnimation(wait);
		
		SetFPS(7);
		SetEndCallback(true, new ItemCallback()
		{
			public void Event(long param) 
			{
				Banana();
			}			
		});
	}
	
	public void Banana()
	{
		if (withHelmet)
			SetAnimation(bananaHelmet);
		else
			SetAnimation(banana);
		
		SetEndCallback(true, new ItemCallback()
		{
			public void Event(long param) 
			{
				Blink();
			}			
		});
	}
	
	public void Watch()
	{
		if (withHelmet)
			SetAnimation(watchHelmet);
		else
			SetAnimation(watch);
		
		// Clears the end callback, so the idle cycle stops once this clip ends.
		SetEndCallback(false, null);
	}
	
	public void Bonus()
	{
		if (withHelmet)
			SetAnimation(bonusHelmet);
		else
			SetAnimation(bonus);
		
		SetEndCallback(false, null);
	}
	
	@Override
	public void SetAnimation(Sprite[] frames)
	{
		this.frames = frames;
		
		// Every clip change restarts from frame 0 and starts playback.
		currentFrame = 0;
		Reset();
		Play();		
	}
}
