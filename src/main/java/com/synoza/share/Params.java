/*
 * Holds the fixed text, link and picture URL for a share post, plus two static handlers that share
 * screens notify after a successful post. Both handlers start as null, so SetHandlers should run
 * before any share completes.
 */
package com.synoza.share;

import android.os.Handler;

public class Params {
  public static final String LINK = "http://share.example/app";
  public static final String MESSAGE = "I like to play free slot machines on my phone.";
  public static final String CAPTION = "Crazy Monkey slot machine";
  public static final String DESCRIPTION = "Free slot machines for Android";
  public static final String PICTURE =
          "http://images.example/share/picture.jpg";

  public static Handler twitterOkHandler = null;
  public static Handler facebookOkHandler = null;

  public static void SetHandlers(Handler twitter, Handler facebook) {
    twitterOkHandler = twitter;
    facebookOkHandler = facebook;
  }
}
