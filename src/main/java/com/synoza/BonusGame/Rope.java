/*
 * An animated rope that can be replaced by a rising prize amount. ShowPrize hides the rope, waits
 * 1200 ms measured from delta, then raises the prize by 112 per unit of delta until it reaches
 * half the rope's height, and then calls scene.FinishRopePrizeAnimation. A value of zero ends
 * after the pause, with no rise and no callback. Reset shows the rope again.
 */
package com.synoza.BonusGame;

import com.synoza.Items.Animation;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

public class Rope extends ItemsContainer {
	private Animation rope;
	private BonusGame scene;
	public PrizeItem prize;
	private boolean up = false;
	private double pause = 0.0;
	
	public Rope(ResourceManager resources, BonusGame scene) {
		this.scene = scene;

		prize = new PrizeItem( resources, "digit" );
		
		rope = new Animation(resources.GetAnimation(Animations.ROPE));
		
		AddItem(rope);
		AddItem(prize);
		
		rope.SetFPS(10);
		// A random start frame keeps several ropes from swinging in step.
		rope.SetRandomFrame();
		rope.Play();
		
		prize.visible = false;
		prize.y = 0;
	}
	
	public void Reset() {
		rope.visible = true;
		prize.visible = false;
		prize.SetValue(0);
		up = false;
	}
	
	public void Play() {
		rope.Play();
	}
	
	public void Stop() {
		rope.Stop();
		rope.GoToFrame(0);
	}
	
	@Override
	public float GetHeight() {
		// Reports a fixed height of 133 whatever the current frame is.
		return 133;
	}
	
	public void ShowPrize(int value) {
		rope.visible = false;
		prize.visible = false;
		prize.SetValue(value);
		up = true;
		pause = 1200.0;
		prize.y = 0;
	}
	
	public boolean IsRopeVisible() {
		return rope.visible;
	}
	
	@Override
	public void Update(float delta) {
		super.Update(delta);
		if (up) {
			if (pause > 0) {
				// Delta is scaled by 1000, so pause counts milliseconds; a delta of 0.016 removes
				// 16.
				pause -= 1000.0f*delta;
				// A zero prize stops here, so the prize stays hidden and the scene is never called
				// back.
				if (pause <= 0 && prize.GetValue() == 0) {
					up = false;
				}
			} else {
				prize.visible = true;
				prize.y += 112*delta;
				if (prize.y > rope.GetHeight()/2) {
					// Clamping makes the prize stop exactly at half the rope height even when the
					// last step overshoots.
					prize.y = rope.GetHeight()/2;
					up = false;
					scene.FinishRopePrizeAnimation();
				}
			}
		}
	}
}
