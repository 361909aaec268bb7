/*
 * Exercises three item classes on their own, outside any scene, using the resources TestHost
 * loads. Each callback made by record appends its label to the shared events list. A test can then
 * check which callbacks fired, and in what order, from the list's string form.
 */
package com.synoza.Items;

import static com.synoza.TestHost.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Resources.Animations;

/** The items the scenes are built of: PrizeItem, Animation, ClickableItem. */
public class ItemsTest {
	private final List<String> events = new ArrayList<String>();

	private ItemCallback record(final String event) {
		return new ItemCallback() {
			@Override
			public void Event(long param) {
				events.add(event);
			}
		};
	}

	@Test
	public void withdrawTakesWhatTheBalanceHoldsOrNothing() {
		PrizeItem prize = new PrizeItem(resources(), "digit");
		prize.SetValue(10);
		// A request within the balance is paid: 4 of 10 leaves 6. A request over the balance
		// returns 0 and leaves the balance at 0.
		assertEquals(4, prize.Withdraw(4));
		assertEquals(6, prize.GetValue());
		assertEquals(0, prize.Withdraw(7));
		assertEquals(0, prize.GetValue());
	}

	@Test
	public void animationStepsAtItsFrameRateAndCallsBackAtEachEnd() {
		Sprite[] frames = resources().GetAnimation(Animations.ROPE);
		Animation animation = new Animation(frames);
		animation.SetFPS(10);
		animation.SetEndCallback(false, record("end"));
		// Before Play is called, Update does not advance, so frame 0 stays.
		animation.Update(1);
		assertSame(frames[0], animation.GetSprite());
		animation.Play();
		// At 10 fps a frame lasts 0.1 s. So 0.25 s reaches frame 2, and at 0.31 s the animation is
		// on frame 3.
		animation.Update(0.25f);
		assertSame(frames[2], animation.GetSprite());
		animation.Update(0.06f);
		assertSame(frames[3], animation.GetSprite());
		assertTrue(events.isEmpty());
		animation.Update(0.1f);
		// At 0.41 s it has wrapped to frame 0, which means four frames. At 0.81 s a second loop
		// has ended, giving two end calls.
		assertSame(frames[0], animation.GetSprite());
		animation.Update(0.4f);
		assertEquals("[end, end]", events.toString());
		// Stopping at the end holds the last frame.
		animation.SetEndCallback(true, record("stop"));
		animation.Update(0.45f);
		animation.Update(0.2f);
		assertSame(frames[3], animation.GetSprite());
		assertEquals("[end, end, stop]", events.toString());
	}

	@Test
	public void aButtonClicksOnReleaseUnlessDraggedOffDisabledOrHidden() {
		ClickableItem button = new ClickableItem(resources().GetSprite("select-button"), record("click"));
		button.SetListeners(record("down"), record("up"));
		button.x = 10;
		button.y = 20;
		// The button is at (10, 20), so a press at x 5 misses it and nothing fires.
		button.ProcessDown(5, 25);
		button.ProcessUp();
		assertTrue(events.isEmpty());
		button.ProcessDown(11, 21);
		// A move that stays inside keeps the press, and the release clicks without firing up.
		button.ProcessMove(12, 22);
		button.ProcessUp();
		assertEquals("[down, click]", events.toString());
		button.ProcessDown(11, 21);
		// Dragging off to x 5 turns the release into up instead of click.
		button.ProcessMove(5, 21);
		button.ProcessUp();
		assertEquals("[down, click, down, up]", events.toString());
		events.clear();
		// Neither a disabled nor a hidden button reports any event.
		button.Disable();
		button.ProcessDown(11, 21);
		button.ProcessUp();
		button.Enable();
		button.visible = false;
		button.ProcessDown(11, 21);
		button.ProcessUp();
		assertTrue(events.isEmpty());
	}
}
