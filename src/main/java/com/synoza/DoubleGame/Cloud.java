package com.synoza.DoubleGame;

import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.PauseItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;

/**
 * The win or loss cloud of the risk game: shown for a moment, then hidden before its callback.
 */
public class Cloud extends ItemsContainer {
	private static final int SHOW_TIME = 1500;

	private StaticItem win;
	private StaticItem loss;
	private PauseItem pause = new PauseItem();

	public Cloud(ResourceManager resources) {
		win = new StaticItem(resources.GetSprite("cloud-win"));
		loss = new StaticItem(resources.GetSprite("cloud-loss"));
		AddItem(win);
		AddItem(loss);
		AddItem(pause);
		Stop();
	}

	public void ShowWin(ItemCallback callback) {
		Show(win, callback);
	}

	public void ShowLoss(ItemCallback callback) {
		Show(loss, callback);
	}

	private void Show(StaticItem cloud, final ItemCallback callback) {
		cloud.visible = true;
		pause.Pause(SHOW_TIME, new ItemCallback() {
			@Override
			public void Event(long param) {
				Stop();
				callback.Event(param);
			}
		});
	}

	/**
	 * Hides both clouds; a pending callback is dropped.
	 */
	public void Stop() {
		win.visible = false;
		loss.visible = false;
		pause.Pause(0, null);
	}
}
