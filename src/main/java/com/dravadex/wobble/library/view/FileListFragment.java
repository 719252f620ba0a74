/*
 * Shows one list of entries in a given sort order, filled by a loader, and swaps between a
 * placeholder adapter and the real entry adapter as showList and hideList toggle visibility.
 * updateListAdapter applies that state only once attached, saving the scroll position when hiding
 * and restoring it when showing or when data arrives. Instances come from a shared soft object
 * pool and are reset and handed back to it in onDestroy.
 */
package com.dravadex.wobble.library.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListFragment;
import com.dravadex.wobble.library.LibraryDetailsActivity;
import com.dravadex.wobble.library.WobbleLibraryActivity;
import com.dravadex.wobble.library.content.EntryListLoader;

import unnamed.EntryListAdapter;
import unnamed.FileList;
import unnamed.FragmentFactory;
import unnamed.ImageLoader;
import unnamed.LibraryLayouts;
import unnamed.PlaceholderListAdapter;
import unnamed.SoftObjectPool;
import unnamed.SortOrder;
import unnamed.LibraryIds;

public class FileListFragment extends SherlockListFragment implements LoaderCallbacks {
	/**
	 * Shared by every instance: newInstance takes fragments from it and onDestroy returns them.
	 */
	private static SoftObjectPool pool = new SoftObjectPool(new FragmentFactory());

	public WobbleLibraryActivity libraryActivity;
	public ImageLoader imageLoader;
	SortOrder listType;

	/**
	 * True only from the end of onActivityCreated until onDetach; it guards every list view access
	 * in updateListAdapter and onEntriesLoaded.
	 */
	private boolean attached;
	private boolean listVisible;
	private EntryListAdapter placeholderAdapter = new PlaceholderListAdapter(this);
	EntryListAdapter entryAdapter = new EntryListAdapter(this);
	/**
	 * First visible row index and that row's pixel offset from the list top, the pair
	 * setSelectionFromTop needs to restore the scroll position.
	 */
	int savedPosition;
	int savedTop;
	View loadingView;

	public static FileListFragment newInstance(SortOrder listType) {
		Bundle args = new Bundle();
		// Stored by enum name so onCreate can rebuild it with valueOf.
		args.putString("listType", listType.name());
		FileListFragment fragment = (FileListFragment) pool.obtain();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		listType = SortOrder.valueOf(getArguments().getString("listType"));

		// The placeholder stays until the list is both shown and attached.
		setListAdapter(placeholderAdapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		libraryActivity = (WobbleLibraryActivity) activity;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The loader id is the sort order's number plus 100, e.g. number 2 gives 102, so fragments
		// with different sort numbers use distinct loaders in the activity's loader manager.
		getActivity().getSupportLoaderManager().initLoader(listType.getNumber() + 100, null, this);
		imageLoader = ((WobbleLibraryActivity) getActivity()).imageLoader;

		if (savedInstanceState != null) {
			listVisible = savedInstanceState.getBoolean("list-visible");
			savedPosition = savedInstanceState.getInt("position");
			savedTop = savedInstanceState.getInt("top");
		}
		// Set before updateListAdapter so visibility restored from saved state is applied
		// immediately.
		attached = true;
		updateListAdapter();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(LibraryLayouts.list, null);
		loadingView = root.findViewById(LibraryIds.loadingPanel);
		return root;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		attached = false;
	}

	public final void showList() {
		listVisible = true;
		updateListAdapter();
	}

	public final void hideList() {
		listVisible = false;
		updateListAdapter();
	}

	private void updateListAdapter() {
		if (!attached) {
			return;
		}

		if (listVisible && getListAdapter() != entryAdapter) {
			setListAdapter(entryAdapter);
			getListView().setSelectionFromTop(savedPosition, savedTop);
			// If entries have not loaded yet, the loading panel stays up until onEntriesLoaded
			// hides it.
			if (!entryAdapter.isEmpty()) {
				loadingView.setVisibility(View.GONE);
			}
		}
		if (!listVisible && getListAdapter() == entryAdapter) {
			// The position is captured before swapping to the placeholder, so a later showList
			// returns to the same row; an empty list has no child 0, giving offset 0.
			savedPosition = getListView().getFirstVisiblePosition();
			View v = getListView().getChildAt(0);
			savedTop = (v == null) ? 0 : v.getTop();
			setListAdapter(placeholderAdapter);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean("list-visible", listVisible);

		// While hidden, the list view holds the placeholder, so the values saved at hide time are
		// kept rather than read from the view.
		if (listVisible) {
			View v = getListView().getChildAt(0);
			outState.putInt("position", getListView().getFirstVisiblePosition());
			outState.putInt("top", (v == null) ? 0 : v.getTop());
		} else {
			outState.putInt("position", savedPosition);
			outState.putInt("top", savedTop);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		entryAdapter.release();
		imageLoader = null;
		libraryActivity = null;
		// A reused instance starts hidden at the top unless its saved state says otherwise.
		listVisible = false;
		savedPosition = 0;
		savedTop = 0;
		// Recycled only after every reference and field is cleared, so the next newInstance gets a
		// reset fragment.
		pool.recycle(this);
	}

	@Override
	public void onListItemClick(ListView listView, View view, int position, long id) {
		super.onListItemClick(listView, view, position, id);
		LibraryDetailsActivity.start(getActivity(), entryAdapter.getEntry(position), null);
	}

	@Override
	public Loader onCreateLoader(int id, Bundle args) {
		return new EntryListLoader((WobbleLibraryActivity) getActivity(), listType);
	}

	@Override
	public void onLoadFinished(Loader loader, Object data) {
		// The loader comes from onCreateLoader, so its result is expected to be a FileList.
		onEntriesLoaded((FileList) data);
	}

	@Override
	public void onLoaderReset(Loader loader) {
		entryAdapter.notifyDataSetChanged();
	}

	private void onEntriesLoaded(FileList data) {
		entryAdapter.setData(data);
		// When hidden or detached, the data just waits in the adapter; updateListAdapter restores
		// the position once the list is shown.
		if (attached && listVisible) {
			getListView().setSelectionFromTop(savedPosition, savedTop);
			loadingView.setVisibility(View.GONE);
		}
	}

}
