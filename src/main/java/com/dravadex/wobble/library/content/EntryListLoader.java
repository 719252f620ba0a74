/*
 * Loads a FileList for one SortOrder from the LibraryManager in the background, keeps the last
 * list and hands it to the loader's consumer. Library change callbacks go to the kept list or,
 * before one exists, mark the loader's content as changed so that a load runs. A list the loader
 * stops holding is flushed, whether it was replaced, canceled or reset. The listener added in the
 * constructor is removed in onReset.
 */
package com.dravadex.wobble.library.content;

import android.support.v4.content.AsyncTaskLoader;

import com.dravadex.wobble.library.WobbleLibraryActivity;

import unnamed.FileList;
import unnamed.LibraryListener;
import unnamed.LibraryFile;
import unnamed.LibraryManager;
import unnamed.SortOrder;

public class EntryListLoader extends AsyncTaskLoader implements LibraryListener{
	private LibraryManager controller;
	private SortOrder query;
	private FileList result;
	
	public EntryListLoader(WobbleLibraryActivity activity, SortOrder query) {
		super(activity);
		this.controller = activity.libraryManager;
		this.query = query;
		// Registers at construction; onReset removes it again.
		controller.addListener(this);
	}
	
	private FileList createResult(){
		return new FileList(controller, query);
	}
	
	@Override
	protected void onStartLoading() {
	    // A kept list is delivered again rather than reloaded. takeContentChanged also clears the
	    // flag, so a change seen while stopped reaches the list only once.
	    if(result != null) {
	        if(takeContentChanged()) {
	        	result.onItemChanged(null, false);
	        }
	        swapResult(result);
	    }
	    else {
	        forceLoad();
	    }
	}
	
	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	private void swapResult(FileList newResult) {
	    // After reset the new list is flushed and never delivered.
	    if(isReset()) {
	        if(newResult != null) newResult.flush();
	    }
	    else {
	    	FileList oldResult = result;
	        result = newResult;
	        if(isStarted()) {
	            if(takeContentChanged()) {
	                result.onItemChanged(null, false);
	            }
	            super.deliverResult(result);
	        }
	        // Delivering the kept list again passes the same object as both old and new, and the
	        // identity check keeps it from being flushed.
	        if(oldResult != null && oldResult != result) {
	            oldResult.flush();
	        }
	    }
	}

	@Override
	public void deliverResult(Object data) {
		swapResult((FileList)data);
	}
	
	@Override
	public Object loadInBackground() {
		return createResult();
	}
	
	@Override
	public void onCanceled(Object oldResult) {
	    // A list whose load was canceled is never delivered, so it is flushed here.
	    disposeResult((FileList)oldResult);
	}

	@Override
	protected void onReset() {
	    super.onReset();
	    if(result != null) result.flush();
	    controller.removeListener(this);
	}

	private void disposeResult(FileList result) {
	    super.onCanceled(result);
	    if(result != null) result.flush();
	}

	@Override
	public final void onListUpdated() {
		if(result != null) {
			result.onItemChanged(null, false);
		} else {
			// With no list yet, onContentChanged forces a load if the loader is started, or sets
			// the flag that onStartLoading reads.
			onContentChanged();
		}
	}

	@Override
	public final void onRefresh() {
		if(result != null) {
			result.onItemChanged(null, true);
		} else {
			onContentChanged();
		}
	}
	
	@Override
	public final void onFileChanged(LibraryFile entry) {
		if(result != null) {
			result.onItemChanged(entry, false);
		} else {
			onContentChanged();
		}
	}
}
