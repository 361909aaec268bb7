/*
 * Shows a share screen, signs the user into Facebook, then opens a feed-post dialog filled with
 * the link, caption, description and picture from Params. onCreate starts sign-in at once, and its
 * success callback opens the feed dialog. A successful post sends an empty message to
 * Params.facebookOkHandler and closes the activity. Cancelling at either step closes it directly,
 * while errors are logged and shown in an alert whose Ok button closes it.
 */
package com.synoza.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.badlogic.gdx.Gdx;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.synoza.crazymonkey.R;

public class FacebookShareActivity extends Activity {

  private Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
  /**
   * Inside the anonymous listener, this refers to the listener, so this field supplies the
   * activity as the dialog's context.
   */
  private FacebookShareActivity self;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    self = this;
    setContentView(R.layout.share);

    Button returnButton = findViewById(R.id.return_button);
    returnButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // Sign-in starts as soon as the screen is created, with no user action, while the return
    // button still lets the user leave at any time.
    facebook.authorize(this, new Facebook.DialogListener() {

      @Override
      public void onComplete(Bundle values) {
        Bundle params = new Bundle();
        params.putString("link", Params.LINK);
        params.putString("caption", Params.CAPTION);
        params.putString("description", Params.DESCRIPTION);
        params.putString("picture", Params.PICTURE);
        // The feed dialog opens only from sign-in's success callback, so a post is never attempted
        // without a completed sign-in.
        facebook.dialog(self, "feed", params, new Facebook.DialogListener() {

          @Override
          public void onFacebookError(FacebookError e) {
            Gdx.app.log("SHARE", "Post OnFacebookError: " + e.getMessage());
            ShowErrorMessage("Error");
          }

          @Override
          public void onError(DialogError e) {
            Gdx.app.log("SHARE", "Post OnError: " + e.getMessage());
            ShowErrorMessage("Error");
          }

          @Override
          public void onComplete(Bundle values) {
            Gdx.app.log("SHARE", "Post OnComplete");
            // Sends message code 0 with no payload, so the receiver learns only that a post went
            // through.
            Params.facebookOkHandler.sendEmptyMessage(0);
            finish();
          }

          @Override
          public void onCancel() {
            Gdx.app.log("SHARE", "Post OnCancel");
            finish();
          }
        });
      }

      @Override
      public void onFacebookError(FacebookError error) {
        Gdx.app.log("SHARE", "OnFacebookError: " + error.getMessage());
        ShowErrorMessage("Error");
      }

      @Override
      public void onError(DialogError e) {
        Gdx.app.log("SHARE", "OnError");
        ShowErrorMessage("Error");
      }

      @Override
      public void onCancel() {
        Gdx.app.log("SHARE", "OnCancel");
        finish();
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Hands the returned result to the Facebook object so a sign-in started from this activity can
    // reach its listener.
    facebook.authorizeCallback(requestCode, resultCode, data);
  }

  /**
   * Pressing back dismisses only the alert and leaves the activity open, because the back key does
   * not trigger the Ok click listener.
   */
  private void ShowErrorMessage(String info) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(info);
    builder.setCancelable(true);
    builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {

      @Override
      public void onClick(DialogInterface dialog, int which) {
        finish();
      }
    });
    builder.create().show();
  }
}
