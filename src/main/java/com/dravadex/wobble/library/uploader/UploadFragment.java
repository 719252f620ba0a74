/*
 * A retained form that uploads the stream from the Intent.EXTRA_STREAM argument to the library,
 * with a comment, a tag, and public and content-rating choices. onCreate reads the arguments,
 * onActivityCreated starts LoadTagsTask once, and populateForm fills the form once the tags and
 * preview are set. The upload button calls startUpload, which asks for a content rating before a
 * public upload and then starts UploadTask. doUpload runs the network steps in order and returns
 * the new LibraryFile, or null when any step fails. Tags used for uploads collect in usedTags and
 * are saved to shared preferences.
 */
package com.dravadex.wobble.library.uploader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;

import org.acra.ErrorReporter;

import unnamed.AnalyticsTracker;
import unnamed.UploadTarget;
import unnamed.FileUploader;
import unnamed.LibraryLayouts;
import unnamed.LibraryClient;
import unnamed.LibraryFile;
import unnamed.LibraryManager;
import unnamed.LoadTagsTask;
import unnamed.PublicCheckListener;
import unnamed.LibraryArrays;
import unnamed.UploadTask;
import unnamed.LibraryIds;

public class UploadFragment extends Fragment implements View.OnClickListener {

	
	String contentType;
	public String[] tags;
	AsyncTask loadTask;
	public Uri streamUri;
	public Bitmap preview;
	public Bitmap thumbnail;
	/**
	 * When this is true, onActivityCreated calls populateForm instead of loading the tags again.
	 */
	public boolean tagsLoaded;
    AsyncTask uploadTask;
	
	private LibraryClient api;
	private FileUploader uploader;
	public boolean ready;
	
	private ImageView imageView;
	private EditText commentField;
	private TextView publicLabel;
	private AutoCompleteTextView tagField;
	private ImageButton tagButton;
	private Button uploadButton;
	private Button cancelButton;
	private CheckBox publicCheck;
	private String title;
	private Spinner ratingSpinner;
	
	private LibraryManager controller;
	private View loadingPanel;
	private View uploadPanel;
	
	private AnalyticsTracker logger;
	
	/**
	 * Tags used in uploads are merged with tags in populateForm and extended in doUpload.
	 */
	public ArrayList<String> usedTags = new ArrayList<String>();

	public static TextView getPublicLabel(UploadFragment fragment) {
		return fragment.publicLabel;
	}

	public static LibraryManager getController(UploadFragment fragment) {
		return fragment.controller;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is kept across activity recreation, so the stream, bitmaps, tags and
		// running tasks survive.
		setRetainInstance(true);
		
		controller = LibraryManager.getInstance(getActivity());
		streamUri = getArguments().getParcelable(Intent.EXTRA_STREAM);
		title = getArguments().getString(Intent.EXTRA_TITLE);
		contentType = getArguments().getString("CONTENT_TYPE_EXTRA");

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		View v = inflater.inflate(LibraryLayouts.uploader, null);

		imageView = (ImageView) v.findViewById(LibraryIds.image);
		commentField = (EditText) v.findViewById(LibraryIds.etComment);
		tagField = (AutoCompleteTextView) v.findViewById(LibraryIds.acTag);
		publicLabel = (TextView) v.findViewById(LibraryIds.tvPublic);
		uploadButton = (Button) v.findViewById(LibraryIds.uploadBtn);
		cancelButton = (Button) v.findViewById(LibraryIds.cancelBtn);
		tagButton = (ImageButton) v.findViewById(LibraryIds.tagBtn);
		publicCheck = (CheckBox) v.findViewById(LibraryIds.cbPublic);
		ratingSpinner = (Spinner) v.findViewById(LibraryIds.spContentRating);

		ratingSpinner.setAdapter(createRatingAdapter());
		
		uploadButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		tagButton.setOnClickListener(this);
		
		loadingPanel = v.findViewById(LibraryIds.loadingPanel);
		uploadPanel = v.findViewById(LibraryIds.uploadPanel);
		
		
		publicCheck.setOnCheckedChangeListener(new PublicCheckListener(this));
		
		return v;
	}
	
    private ArrayAdapter createRatingAdapter() {
    	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getActivity(), LibraryArrays.content_rating_array_header, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		return adapter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	
		logger  = AnalyticsTracker.getInstance();
		
		// A retained instance registers once, as onDestroy unregisters once.
		if(api == null) controller.activityCreated(getActivity());
		api = controller.api;
		uploader = new FileUploader();
		
		// Tags are fetched once; a retained instance that already has them fills the form
		// directly, and one still loading them is filled when the task finishes.
		if(!tagsLoaded && (loadTask == null || loadTask.isCancelled())){
			loadTask = new LoadTagsTask(this).execute();
		} else if(tagsLoaded) {
			populateForm();
		}
	}
	
	public final void populateForm() {
		imageView.setImageBitmap(preview);
		commentField.setText(title);
		// A HashSet drops tags found in both lists, so the adapter follows the set's order rather
		// than that of either list.
		HashSet<String> tagSet = new HashSet<String>(usedTags);
		// tags must already be set, or this loop throws NullPointerException.
		for(String tag : tags) tagSet.add(tag);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
				getActivity(),android.R.layout.simple_dropdown_item_1line, tagSet.toArray(new String[0]));
		tagField.setAdapter(arrayAdapter);
		loadingPanel.setVisibility(View.GONE);
		uploadPanel.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Saves the typed comment into title so that populateForm puts it back into the rebuilt
		// view.
		title = commentField.getText().toString();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		controller.activityDestroyed(getActivity());
		if(loadTask != null) loadTask.cancel(true);
		if(uploadTask != null) uploadTask.cancel(true);
	}

	private void startUpload() {
		if(publicCheck.isChecked()){
        	int ratingPosition = ratingSpinner.getSelectedItemPosition();
            // Position 0 is the header entry of the rating array and -1 means nothing is selected.
            // Both count as no rating, so a public upload waits for the ContentRatingDialog.
            if(ratingPosition == 0 || ratingPosition == -1) {
            	
    			ContentRatingDialog dialog = new ContentRatingDialog();
    			dialog.setTargetFragment(this, 0);
    			dialog.show(getFragmentManager(), "content-rating-dialog");
    			return;
            }
		}
		uploadTask = new UploadTask(this).execute();
	}
	
	@Override
	public void onClick(View v) {
		if(v == uploadButton) {
			startUpload();
		} else if(v == cancelButton) {
			getActivity().finish();
		} else if(v == tagButton){
			TagsDialog dialog = new TagsDialog(tags);
			dialog.setTargetFragment(this, 0);
			dialog.show(getFragmentManager(), "tags-dialog");
		}
	}

	public final LibraryFile doUpload() {
		try {
			
			String tag = String.valueOf(tagField.getText());
			// A new tag is added and the whole list saved again, while a tag already in the list
			// causes no save.
			if(!usedTags.contains(tag)){
				usedTags.add(tag);
				
				StringBuilder tagString = new StringBuilder();
				// With more than 20 tags, index 0 is skipped, so the saved string holds the last
				// 20. For example, with 21 tags it holds entries 1 to 20 joined by the separator.
				int k = usedTags.size() > 20 ? 1 : 0;
				for(;k < usedTags.size();k++){
					tagString.append(usedTags.get(k));
					if(k < usedTags.size()-1) tagString.append("-#--#-");
				}
		        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
		        		getActivity()).edit();
		        editor.putString("AndWobbleLibrary.usedTags", tagString.toString());
		        // commit writes the preference synchronously before returning.
		        editor.commit();
			}
			
			
			boolean isPrivate = !publicCheck.isChecked();
			// The spinner position is sent as it is, header included: rating 1 chosen in the
			// dialog is sent as 2, and a private upload may send 0.
			int contentRating = ratingSpinner.getSelectedItemPosition();
			logger.trackEvent("LibraryController", "doUpload", "priv: "+isPrivate+" cr: "+contentRating, 0);
			//Post data
			long fileSize = streamLength(getActivity().getContentResolver().openInputStream(streamUri));
			// addFile returns the upload URL and the form fields for the file, preview and
			// thumbnail, and a null result stops the upload.
			UploadTarget details = api.addFile(String.valueOf(commentField.getText()), 
					tag, contentRating, fileSize);
			
			if(details == null){
				logger.trackEvent("LibraryController", "doUpload", "add failed", 0);
				return null;
			}
			
			// Wobble
			if(Thread.interrupted() ||
					!uploader.postFile(details.uploadUrl, 
							getActivity().getContentResolver().openInputStream(streamUri), 
							fileSize, contentType, "AndWobbleLibrary.wbl", details.fileFields)){
				logger.trackEvent("LibraryController", "doUpload", "post wbl failed", 0);
				return null;
			}
			
			// Preview
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			preview.compress(Bitmap.CompressFormat.PNG, 100, out);
			byte[] pngBytesPreview = out.toByteArray();
			// As before the file post, each step first checks and clears the thread's interrupt
			// flag. cancel(true) on an AsyncTask interrupts its worker thread, so if doUpload runs
			// there, a cancel stops it before the next request.
			if(Thread.interrupted() || !uploader.postFile(details.uploadUrl, 
					new ByteArrayInputStream(pngBytesPreview), pngBytesPreview.length, "image/png", "preview.png", details.previewFields)){
				logger.trackEvent("LibraryController", "doUpload", "post preview failed", 0);
				return null;
			}
			
			//Thumb
			out = new ByteArrayOutputStream();
			thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
			byte[] pngBytesThumb = out.toByteArray();
			if(Thread.interrupted() || !uploader.postFile(details.uploadUrl, 
					new ByteArrayInputStream(pngBytesThumb), pngBytesThumb.length, "image/png", "thumb.png", details.thumbFields)){
				logger.trackEvent("LibraryController", "doUpload", "post thumb failed", 0);
				return null;
			}
			
			//Activate on server side
			LibraryFile result = details.file;
			// A private upload keeps the file from addFile, while a public one is replaced by what
			// publishFile returns, and null means failure.
			if(!isPrivate) {
				result = api.publishFile(details.file);
				if(result == null) {
					logger.trackEvent("LibraryController", "doUpload", "publish failed", 0);
					return null;
				}
			}
			if(Thread.interrupted()){
				logger.trackEvent("LibraryController", "doUpload", "publish failed", 0);
				return null;
			}
			logger.trackEvent("LibraryController", "doUpload", "success", 0);
			return result;
			
		} catch(Exception e) {
			// Any exception, such as a failed stream open or an I/O error, is logged to the
			// tracker, logcat and the crash reporter, and the method returns null as for the other
			// failures.
			logger.trackException("LibraryController.doUpload", e);
			Log.e("LibraryController", e.getMessage(), e);
			ErrorReporter.getInstance().handleException(e);
			return null;
		}
	}
	
	/**
	 * Counts bytes by reading to the end in 4096-byte chunks. The stream is closed even when a
	 * read throws, and an empty stream gives 0.
	 */
	private static long streamLength(InputStream in) throws IOException {
		byte[] b = new byte[4096];
		long totalLength = 0;

		try {
			for(;;) {
				int length = in.read(b);
				if(length < 0) break;
				totalLength += length;
			}
		} finally {
			in.close();
		}
		return totalLength;
	}
	
	public final void chooseRatingAndUpload(int contentRating){
		// Only choices 0 to 2 are accepted, and each moves one position past the header, for
		// example 2 to 3, so startUpload no longer asks for a rating.
		if(contentRating >= 0 && contentRating < 3){
			ratingSpinner.setSelection(contentRating + 1);
			startUpload();
		}
	}
	
	public final void setTagText(String item) {
		tagField.setText(item);
	}
	
	public final void cancelUpload(){
		// uploadTask must already exist, and only startUpload sets it.
		uploadTask.cancel(true);
	}
	
}
