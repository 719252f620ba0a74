package com.dravadex.android.widget;

import android.content.Context;
import android.view.View;

/**
 * Plain View subclass with no added behaviour.
 */
public class MenuPanel$Item extends View {
		public MenuPanel$Item(Context context) {
			super(context);
		}
		

	}
