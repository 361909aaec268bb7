/*
 * Shows a full-screen title image with a looping three-frame loading bar, scaled from a 960x640
 * layout to the real display. Show must run first, because it creates the views and the animation
 * that Play and Remove use. Play starts the animation. Remove stops it and detaches both views on
 * the UI thread. It also sets the stop flag, so a later Play does nothing.
 */
package com.synoza.crazymonkey;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

public class SplashScreen {
	
	private RelativeLayout layout;
	private Activity context;
	private ImageView background;
	private ImageView progress;
	private AnimationDrawable anim;
	/**
	 * Set by Remove so that Play cannot restart the animation afterwards.
	 */
	private boolean stop = false;
	
	public SplashScreen( RelativeLayout layout, Activity context ) {
		this.layout = layout;
		this.context = context;
	}
	
	public void Show() {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics( dm );
		
		// Ratios of the screen to the 960x640 design; on a 1920x1080 screen, sw is 2 and sh is
		// 1.6875.
		float sw = dm.widthPixels / 960.f;
		float sh = dm.heightPixels / 640.f;
		
		background = new ImageView( context );
		background.setBackgroundResource( R.drawable.title );
		
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Добавить фоновуюкартинку под лоадер
		layout.addView( background, new LayoutParams( 
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT ) );
		
		// Лоадер
		LayoutParams lp = new LayoutParams( 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT );
		// The 250-unit design margin is scaled by height, giving 421 on a 1080-pixel-high screen.
		lp.bottomMargin = (int)(250 * sh);
		lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
		lp.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
		
		progress = new ImageView( context );
		
		// The bar's design size of 345x41 is scaled per axis; on 1920x1080 this gives 690x69, with
		// the fraction dropped by the int cast.
		final int w=(int)(345 * sw), h=(int)(41 * sh);
		
		Bitmap bmp1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar1, opts);
		BitmapDrawable frame1 = new BitmapDrawable( Bitmap.createScaledBitmap( bmp1, w, h, true ) );
		
		Bitmap bmp2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar2, opts);
		BitmapDrawable frame2 = new BitmapDrawable( Bitmap.createScaledBitmap( bmp2, w, h, true ) );
		
		Bitmap bmp3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bar3, opts);
		BitmapDrawable frame3 = new BitmapDrawable( Bitmap.createScaledBitmap( bmp3, w, h, true ) );
		
		anim = new AnimationDrawable();
		
		// Each frame shows for 100 ms, and setOneShot(false) makes the three frames loop.
		anim.addFrame(frame1, 100);		
		anim.addFrame(frame2, 100);		
		anim.addFrame(frame3, 100);
		anim.setOneShot(false);
		
		progress.setBackgroundDrawable( anim );
		
		layout.addView( progress, lp );
	}
	
	public void Play() { 
		if ( stop )	return;
		anim.start(); 
	}
	
	public void Remove() { 
		stop = true;
		// The view changes are posted to the UI thread, so Remove can be called from any thread.
		context.runOnUiThread( new Runnable() {
			@Override
			public void run() {
				anim.stop();
				progress.clearAnimation();	
				((RelativeLayout)progress.getParent()).removeView(progress);
				((RelativeLayout)background.getParent()).removeView(background);
			}
		});		
	}
}
