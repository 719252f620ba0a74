/*
 * Declares an Activity subclass that adds no behavior of its own.
 */
package com.dravadex.android.info;

import android.app.Activity;

public class DetailsActivity extends Activity {
}
