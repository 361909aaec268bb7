package com.synoza.crazymonkey;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

public class ProgressDialogTest implements Runnable{
	private Context context;
	private ProgressDialog progressDialog;
	// written by Stop() from another thread while run() spins on it
	private volatile boolean running;
	
	public ProgressDialogTest(Context context) {
		running = true;
		this.context=context;
		Thread thread = new Thread(this);
		thread.start();
	}
	public void Stop() {
		running = false;
		
	}
	public void run() {
		Looper.prepare();
		progressDialog = ProgressDialog.show(context, "", "Loading...");
		while(running) {}
		progressDialog.dismiss();
	}
}
