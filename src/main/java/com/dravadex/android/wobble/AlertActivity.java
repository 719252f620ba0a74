/*
 * Base activity that inflates the shared alert layout and keeps its message view and action button
 * for subclasses. Subclasses call super.onCreate first, then set the text with setMessage and wire
 * up the button.
 */
package com.dravadex.android.wobble;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import unnamed.IdRes;
import unnamed.LayoutRes;

/**
 * Simple Activity base class for showing alert messages.
 *
 */
public class AlertActivity extends Activity {

	protected TextView	messageView;
	protected Button	actionButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(LayoutRes.alert_activity_layout);
		
		messageView = (TextView) findViewById(IdRes.tvMessage);
		actionButton = (Button) findViewById(IdRes.btn);
	}

	/**
	 * Takes a string resource id. It only works after onCreate has filled messageView.
	 */
	protected final void setMessage(int message) {
		messageView.setText(message);
	}

}
