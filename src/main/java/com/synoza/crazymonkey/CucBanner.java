/*
 * Fetches a promotional banner from a rotator service and shows it in a dialog. LoadBanner runs
 * AskRotator on an AsyncTask background thread, then calls ShowBanner in onPostExecute on the UI
 * thread, where the dialog can be built. The steps share state through static fields: the reply's
 * header and target URL, plus the image that LoadImage decodes. The dialog appears only when an
 * image was decoded, and every failure is logged and swallowed.
 */
package com.synoza.crazymonkey;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class CucBanner {
  
  /**
   * Sent as the id query parameter of ROTATOR_URL.
   */
  private static String ROTATOR_GAME_ID = "crazy_monkey";
  private static String ROTATOR_URL = "http://banner-host.example/rotator.php?id=" + ROTATOR_GAME_ID;
  /**
   * Number of reply lines AskRotator needs: image URL, header text and target URL, in that order.
   */
  private static int ROTATOR_PARAMS = 3;
  
  /**
   * Written on the background thread by AskRotator and LoadImage, and read by ShowBanner once the
   * task finishes.
   */
  private static String header = "";
  private static Bitmap image = null;
  private static String bannerUrl = "";
  
  public static void LoadBanner( final Activity context ) { 
    
    Log.d("CucBanner", "Start");
    AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
      @Override
      protected Void doInBackground( Void... params ) {
        AskRotator();
        return null;
      }

      @Override
      protected void onPostExecute( Void result ) {
        ShowBanner(context);
      }
      
    };
    task.execute();      
  }
  
  private static void ShowBanner( final Activity context ) {
    // A null image means the request, reply or decoding failed, so nothing is shown.
    if ( image != null ) {
      try {     
        final Dialog dialog = new Dialog( context, R.style.CucBannerDialog );
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
        dialog.setContentView(R.layout.cucbanner);
        
        ImageView imageView = dialog.findViewById(R.id.imview);
        Button goButton = dialog.findViewById(R.id.go_button);
        Button closeButton = dialog.findViewById(R.id.close_button);
        TextView headerView = dialog.findViewById(R.id.header);
        headerView.setText(header);
        
        // Closes the dialog, then opens bannerUrl with ACTION_VIEW. Any failure, such as no app
        // able to handle the URL, is ignored.
        goButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              dialog.dismiss();
              
              Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse( bannerUrl ));
              context.startActivity(i);
            } catch (Exception e) {}
          }
        });
        
        closeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              dialog.dismiss();
            } catch (Exception e) {}            
          }
        });
        
        imageView.setImageBitmap( image );
        dialog.show();
      } catch (Exception e) {
        try {Log.d( "CucBanner", "Ex: " + e ); }
        catch( Exception ex ) {}
      }
    }
  }
  
  private static void AskRotator() {
    HttpClient client = new DefaultHttpClient();
    try {
      HttpGet get = new HttpGet( ROTATOR_URL );
      HttpResponse response = client.execute( get );
      BufferedReader reader = new BufferedReader( new InputStreamReader( response.getEntity().getContent() ) );
      // Reads exactly ROTATOR_PARAMS lines and ignores extra ones. A missing line throws before
      // header, bannerUrl or the image are touched.
      String[] lines = new String [ ROTATOR_PARAMS ];
      for ( int i=0; i<lines.length; ++i ) {
        lines[i] = reader.readLine();
        if( lines[i] != null ) {
          Log.d("CucBanner", "Line #" + i + ": " + lines[i]);
        }
        else throw new Exception("Неверный ответ");
      }
      header = lines[1];
      bannerUrl = lines[2];
      // The header and link are stored before the image is fetched, so they are already set by the
      // time image becomes non-null.
      LoadImage( lines[0] );
      Log.d("CucBanner", "Ok");
    } catch ( Exception e ) {
      try {Log.d("CucBanner", "AskRotator Exception: " + e.getMessage()); }
      catch ( Exception ex ) {}
    } finally {
      // closes the connection and with it the reply's reader
      client.getConnectionManager().shutdown();
    }
  }
  
  private static void LoadImage( String imageUrl ) {
    HttpURLConnection con = null;
    try {
      URL url = new URL( imageUrl );
      con = (HttpURLConnection) url.openConnection();
      con.setDoInput( true );
      con.connect();
      InputStream is = con.getInputStream();
      // decodeStream returns null for data it cannot decode, which ShowBanner treats as no banner.
      image = BitmapFactory.decodeStream( is );
      Log.d("CucBanner", "LoadImage Ok");
    } catch ( Exception e ) {
      try { Log.d("CucBanner", "LoadImage Exception: " + e.getMessage()); }
      catch ( Exception ex ) {}
    } finally {
      // closes the image stream too
      if ( con != null ) con.disconnect();
    }
  }
}
