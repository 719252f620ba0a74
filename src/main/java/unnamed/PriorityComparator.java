/*
 * Orders ResolveInfo entries by priority, highest first; equal priorities compare as 0, so the
 * stable Collections.sort keeps their original order.
 */
package unnamed;

import android.content.pm.ResolveInfo;

import java.util.Comparator;

final class PriorityComparator implements Comparator {
    final ShareAppsTask task;

    PriorityComparator(ShareAppsTask task) {
        this.task = task;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ResolveInfo left = (ResolveInfo) lhs;
        ResolveInfo right = (ResolveInfo) rhs;
        return Integer.valueOf(right.priority).compareTo(Integer.valueOf(left.priority));
    }
}
