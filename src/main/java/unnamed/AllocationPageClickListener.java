/*
 * On a click, walks the listener set reached through the page's f.a.v field and calls h() on each
 * listener in it that is not null.
 */
package unnamed;

import android.view.View;

import com.mobclix.android.sdk.MobclixAdViewListener;
import com.mobclix.android.sdk.MobclixCreative$OpenAllocationPage;

import java.util.HashSet;
import java.util.Iterator;

public final class AllocationPageClickListener implements
        android.view.View.OnClickListener {
    final MobclixCreative$OpenAllocationPage page;
    public AllocationPageClickListener(MobclixCreative$OpenAllocationPage page) {
        this.page = page;
    }
    public final void onClick(View v) {
        // The field is cast to HashSet, so the order of the calls is unspecified, and a value of
        // any other type throws ClassCastException here.
        Iterator it = ((HashSet) this.page.f.a.v).iterator();
        while(it.hasNext()) {
            MobclixAdViewListener listener = (MobclixAdViewListener) it.next();
            if(listener != null)
                listener.h();
        }
    }
}
