/*
 * Stand-in for the old AdMob SDK's banner size (com.google.ads.AdSize): an ad service, not rebuilt
 * here; only the size the program asks for.
 */
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
