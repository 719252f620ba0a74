/*
 * Builds one square cell of the store grid. It inflates the store entry layout, puts a lazily
 * loading image behind it, and binds an ExifStore.Entry to a title, the image and optional save
 * and load buttons. setEntry may be called again on the same view to rebind it. Every click is
 * forwarded, with the current entry, to the owning StoreActivity.
 */
package com.dravadex.android.wobble.store;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravadex.android.widget.LazyImageView;

import unnamed.IdRes;
import unnamed.ImageLoader;
import unnamed.LayoutRes;

public class StoreEntryView extends FrameLayout implements View.OnClickListener {
	
	private StoreActivity activity;
	private LazyImageView imageView;
	private TextView nameView;
	private ImageButton saveButton;
	private ImageButton loadButton;
	
	private ExifStore.Entry entry;
	
	public StoreEntryView(StoreActivity activity, ImageLoader imageLoader, boolean hideSave, boolean hideLoad) {
		super(activity);
		this.activity = activity;
		
		float density = activity.getResources().getDisplayMetrics().density;
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutRes.store_entry, this);
		
		// The cell is 170 dp square, rounded to the nearest pixel; at density 2.0 that is
		// (int)(340 + 0.5) = 340 px.
		setLayoutParams(new AbsListView.LayoutParams((int)(170 * density + 0.5f), (int)(170 * density + 0.5f)));
		
		saveButton = (ImageButton) findViewById(IdRes.saveBtn);		
		if (hideSave) {
			saveButton.setVisibility(View.GONE);
		} else {
			saveButton.setOnClickListener(this);
		}
		
		loadButton = (ImageButton) findViewById(IdRes.loadBtn);		
		if (hideLoad) {
			loadButton.setVisibility(View.GONE);
		} else {
			loadButton.setOnClickListener(this);
		}
		
		nameView = (TextView) findViewById(IdRes.tvName);
		
		imageView = new LazyImageView(activity, imageLoader, true);
		imageView.setOnClickListener(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		FrameLayout frame = new FrameLayout(activity);
		// The image frame is 150 dp wide and pinned to the right, so 20 dp on the left of the cell
		// is not covered by it; adding it at index 0 draws it beneath the inflated views.
		frame.setLayoutParams(new FrameLayout.LayoutParams((int)(150 * density + 0.5f), (int)(170 * density + 0.5f), Gravity.RIGHT));
		frame.setBackgroundColor(Color.argb(150, 0, 0, 0));
		frame.addView(imageView);
		addView(frame, 0);
	}

	public void setEntry(ExifStore.Entry entry, boolean hideSave, boolean hideLoad) {
		this.entry = entry;
		// An unreadable entry gets a fallback name when it has no title, a cleared image, and a
		// load button shown whatever its uri is.
		if (entry.unreadable) {
			if (TextUtils.isEmpty(entry.title)) {
				nameView.setText(android.R.string.unknownName);
			} else {
				nameView.setText(entry.title);
			}
			imageView.reset();
			loadButton.setVisibility(View.VISIBLE);
		}
		else {
			nameView.setText(entry.title);
			imageView.setImageURI(entry.uri);
			loadButton.setVisibility(entry.uri != null ? View.VISIBLE : View.GONE);
		}
		// The hide flags are applied last, so they override the load button visibility chosen
		// above.
		if (hideSave) {
			saveButton.setVisibility(View.GONE);
		} else {
			saveButton.setOnClickListener(this);
		}
		if (hideLoad) {
			loadButton.setVisibility(View.GONE);
		} else {
			loadButton.setOnClickListener(this);
		}
	}

	/**
	 * Handles clicks on the save and load buttons and on the image.
	 */
	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			activity.showEntryOptions(entry);
		} else if (v == loadButton) {
			activity.selectEntry(entry);
		} else {
			// Any other view, which here can only be the image, opens the entry menu.
			activity.showEntryMenu(entry);
		}
	}

}
