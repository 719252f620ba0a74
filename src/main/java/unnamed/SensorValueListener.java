/*
 * Sensor listener that forwards readings of one sensor type to the web view as a callback with the
 * stored id.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.webkit.WebView;

import com.mobclix.android.sdk.MobclixJavascriptInterface;

public final class SensorValueListener implements SensorEventListener {
    final MobclixJavascriptInterface jsInterface;
    WebView webView;
    int sensorType;
    String callbackId;

    public SensorValueListener(MobclixJavascriptInterface mobclixJavascriptInterface, WebView webView, int i, String str) {
        this.jsInterface = mobclixJavascriptInterface;
        this.webView = webView;
        this.sensorType = i;
        this.callbackId = str;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        try {
            // Events of other types skip this block but can still reach the 1338 branch below.
            if (sensorEvent.sensor.getType() == this.sensorType) {
                // comma-separated list of up to three sensor values
                StringBuilder stringBuilder = new StringBuilder();
                // values[0] is always written. For a three-value event 0.1, 9.8, 0.3, the argument
                // string is 0.1,9.8,0.3.
                stringBuilder.append(new StringBuilder(String.valueOf(sensorEvent.values[0])).toString());
                if (sensorEvent.values.length > 1) {
                    stringBuilder.append("," + sensorEvent.values[1]);
                    if (sensorEvent.values.length > 2) {
                        stringBuilder.append("," + sensorEvent.values[2]);
                    }
                }
                this.webView.loadUrl(this.jsInterface.callback(this.callbackId, stringBuilder.toString(), false));
            }
            // When sensorType is 1338, this runs for every event of any type and sends only
            // values[0], so an event whose own type is 1338 produces both callbacks.
            if (this.sensorType == 1338) {
                this.webView.loadUrl(this.jsInterface.callback(this.callbackId, new StringBuilder(String.valueOf(sensorEvent.values[0])).toString(), false));
            }
        } catch (Exception e) {
        }
    }
}
