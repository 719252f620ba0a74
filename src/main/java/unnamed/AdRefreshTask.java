/*
 * Runs a periodic ad refresh that checks a chain of conditions on a weakly held MobclixAdView
 * before running AdRequestTask's fetch. It posts -777777 through sendFailure when the view's k is
 * true, the keyguard is active, or the app's process is not in the foreground. It posts -503 while
 * the view's F is both ready and pending. When every check passes and at least five seconds have
 * passed since the view's m, it stamps m, builds the URL with the view's b, and runs the inherited
 * request on this thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Handler;

import com.mobclix.android.sdk.MobclixAdView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class AdRefreshTask extends AdRequestTask {

    /**
     * Never null, because setKeyword maps null to empty; run passes it to the view's b to form the
     * request URL.
     */
    String keyword = "";
    /**
     * A weak reference does not keep the view alive; once it is cleared, run's casts throw, and
     * the outer catch drops the tick without any message.
     */
    WeakReference viewRef = null;

    public AdRefreshTask(Handler handler, MobclixAdView view) {
        // Starts with an empty URL, so run must call setUrl before super.run.
        super("", handler);
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void run() {

        try {
            // When the view's k is true, the view is passed to MobclixAdView.b and a -777777
            // failure goes to the handler.
            if(((MobclixAdView)viewRef.get()).k) {
                MobclixAdView.b((MobclixAdView)viewRef.get());
                sendFailure(-777777);
            } else {

                // Check if device is locked.
                try {
                    // If the keyguard service cannot be queried, the throw is ignored and this
                    // check passes.
                    KeyguardManager kgManager = (KeyguardManager)((MobclixAdView)viewRef.get()).getContext()
                        .getSystemService(Context.KEYGUARD_SERVICE);
                    if(kgManager.inKeyguardRestrictedInputMode()) {
                        MobclixAdView.b((MobclixAdView)viewRef.get());
                        sendFailure(-777777);
                        return;
                    }
                } catch(Throwable e) {}

                // Check if the app is in the foreground.
                try {
                    // isAppInForeground returns true when it cannot tell, so only a definite
                    // background result stops the request.
                    if(!isAppInForeground()) {
                        MobclixAdView.b((MobclixAdView)viewRef.get());
                        sendFailure(-777777);
                        return;
                    }
                } catch(Throwable e) {}

                // Skip this request while a redraw is still pending.
                try {
                    // A non-null F that is both ready and pending gets postInvalidate and fails
                    // this tick with -503; in any other state F is reset so both flags start
                    // clear.
                    if(((MobclixAdView)viewRef.get()).F != null) {
                        if(((MobclixAdView)viewRef.get()).F.isReady() && ((MobclixAdView)viewRef.get()).F.isPending()) {
                            ((MobclixAdView)viewRef.get()).F.postInvalidate();
                            sendFailure(-503);
                            return;
                        } else {
                            ((MobclixAdView)viewRef.get()).F.reset();
                        }
                    }
                } catch(Throwable e) {}

                // Request at most once every five seconds.
                if(System.currentTimeMillis() >= (((MobclixAdView)viewRef.get()).m + 5000L )) {
                    ((MobclixAdView)viewRef.get()).m = System.currentTimeMillis();
                    // Reached only when now is at least m + 5000, e.g. m = 10000 allows a request
                    // at 15000 or later; m has just been restamped, so another tick inside that
                    // window sends no message at all.
                    setUrl(((MobclixAdView)viewRef.get()).b(keyword));
                    // Fetches on the current thread and posts success or failure to the handler.
                    super.run();
                }
            }
        } catch(Exception e) {}

    }

    /**
     * Uses reflection to look for a running process whose processName equals this app's package
     * name and whose importance equals IMPORTANCE_FOREGROUND. A null list gives false, and any
     * exception falls through to true.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private boolean isAppInForeground() {
        try {
            ActivityManager activityManager = (ActivityManager)((MobclixAdView)viewRef.get()).getContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);

            Method getRunningAppProcesses = ActivityManager.class.getMethod("getRunningAppProcesses");

            List<Object> processes = (List)getRunningAppProcesses.invoke(activityManager);
            if(processes != null) {
                String packageName = ((MobclixAdView)viewRef.get()).getContext().getPackageName();
                Object runningAppInfo = processes.get(0);
                Class runningAppProcessInfoClass = runningAppInfo.getClass();
                // The field handles come from the first entry's class and are reused for every
                // entry, so all entries must share that class.
                Field importanceField = runningAppProcessInfoClass.getDeclaredField("importance");
                Field packageNameField = runningAppProcessInfoClass.getDeclaredField("processName");
                Field importanceConstantField = runningAppProcessInfoClass.getDeclaredField("IMPORTANCE_FOREGROUND");
                for(Object p : processes) {
                    int importance = importanceField.getInt(p);
                    String processName = (String)packageNameField.get(p);
                    // IMPORTANCE_FOREGROUND is static, so reading it through p gives the same
                    // value for every entry.
                    int importanceConstant = importanceConstantField.getInt(p);
                    if(importance == importanceConstant) {
                        if(processName.equals(packageName)) {
                            return true;
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } catch(Exception e) {}
        // Assume the app is in the foreground when this cannot be determined.
        return true;
    }

    /**
     * Null becomes empty so run never passes null to the view's b.
     */
    public final void setKeyword(String keyword) {
        this.keyword = (keyword == null) ? "" : keyword;
    }

}
