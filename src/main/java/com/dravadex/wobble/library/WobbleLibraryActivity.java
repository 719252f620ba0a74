/*
 * Builds the library screen and keeps its list fragments in step with the loaders. onCreate
 * registers the activity with the shared LibraryManager and ImageLoader, wires the pager to its
 * adapter and the action bar tabs, and makes itself the callback of the manager's counter;
 * onDestroy undoes these in reverse order. Every FileListFragment that attaches is collected in
 * lists, which updateViews walks to show each list. State changes arrive off the UI thread and are
 * posted back to it as a LibraryPanelUpdater.
 */
package com.dravadex.wobble.library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dravadex.wobble.library.view.ActionTabPageIndicator;
import com.dravadex.wobble.library.view.FileListFragment;

import java.util.ArrayList;

import unnamed.ImageLoader;
import unnamed.LibraryLayouts;
import unnamed.LibraryManager;
import unnamed.LibraryPagerAdapter;
import unnamed.LibraryPanelUpdater;
import unnamed.StateCallback;
import unnamed.LibraryStrings;
import unnamed.LibraryIds;

/**
 * The online library: four tabs (popular, just in, recently popular, top rated), each a paged list
 * of entries. While offline the error view shows; its retry button resumes the parked loads.
 */
public class WobbleLibraryActivity extends SherlockFragmentActivity implements StateCallback, View.OnClickListener {
	public LibraryManager libraryManager;
	public LibraryManager loader;
	public ImageLoader imageLoader;
	public ViewPager pager;
	public View errorView;
	public Animation errorViewAnimation;

	/**
	 * Created along with the activity on the UI thread, so the runnables posted to it run there.
	 */
	private Handler handler = new Handler();
	/**
	 * Filled by onAttachFragment in attach order and cleared in onDestroy.
	 */
	private ArrayList<FileListFragment> lists = new ArrayList<FileListFragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		libraryManager = LibraryManager.getInstance(this);
		libraryManager.activityCreated(this);
		loader = libraryManager;
		imageLoader = ImageLoader.getInstance(this);
		imageLoader.activityCreated(this);

		setContentView(LibraryLayouts.library_main);
		pager = (ViewPager) findViewById(LibraryIds.pager);
		errorView = findViewById(LibraryIds.networkErrorView);
		errorView.findViewById(LibraryIds.retryBtn).setOnClickListener(this);
		errorViewAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);

		pager.setAdapter(new LibraryPagerAdapter(this, getSupportFragmentManager()));
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		new ActionTabPageIndicator(actionBar).attachPager(pager);

		// Set last, after the views exist, because from here on a state change posts an update
		// that works on them.
		libraryManager.counter.callback = this;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof FileListFragment) {
			lists.add((FileListFragment) fragment);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared first so that a state change after destruction no longer reaches this activity.
		libraryManager.counter.callback = null;
		lists.clear();
		imageLoader.activityDestroyed(this);
		libraryManager.activityDestroyed(this);
	}

	/**
	 * Called on the loaders' threads; the views are updated on the UI thread.
	 */
	@Override
	public void onStateChanged() {
		handler.post(new LibraryPanelUpdater(this));
	}

	public final void updateViews() {
		for (FileListFragment list : lists) {
			// Only fragments whose libraryActivity is this instance are refreshed.
			if (list.libraryActivity == this) {
				list.showList();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// retry: clears the error state and runs the loads parked while offline
		errorView.setVisibility(View.GONE);
		libraryManager.counter.update();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, Menu.NONE, LibraryStrings.preferences);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 1 is the preferences item added in onCreateOptionsMenu.
		if (item.getItemId() == 1) {
			startActivity(new Intent(this, LibraryPreferences.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
