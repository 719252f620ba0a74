/*
 * Fills the details fragment's share panel with buttons for apps that can handle its share intent.
 * In the background it asks the package manager for matching activities, raises the priority of
 * some by class name, and sorts them highest first. On the UI thread it replaces the panel's
 * contents with up to four icon buttons. Each button opens its app through ShareClickListener.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.dravadex.wobble.library.details.DetailsFragment;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ShareAppsTask extends AsyncTask {
    final DetailsFragment fragment;

    public ShareAppsTask(DetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final Object doInBackground(Object[] args) {
        return queryShareTargets();
    }

    @Override
    protected final void onPostExecute(Object result) {
        showShareButtons((List) result);
    }

    /**
     * Only activities that accept the default category match. The boosts change the returned
     * ResolveInfo objects in place, and the sort then uses them.
     */
    private List queryShareTargets() {
        List resolved = fragment.packageManager.queryIntentActivities(fragment.shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        Iterator it = resolved.iterator();
        while (it.hasNext()) {
            ResolveInfo info = (ResolveInfo) it.next();
            // Matching is case-sensitive and only the first match in this chain applies. A
            // Facebook activity at priority 0 becomes 4 and sorts ahead of a Gmail one raised from
            // 0 to 3.
            if (info.activityInfo.name.contains("Message")) {
                info.priority = info.priority + 5;
            } else if (info.activityInfo.name.contains("Facebook")) {
                info.priority = info.priority + 4;
            } else if (info.activityInfo.name.contains("Twitter")) {
                info.priority = info.priority + 3;
            } else if (info.activityInfo.name.contains("Gmail")) {
                info.priority = info.priority + 3;
            } else if (info.activityInfo.name.contains("plusone")) {
                info.priority = info.priority + 3;
            } else if (info.activityInfo.name.contains("qrcode")) {
                info.priority = info.priority + 2;
            } else if (info.activityInfo.name.contains("zxing")) {
                info.priority = info.priority + 2;
            }
        }
        Collections.sort(resolved, new PriorityComparator(this));
        return resolved;
    }

    private void showShareButtons(List targets) {
        // A cancelled task leaves the panel as it was; removeAllViews runs first, so a later run
        // replaces the old buttons instead of adding to them.
        if (targets != null && !isCancelled()) {
            fragment.sharePanel.removeAllViews();
            Activity activity = fragment.getActivity();
            // When the fragment has no activity, the panel is left empty.
            if (activity != null) {
                // Converts 70 dp to pixels with rounding: at density 1.5, 70 × 1.5 + 0.5 = 105.5,
                // truncated to 105 px.
                float scaledDensity = activity.getResources().getDisplayMetrics().density;
                int count = 0;
                Iterator it = targets.iterator();
                while (it.hasNext()) {
                    ResolveInfo target = (ResolveInfo) it.next();
                    count++;
                    // The count rises before the check, so the fifth target ends the method and
                    // only the top four get buttons.
                    if (count <= 4) {
                        ImageButton btn = new ImageButton(activity);
                        btn.setBackgroundResource(LibraryDrawables.btn_panel);
                        btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        btn.setLayoutParams(new ViewGroup.LayoutParams((int) (70.0f * scaledDensity + 0.5f), (int) (70.0f * scaledDensity + 0.5f)));
                        btn.setImageDrawable(target.loadIcon(fragment.packageManager));
                        btn.setOnClickListener(new ShareClickListener(this, target));
                        fragment.sharePanel.addView(btn);
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
