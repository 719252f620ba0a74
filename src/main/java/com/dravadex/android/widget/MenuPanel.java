/*
 * Provides a LinearLayout that always lays out horizontally, plus an empty View subclass, Item.
 */
package com.dravadex.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/***
 * Horizontal layout for a menu panel.
 */

public class MenuPanel extends LinearLayout {

   
	public MenuPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// This runs after super has read the XML attributes, so it overrides any orientation set
		// in the layout.
		setOrientation(HORIZONTAL);
	}

	public static class Item extends View {
		public Item(Context context) {
			super(context);
		}
		

	}
}
