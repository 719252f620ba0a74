/*
 * A clickable panel whose constructor inflates its own layout into itself and finds the title,
 * details and extra-content views. It then fills the title and details from the XML attributes,
 * and the setters can replace them later.
 */
package com.dravadex.android.licence.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DrawableResources;
import unnamed.LicenceIds;
import unnamed.LicenceLayouts;
import unnamed.LicenceStyleables;
import unnamed.ViewIds;

/**
 * View representing a panel with optional additional content.
 */
public class PanelView extends RelativeLayout {

	private TextView titleView;
	private TextView detailsView;
	private FrameLayout additionalContainer;
	
	/**
	 * Only the XML-inflation constructor exists, so the panel is meant to be declared in layouts.
	 */
	public PanelView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		
		setBackgroundResource(DrawableResources.btn_panel);
		setClickable(true);
		
		// Because this view is passed as the root, the inflated children are attached directly,
		// and the findViewById calls below depend on that.
		inflate(context, LicenceLayouts.panelview, this);
		
		titleView = (TextView) findViewById(ViewIds.title);
		detailsView = (TextView) findViewById(LicenceIds.details);
		additionalContainer = (FrameLayout) findViewById(LicenceIds.additional);
		
		TypedArray array = context.obtainStyledAttributes(attrs, LicenceStyleables.PanelView);
		// attribute 0 is the title, attribute 1 the details
		final String title = array.getString(0);
		// A missing attribute yields null, and the text from the layout is then kept.
		if (title != null) titleView.setText(title);
		final String details = array.getString(1);
		if (details != null) detailsView.setText(details);
		array.recycle();
	}
	
	public void setTitle(final CharSequence title) {
		titleView.setText(title);
	}
	
	public void setTitle(final int titleResId) {
		titleView.setText(titleResId);
	}

	public void setDetails(final CharSequence details) {
		detailsView.setText(details);
	}
	
	public void setDetails(final int detailsResId) {
		detailsView.setText(detailsResId);
	}

	/**
	 * Each call adds another child; nothing hides the container again.
	 */
	public void setAdditionalView(final View view) {
		additionalContainer.addView(view);
		additionalContainer.setVisibility(View.VISIBLE);
	}
}
