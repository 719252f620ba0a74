/*
 * Click listener that opens the download page through IntentUtils and then finishes the
 * wrong-version screen.
 */
package unnamed;

import android.view.View;

import com.dravadex.android.wobble.WrongVersionActivity;

public final class WrongVersionClickListener
    implements android.view.View.OnClickListener
{
    final WrongVersionActivity activity;

    public WrongVersionClickListener(WrongVersionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        IntentUtils.openDownloadPage(activity);
        activity.finish();
    }
}
