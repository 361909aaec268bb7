/*
 * Loads the game's shared resources off the UI thread. Load() takes the resource manager from
 * CrazyMonkey and starts this AsyncTask, and doInBackground then calls that manager's Load.
 */
package com.synoza.System;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.synoza.CrazyMonkey;
import com.synoza.Items.ResourceManager;

public class AndroidLoader extends AsyncTask<Integer, Integer, Integer> implements ILoader {
	private Context context;

	private ProgressDialog progressDialog;

	private ResourceManager resources;

	private CrazyMonkey game;

	public AndroidLoader(Context context) {
		super();

		this.context = context;
	}

	public void Load() {
		resources = CrazyMonkey.resources;
		Integer param = 0;
		// An AsyncTask instance can be executed only once, so calling Load() twice on the same
		// loader throws.
		execute(param, param, param);
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		resources.Load();
		return null;
	}
}
