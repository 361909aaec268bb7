/*
 * Starts the game on the desktop through the JOGL backend, pairing CrazyMonkey with the desktop
 * preference, dialog and market implementations.
 */
package com.synoza;

import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.CrazyMonkeyResources;
import com.synoza.System.DesktopDialogsDummy;
import com.synoza.System.DesktopMarketDummy;
import com.synoza.System.DesktopPreferencesDummy;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

public class DesktopStarter {
	private static ResourceManager resources;
	private static CrazyMonkey game;
	
  public static void main(String[] argv) {
    resources = new CrazyMonkeyResources(CrazyMonkey.BASE_SCREEN.w, CrazyMonkey.BASE_SCREEN.h, CrazyMonkey.RES_SIZE.w, CrazyMonkey.RES_SIZE.h);
    IPreferences preferences = new DesktopPreferencesDummy();
    IDialogs dialogs         = new DesktopDialogsDummy();
    IMarket market           = new DesktopMarketDummy();
    // Null is passed for both the resources and the daily bonus; create builds its own resource
    // manager, so the one made above is not handed to the game.
    game                     = new CrazyMonkey(preferences, dialogs, null, null, market);
    // A 540x800 window is portrait with aspect ≈ 1.48, so resize chooses the small-aspect portrait
    // camera.
    new JoglApplication(game, "Crazy Monkey", 540, 800, false);
  } 	
}
