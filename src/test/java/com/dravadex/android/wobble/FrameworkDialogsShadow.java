package com.dravadex.android.wobble;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's activity shadow, named in robolectric.properties. Robolectric's ShadowActivity calls
 * onPrepareDialog before the dialog's onCreate (the framework creates it first, so SaveAsDialogs
 * finds its nameBox); this runs the framework's own managed-dialog code instead, and records
 * startActivityIfNeeded like any other start.
 */
@Implements(Activity.class)
public class FrameworkDialogsShadow extends ShadowActivity {
	@RealObject private Activity real;

	@Implementation
	@Override
	protected boolean showDialog(int id, Bundle args) {
		// The @Direct call runs Activity's own showDialog, not ShadowActivity's version of it.
		return reflector(ManagedDialogs.class, real).showDialog(id, args);
	}

	@Implementation
	@Override
	protected void dismissDialog(int id) {
		// Dismissal goes through the same framework managed-dialog state that showDialog filled.
		reflector(ManagedDialogs.class, real).dismissDialog(id);
	}

	/** Recorded like any other start (Robolectric leaves it out). */
	@Implementation
	protected boolean startActivityIfNeeded(Intent intent, int requestCode) {
		// Always reports the activity as started, so callers take their started branch.
		real.startActivityForResult(intent, requestCode);
		return true;
	}

	@ForType(Activity.class)
	interface ManagedDialogs {
		@Direct
		boolean showDialog(int id, Bundle args);

		@Direct
		void dismissDialog(int id);
	}
}
