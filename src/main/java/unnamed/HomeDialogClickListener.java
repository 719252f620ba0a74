/*
 * Handles the two choices of a home screen dialog. Item 0 opens a system chooser for any image
 * under request code 2910. Item 1 starts a photo capture and keeps its Uri on the activity for
 * when the result returns. Other indices do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravadex.android.wobble.HomeActivity;

public final class HomeDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final HomeActivity activity;

    public HomeDialogClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which) {
		case 0:
			Intent intent = new Intent("android.intent.action.GET_CONTENT");
			intent.setType("image/*");
			activity.startActivityForResult(
					Intent.createChooser(intent,
							activity.getString(StringResources.choose_viewer)),
					2910);
			break;
		case 1:
			activity.captureUri = IntentUtils.capturePhoto(activity);
			break;
		}
    }
}
