/*
 * Preference keys for share flags; while a stored value is 0, MainMenuScene keeps that prize icon
 * visible.
 */
package com.synoza.Resources;

public class SaveParams 
{
	public static final String FACEBOOK_SHARE = "facebook_share";
	public static final String TWITTER_SHARE = "twitter_share";
}
