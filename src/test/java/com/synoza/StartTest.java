package com.synoza;

import static com.synoza.TestHost.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.StaticItem;

/**
 * Job 1: the real assets load, the game opens on the main menu, and both orientations lay out every
 * scene: its buttons on the screen, none over another, and no region of the other orientation.
 */
public class StartTest {
	@Test
	public void opensOnTheMainMenuAndLaysOutEverySceneInBothOrientations() {
		Game game = TestHost.newGame();
		assertTrue(game.IsMainMenu());
		for (int landscape = 0; landscape < 2; landscape++) {
			float w = 240, h = 360;
			if (landscape == 1) {
				game.SetLandscape();
				w = 360;
				h = 240;
			}
			for (String scene : new String[] {"mainMenu", "slotGame", "doubleGame", "bonusGame.bonusGame",
					"bonusGame.superBonusGame", "help"}) {
				List<Item> controls = new ArrayList<Item>();
				collect(get(game, scene), true, landscape == 1 ? "-port" : "-land", controls);
				assertTrue(scene, controls.size() >= 2);
				for (int i = 0; i < controls.size(); i++) {
					Item a = controls.get(i);
					String where = scene + (landscape == 1 ? " landscape " : " portrait ") + i;
					assertTrue(where + " on screen", a.GetAbsoluteX() >= 0 && a.GetAbsoluteY() >= 0
							&& a.GetAbsoluteX() + a.GetWidth() <= w && a.GetAbsoluteY() + a.GetHeight() <= h);
					for (Item b : controls.subList(i + 1, controls.size()))
						assertTrue(where + " overlaps", a.GetAbsoluteX() + a.GetWidth() <= b.GetAbsoluteX()
								|| b.GetAbsoluteX() + b.GetWidth() <= a.GetAbsoluteX()
								|| a.GetAbsoluteY() + a.GetHeight() <= b.GetAbsoluteY()
								|| b.GetAbsoluteY() + b.GetHeight() <= a.GetAbsoluteY());
				}
			}
		}
		// Every region the scenes ask for is there: a missing one is logged (BonusGame asks for the
		// region null on purpose; its background comes with the orientation).
		TestHost.logs.removeIf(log -> log.contains("all-960:null "));
		assertEquals("[]", TestHost.logs.toString());
	}

	/**
	 * The visible buttons in a scene's tree (the scene itself may be hidden, as help is); no item,
	 * shown or not, holds a region of the other orientation.
	 */
	private static void collect(ItemsContainer container, boolean shown, String otherOrientation, List<Item> controls) {
		for (Item item : TestHost.<List<Item>>get(container, "items")) {
			if (item instanceof StaticItem && ((StaticItem)item).GetSprite() != null) {
				String region = TestHost.region(((StaticItem)item).GetSprite());
				assertFalse(region, region.endsWith(otherOrientation));
			}
			if (shown && item.visible && item instanceof ClickableItem) controls.add(item);
			if (item instanceof ItemsContainer)
				collect((ItemsContainer)item, shown && item.visible, otherOrientation, controls);
		}
	}
}
