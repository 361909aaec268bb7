package com.synoza.crazymonkey;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

public class ProgressDialogTest implements Runnable{
	private Context context;
	private ProgressDialog progressDialog;
	// written by Stop() from another thread while run() loops
	private volatile boolean running;
	// the worker's looper, which runs the dialog's messages until Stop() quits it
	private volatile Looper looper;
	
	public ProgressDialogTest(Context context) {
		running = true;
		this.context=context;
		new Thread(this).start();
	}
	public void Stop() {
		running = false;
		// quitSafely keeps what is already due, so the dialog can still be dismissed after the loop
		if (looper != null) looper.quitSafely();
	}
	public void run() {
		Looper.prepare();
		looper = Looper.myLooper();
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		if (running) Looper.loop();
		progressDialog.dismiss();
	}
}
