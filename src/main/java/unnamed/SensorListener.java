/*
 * Base sensor listener; flags default to 1, which asks for accelerometer x and y values through
 * onSensorValues.
 */
package unnamed;

public class SensorListener {
    public int flags = 1;

    public SensorListener() {
    }

    public void onSensorValues(float x, float y) {
    }
}
