/*
 * Finishes the MobclixBrowserActivity it was built with when its dialog is cancelled, such as by
 * the back key.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixBrowserActivity;

public final class BrowserCancelListener implements DialogInterface.OnCancelListener {
    
    final MobclixBrowserActivity activity;
    
    public BrowserCancelListener(MobclixBrowserActivity activity) {
        this.activity = activity;
    }
    
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
