/*
 * Stand-in for libGDX's old JOGL desktop backend (com.badlogic.gdx.backends.jogl), which no
 * package registry serves: it hands the game on to libGDX's served LWJGL backend.
 */
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class JoglApplication extends LwjglApplication {
	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		super(listener, Configuration(title, width, height, useGL20));
	}

	private static LwjglApplicationConfiguration Configuration(String title, int width, int height, boolean useGL20) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = title;
		config.width = width;
		config.height = height;
		// false keeps GL ES 1.x, so Gdx.gl10 is set.
		config.useGL20 = useGL20;
		// Closing the window ends the application thread and the JVM with status 0, not 255.
		config.forceExit = false;
		return config;
	}
}
