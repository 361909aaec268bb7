/*
 * Stand-in for the old Facebook SDK's error (com.facebook.android.FacebookError): a sign-in
 * service, not rebuilt here.
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {
}
