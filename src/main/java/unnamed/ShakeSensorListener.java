/*
 * Sensor listener that detects shakes in events of type 1 and fires a callback with the stored id
 * and an empty argument.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.webkit.WebView;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class ShakeSensorListener implements SensorEventListener {
    final MobclixJavascriptInterface jsInterface;
    /**
     * Magnitude from the previous event; it starts at 0, so the first event can never trigger.
     */
    private double lastMagnitude;
    WebView webView;
    String callbackId;

    public ShakeSensorListener(MobclixJavascriptInterface mobclixJavascriptInterface, WebView webView, String str) {
        this.jsInterface = mobclixJavascriptInterface;
        this.webView = webView;
        this.callbackId = str;
        this.lastMagnitude = 0.0d;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == 1) {
            // acceleration in multiples of g; a shake is reported when it drops back below 1.4 g
            double sqrt = Math.sqrt(0.0d + Math.pow((double) (sensorEvent.values[0] / SensorManager.GRAVITY_EARTH), 2.0d) + Math.pow((double) (sensorEvent.values[1] / SensorManager.GRAVITY_EARTH), 2.0d) + Math.pow((double) (sensorEvent.values[2] / SensorManager.GRAVITY_EARTH), 2.0d));
            // Fires only on the falling edge: magnitudes 1.6 then 1.2 give one callback, while 1.2
            // then 1.2, or 1.6 then 1.6, give none.
            if (sqrt < 1.399999976158142d && this.lastMagnitude > 1.399999976158142d) {
                this.webView.loadUrl(this.jsInterface.callback(this.callbackId, "", false));
            }
            // Updated on every type 1 event, including the one that fired.
            this.lastMagnitude = sqrt;
        }
    }
}
