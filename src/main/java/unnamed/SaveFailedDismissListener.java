/*
 * Click listener that closes the save-failed screen by finishing its activity when the bound view
 * is tapped.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.wobble.SaveFailedActivity;

public final class SaveFailedDismissListener
    implements android.view.View.OnClickListener
{
    final SaveFailedActivity activity;

    public SaveFailedDismissListener(SaveFailedActivity savefailedactivity)
    {
        activity = savefailedactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
