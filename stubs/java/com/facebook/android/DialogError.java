/*
 * Stand-in for the old Facebook SDK's dialog error (com.facebook.android.DialogError): a sign-in
 * service, not rebuilt here.
 */
package com.facebook.android;

public class DialogError extends Throwable {
}
