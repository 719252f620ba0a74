/*
 * Starts the chosen share target with an explicit SEND intent carrying plain text: a fixed subject
 * and the fragment's share URL as the body. The intent is addressed to that activity's package and
 * class, so no chooser is shown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final ShareAppsTask task;
    final ResolveInfo info;

    ShareClickListener(ShareAppsTask task, ResolveInfo info) {
        this.task = task;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "AndWobble image");
        intent.putExtra("android.intent.extra.TEXT", task.fragment.shareUrl);
        intent.setComponent(new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name));
        task.fragment.getActivity().startActivity(intent);
    }
}
