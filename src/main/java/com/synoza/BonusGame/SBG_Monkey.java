/*
 * A monkey animation that switches among a waiting, a win and a loss clip, each drawn with or
 * without a helmet. SetHelmet only records the choice, which takes effect on the next Wait, Win or
 * Loss. Each of these picks the frames, restarts from frame 0 and sets the speed: 1 fps for
 * waiting and 5 fps for the win and loss clips.
 */
package com.synoza.BonusGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class SBG_Monkey extends Animation {
	private boolean withHelmet = true;
	
	public SBG_Monkey( ResourceManager resources) {
		// No frames are passed to the parent; the arrays are loaded below, and Wait must come
		// after them because it reads them.
		super(null);

		twoPrizes = resources.GetAnimation(Animations.MONKEY_TWO_PRIZES);
		twoPrizesHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_TWO_PRIZES);
		win = resources.GetAnimation(Animations.MONKEY_TWO_PRIZES_WIN);
		winHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_TWO_PRIZES_WIN);
		loss = resources.GetAnimation(Animations.MONKEY_TWO_PRIZES_LOSS);
		lossHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_TWO_PRIZES_LOSS);
		
		Wait();
	}
	
	/**
	 * These fields have no initialisers, so the values assigned in the constructor are kept even
	 * though the fields are declared after it.
	 */
	private Sprite[] twoPrizes;
	private Sprite[] twoPrizesHelmet;
	private Sprite[] win;
	private Sprite[] winHelmet;
	private Sprite[] loss;
	private Sprite[] lossHelmet;
	
	public void SetHelmet(boolean isHelmet) {
		withHelmet = isHelmet;
	}
	
	public void Wait() {
		if (withHelmet) {
			SetAnimation(twoPrizesHelmet);
		} else {
			SetAnimation(twoPrizes);
		}
		SetFPS(1);
		SetEndCallback(false, null);
	}
	
	public void Win() {
		if (withHelmet) {
			SetAnimation(winHelmet);
		} else {
			SetAnimation(win);
		}
		SetFPS(5);
		SetEndCallback(true, null);
	}

	public void Loss() {
		if (withHelmet) {
			SetAnimation(lossHelmet);
		} else {
			SetAnimation(loss);
		}
		SetFPS(5);
		SetEndCallback(true, null);
	}	
	
	@Override
	public void SetAnimation(Sprite[] frames) {
		// Resets to the first frame and starts playing each time a clip is picked.
		this.frames = frames;
		currentFrame = 0;
		Reset();
		Play();
	}
	
}
