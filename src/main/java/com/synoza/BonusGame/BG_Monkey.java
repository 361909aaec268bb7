/*
 * Animated monkey for the bonus round. Each action picks the helmet or the plain sprite set, sets
 * a frame rate, restarts playback and registers what happens when the animation ends. The actions
 * chain through these end callbacks: Pull reports the rope index to the pulling listener, and
 * StayAfterPull then leads either to Eat and back to Stay, or to Hit. Hit reports 1 to the anvil
 * listener when the helmet took the blow, or shows stars and reports 0. SetMonkeyX() puts back the
 * stored base x after the offsets that StayAfterPull and Eat add.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class BG_Monkey extends Animation
{
	boolean withHelmet = false;
	private float monkeyX = 0;
	boolean eat = false;
	private ResourceManager resources;
	public BG_Monkey(ResourceManager res)
	{
		super(null);
		resources = res;
		
		stay = res.GetAnimation(Animations.MONKEY_BONUS_STAY);
		stayHelmet = res.GetAnimation(Animations.MONKEY_HELMET_BONUS_STAY);
		pullRope = res.GetAnimation(Animations.MONKEY_ROPE);
		pullRopeHelmet = res.GetAnimation(Animations.MONKEY_HELMET_ROPE);
		eatBanana = res.GetAnimation(Animations.MONKEY_BANANA);
		eatBananaHelmet = res.GetAnimation(Animations.MONKEY_HELMET_BANANA);
		hit = res.GetAnimation(Animations.MONKEY_FALL);
		hitHelmet = res.GetAnimation(Animations.MONKEY_HELMET_FALL);
		stars = res.GetAnimation(Animations.MONKEY_STARS);
		
		// The monkey always starts with a helmet, whatever the field initializer says; callers
		// change it through SetHelmet.
		withHelmet = true;
		
		Stay();
	}
	
	public void SetHelmet(boolean helmet)
	{
		withHelmet = helmet;
	}
	
	public boolean WithHelmet()
	{
		return withHelmet;
	}
	
	/**
	 * Every action calls this after SetAnimation, so each new sprite set starts again through
	 * Reset and Play.
	 */
	void ResetAnimation()
	{
		Reset();
		Play();	
	}
	
	Sprite[] stay;
	Sprite[] stayHelmet;
	public void SetMonkeyX(float x)
	{
		monkeyX = x;
		SetMonkeyX();
	}
	
	/**
	 * Returns x to the base set by SetMonkeyX(float), which drops the offsets added during a pull.
	 */
	public void SetMonkeyX()
	{
		x = monkeyX;
	}
	
	public void Stay()
	{
		if (withHelmet)
			SetAnimation(stayHelmet);
		else
			SetAnimation(stay);
		SetFPS(7);
		ResetAnimation();
		SetEndCallback(false, null);
	}
	

	Sprite[] pullRope;
	Sprite[] pullRopeHelmet;
	ItemCallback afterPullingCallback;
	public void SetAfterPullingListener(ItemCallback iCallback)
	{
		afterPullingCallback = iCallback;
	}
		
	ItemCallback afterAnvilCallback;
	public void SetAfterAnvilListener(ItemCallback iCallback)
	{
		afterAnvilCallback = iCallback;
	}
	
	/**
	 * Kept in a field so the end callback created in Pull reports the index of the rope pulled
	 * last.
	 */
	private int ropeIdx;

	public void Pull(int idx)
	{
		ropeIdx = idx;
		if (withHelmet)
			SetAnimation(pullRopeHelmet);
		else
			SetAnimation(pullRope);
			
		SetFPS(10);
		ResetAnimation();
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long arg)
			{
				// The pulling listener may be null, but Hit calls the anvil listener without a
				// check, so SetAfterAnvilListener must be called before any Hit.
				if (afterPullingCallback != null)
					afterPullingCallback.Event(ropeIdx);
			}
		});	
	}

	Sprite[] eatBanana;
	Sprite[] eatBananaHelmet;
	
	public void StayAfterPull(boolean banana)
	{
		// Moves the monkey 34 to the right of its pull position.
		x+=34;
		
		if (withHelmet)
			SetAnimation(stayHelmet);
		else
			SetAnimation(stay);
		ResetAnimation();
		
		if (banana)
		{
			SetFPS(12);
			SetEndCallback(true, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					// Eat moves x by -1 and its end callback adds 1, so after the whole eat
					// sequence the monkey still stands 34 right of the pull position.
					Eat(-1);
				}
			});
		}
		else
		{
			SetFPS(9);
			SetEndCallback(true, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					Hit();
				}
			});
		}	
	}
	
	public void Eat(float dif)
	{
		x+=dif;
		eat = true;
		
		if (withHelmet)
			SetAnimation(eatBananaHelmet);
		else
			SetAnimation(eatBanana);
			
		SetFPS(27);
		SetEndCallback(true, new ItemCallback()
		{
			@Override
			public void Event(long arg)
			{
				x+=1;
				Stay();
			}
		});
		
		// The sound plays when eating starts, not when the animation ends.
		resources.PlaySound("eatbanana");
		ResetAnimation();
	}

	@Override
	public void Update(float deltaTime)
	{
		super.Update(deltaTime);
	}

	Sprite[] hit;
	Sprite[] hitHelmet;
	
	/**
	 * With a helmet it only reports 1 and leaves taking off the helmet to the listener; without
	 * one, the stars animation starts before 0 is reported.
	 */
	public void Hit()
	{		
		if (withHelmet)
		{
			SetAnimation(hitHelmet);
			SetEndCallback(true, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					afterAnvilCallback.Event(1);
				}
			});
			SetFPS(10);
		}
		else
		{
			SetAnimation(hit);
			SetEndCallback(true, new ItemCallback()
			{
				@Override
				public void Event(long arg)
				{
					Stars();
					afterAnvilCallback.Event(0);
				}
			});
			SetFPS(10);
		}

		ResetAnimation();
	}
	
	Sprite[] stars;
	
	public void Stars()
	{
		SetAnimation(stars);
		SetFPS(10);
		ResetAnimation();
		SetEndCallback(false, null);
	}
}
