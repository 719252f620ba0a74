/*
 * Shows the details of one library file, chosen by the ENTRY_ID_EXTRA argument, with an optional
 * local image from IMAGE_URI_EXTRA. Because the instance is retained, onActivityCreated either
 * starts a FileLoadTask or redraws an entry it already holds on the new views. showEntry fills the
 * views, enables the buttons and menu items, builds the share intent and starts ShareAppsTask. The
 * fragment listens to the LibraryManager so that a changed copy of the same file is shown again.
 * It opens the rating and abuse dialogs with itself as target, and rateEntry and reportEntry pass
 * the choices on to the manager.
 */
package com.dravadex.wobble.library.details;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dravadex.android.widget.LazyImageView;
import com.dravadex.wobble.library.view.FileAbuseDialog;
import com.dravadex.wobble.library.view.FileRatingDialog;

import java.net.URLEncoder;

import unnamed.ByteFormatter;
import unnamed.LibraryDrawables;
import unnamed.FileLoadTask;
import unnamed.ImageLoader;
import unnamed.LibraryLayouts;
import unnamed.LibraryClient;
import unnamed.LibraryFile;
import unnamed.LibraryListener;
import unnamed.LibraryManager;
import unnamed.R;
import unnamed.ShareAppsTask;
import unnamed.LibraryStrings;
import unnamed.LibraryIds;

public class DetailsFragment extends SherlockFragment implements View.OnClickListener, LibraryListener {

	private FrameLayout imageContainer;
	private Button downloadButton;
	private Button abuseButton;
	private RatingBar ratingBar;

	private ImageView picture;
	
	public LibraryManager controller;
	
	/**
	 * These are background tasks for loading the entry and the share apps, and onDestroy cancels
	 * both.
	 */
	AsyncTask entryTask;
	AsyncTask infoTask;
	
	LibraryClient api;
	private Uri imageUri;
	private String contentType;
	private View ratingContainer;

	private TextView tagView;
	private TextView commentView;

	private LibraryFile entry;
	private MenuItem shareItem;
	private MenuItem qrItem;

	View loadingPanel;
	View detailsPanel;

	private ImageLoader imageLoader;

	private TextView fileSizeView;

	/**
	 * shareUrl and shareIntent stay null until showEntry runs, and the share and QR menu actions
	 * do nothing while they are null.
	 */
	public String shareUrl;

	public Intent shareIntent;

	public PackageManager packageManager;

	public LinearLayout sharePanel;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The instance is kept across activity recreation, so entry, controller and the running
		// tasks survive while the views are rebuilt.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LibraryLayouts.entry_details, null);
		
		imageContainer = (FrameLayout)v.findViewById(LibraryIds.imageContainer);
		
		downloadButton = (Button) v.findViewById(LibraryIds.downloadBtn);
		abuseButton = (Button) v.findViewById(LibraryIds.abuseBtn);
		ratingBar = (RatingBar) v.findViewById(LibraryIds.ratingBar);
		ratingContainer = v.findViewById(LibraryIds.ratingContainer);
		tagView = (TextView) v.findViewById(LibraryIds.tvTag);
		commentView = (TextView) v.findViewById(LibraryIds.tvComment);
		fileSizeView = (TextView) v.findViewById(LibraryIds.tvFileSize);
		
		downloadButton.setOnClickListener(this);
		abuseButton.setOnClickListener(this);
		ratingContainer.setOnClickListener(this);
		
		sharePanel = (LinearLayout)v.findViewById(LibraryIds.sharePanel);
		
		loadingPanel = v.findViewById(LibraryIds.loadingPanel);
		detailsPanel = v.findViewById(LibraryIds.detailsPanel);
		
		// These controls stay disabled until showEntry has an entry, so the click handlers can use
		// entry without a null check.
		downloadButton.setEnabled(false);
		abuseButton.setEnabled(false);
		ratingContainer.setEnabled(false);
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// A retained instance registers once, with the first activity, as onDestroy unregisters once.
		if(controller == null) {
			controller = LibraryManager.getInstance(getActivity());
			controller.activityCreated(getActivity());
			api = controller.api;
			controller.addListener(this);

			imageLoader = ImageLoader.getInstance(getActivity());
			imageLoader.activityCreated(getActivity());
		}
		
		// When a local image URI is given, it is shown at once and the download button opens it
		// instead of the remote file.
		imageUri = getArguments().getParcelable("IMAGE_URI_EXTRA");
		
		picture = new LazyImageView(getActivity(), imageLoader, true);
		picture.setBackgroundResource(LibraryDrawables.picture_frame);
		imageContainer.addView(picture);
		
		packageManager = getActivity().getPackageManager();
		
		if(imageUri != null){
			picture.setImageURI(imageUri);
			downloadButton.setText(LibraryStrings.open);
		}
		
		long entryId = getArguments().getLong("ENTRY_ID_EXTRA"); 
		// A load starts when there is no entry and no live task, or when the held entry's remoteId
		// differs from the requested id. An entry whose id matches is only redrawn, and while a
		// task is still running nothing new is started.
		if(	(this.entry == null && (entryTask == null || entryTask.isCancelled())) ||
			(this.entry != null && this.entry.remoteId != entryId)){
			entryTask = new FileLoadTask(this).execute(getArguments().getLong("ENTRY_ID_EXTRA"));
		} else if(this.entry != null) {
			showEntry(entry);
		}

	}
	
	public final void showEntry(LibraryFile entry) {
		this.entry = entry;
		
		// While the fragment is detached between activities only entry is stored, and the next
		// onActivityCreated redraws it.
		if(getActivity() != null) {
			if(entry.abused){
				abuseButton.setEnabled(false);
			}
			ratingBar.setRating(entry.rating);
			tagView.setText(entry.firstTag);
			commentView.setText(entry.description);
			if(imageUri == null) {
				// Uses the preview path, or the thumbnail path when the preview path is null or
				// empty.
				picture.setImageURI(Uri.parse(TextUtils.isEmpty(entry.previewPath) ? entry.thumbPath : entry.previewPath));
			}
			// A size of zero or less leaves the size field as it was laid out.
			if(entry.fileSize > 0){
				fileSizeView.setText(ByteFormatter.formatSize(entry.fileSize));
			}
			
			loadingPanel.setVisibility(View.GONE);
			detailsPanel.setVisibility(View.VISIBLE);
			
			//Load extra info(share options).

			shareIntent = new Intent(android.content.Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AndWobble image");
			shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.library_content_url)+entry.filePath);
			shareUrl = getString(R.string.library_content_url)+entry.filePath;

			// Before onCreateOptionsMenu there are no items yet; it enables them from shareIntent.
			if(shareItem != null) {
				shareItem.setEnabled(true);
				qrItem.setEnabled(true);
			}
			
			downloadButton.setEnabled(true);
			abuseButton.setEnabled(true);
			ratingContainer.setEnabled(true);
			
			Bundle infoOptions = new Bundle();
			infoOptions.putString("ENTRY_PATH_EXTRA", shareUrl);
			
			infoTask = new ShareAppsTask(this).execute();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// cancel(true) also interrupts the worker thread, so background work stops together with
		// this fragment.
		if(entryTask != null) entryTask.cancel(true);
		if(infoTask != null) infoTask.cancel(true);
		
		// Undoes the registration and the activityCreated call that onActivityCreated made once.
		controller.removeListener(this);
		controller.activityDestroyed(getActivity());
		imageLoader.activityDestroyed(getActivity());
		imageLoader = null;
		controller = null;
	}

	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	    
		// Item ids 10 and 11 are the cases handled in onOptionsItemSelected.
		shareItem = menu.add(Menu.NONE, 10, Menu.NONE, LibraryStrings.share);
	    shareItem.setIcon(LibraryDrawables.ic_menu_share);
	    shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	    qrItem = menu.add(Menu.NONE, 11, Menu.NONE, LibraryStrings.generate_qrcode);
	    // Both items start disabled until showEntry has built the share intent, and showEntry
	    // enables them if the menu already exists.
	    if(shareIntent == null){
	    	shareItem.setEnabled(false);
	    	qrItem.setEnabled(false);
	    }
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean res = false;
	    switch (item.getItemId()) {
	        case 10:
	        	res = true;
	        	if(shareIntent != null){
	        		getActivity().startActivity(Intent.createChooser(shareIntent, getString(LibraryStrings.send_url)));
	        	}
	            break;
	        case 11:
	        	res = true;
	        	if(shareUrl != null){
	        		// The share URL is URL-encoded, added to a QR chart request and opened with
	        		// ACTION_VIEW.
	        		String url = "http://chart.apis.google.com/chart?cht=qr&chs=300x300&chl="+
	        				URLEncoder.encode(shareUrl);
	        		Intent qr = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	        		getActivity().startActivity(qr);
	        	}
	        	break;
	        default:
	        	res = super.onOptionsItemSelected(item);
	    }
		return res;
	}
	
	@Override
	public void onClick(View v) {
		if(v == downloadButton) {
			openEntry();
		} else if(v == abuseButton){
			FileAbuseDialog dialog = new FileAbuseDialog();
			dialog.setTargetFragment(this, 0);
			dialog.show(getFragmentManager(), "abuse-dialog");
		} else if(v == ratingContainer && entry.myRating == 0){
			FileRatingDialog dialog = new FileRatingDialog();
			dialog.setTargetFragment(this, 0);
			dialog.show(getFragmentManager(), "rating-dialog");
		}
	}
	
	public final void rateEntry(final int rating) {
		// entry must be non-null here, and it is set only in showEntry.
		controller.setRating(entry, rating);
	}
	
	public final void reportEntry(final int reason) {
		controller.setReported(entry, reason);
		// Reporting closes the details screen.
		getActivity().finish();
	}
	
	private void openEntry() {
		Intent i;
		if(imageUri != null) {
			i = new Intent(Intent.ACTION_VIEW, imageUri);
		} else {
			// Without a local image, the viewer gets the library content URL joined with the file
			// path, the same address that showEntry shares.
			i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.library_content_url) + entry.filePath));
		}
		if(contentType != null) {
			i.setType(contentType);
		}
		// The explicit component sends the intent to the viewer activity inside this app's package
		// rather than to any app that handles ACTION_VIEW.
		i.setComponent(new ComponentName(getActivity().getPackageName(), "com.dravadex.android.wobble.view.WobbleViewer"));
		getActivity().startActivity(i);
	}

	/**
	 * List-wide events do not change a single file's details.
	 */
	@Override
	public final void onListUpdated() { }

	@Override
	public final void onRefresh() {	}

	@Override
	public final void onFileChanged(LibraryFile entry) {
		// Matches by object or by remoteId, so a fresh copy from the manager replaces the held
		// entry and is redrawn.
		if(this.entry != null && (this.entry == entry || this.entry.remoteId == entry.remoteId)) {
			showEntry(entry);
		}
	}
}
