/*
 * Stand-in for the old AdMob SDK's ad request (com.google.ads.AdRequest): an ad service, not
 * rebuilt here; the request carries nothing.
 */
package com.google.ads;

public class AdRequest {
	public void setTesting(boolean testing) {
	}
}
