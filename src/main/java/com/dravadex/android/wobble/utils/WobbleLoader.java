/*
 * Loads a WobbleWorld from a uri through WorldStore on a background thread, and yields null when
 * reading fails. Starting always forces a fresh load and stopping cancels the one in progress, so
 * each start reads the uri again.
 */
package com.dravadex.android.wobble.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;
import android.util.Log;

import com.dravadex.android.wobble.model.WobbleWorld;

import java.io.IOException;

import unnamed.WorldStore;

/**
 * Loads a wobble world from the given uri in the background.
 */
public class WobbleLoader extends AsyncTaskLoader {
	private Uri uri;

	@Override
	public Object loadInBackground() {
		return loadWorld();
	}

	public WobbleLoader(Context context, Uri uri) {
		super(context);
		this.uri = uri;
	}

	@Override
	protected void onStartLoading() {
		forceLoad();
	}

	private WobbleWorld loadWorld() {
		try {
			return WorldStore.getInstance(getContext()).openWorld(uri);
		}
		catch (IOException e) {
			Log.e("WobbleLoader", e.getMessage(), e);
		}
		return null;
	}

	@Override
	protected void onStopLoading() {
		super.onStopLoading();
		cancelLoad();
	}
}
