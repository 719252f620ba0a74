/*
 * Dialog click handler that stores 1 under key 1 in the interface's q and then calls
 * calendarAddEvent with the three stored values cast to String.
 */
package unnamed;

import android.content.DialogInterface;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class CalendarAddEventClick extends DialogClickListener {
    final MobclixJavascriptInterface jsInterface;

    public CalendarAddEventClick(MobclixJavascriptInterface mobclixJavascriptInterface, Object obj, Object obj2, Object obj3) {
        super(obj, obj2, obj3);
        this.jsInterface = mobclixJavascriptInterface;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // q is updated before the call, so calendarAddEvent sees the new entry.
        this.jsInterface.q.put(Integer.valueOf(1), Integer.valueOf(1));
        this.jsInterface.calendarAddEvent((String) this.first, (String) this.second, (String) this.third);
    }
}
