package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

// Dispatches sensor events to registered sensor listeners.
final class SensorEventDispatcher implements SensorEventListener {
    final SensorRegistry owner;

    SensorEventDispatcher(SensorRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // Forwards readings to the listeners whose flags ask for the sensor's type.
    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Reads owner.listeners on every event, so calling register again swaps the targets
        // without re-registering the dispatcher.
        int count;
        switch(event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                SensorListener[] listeners = this.owner.listeners;
                count = listeners.length;
                for(int index = 0; index < count; ++index) {

                    SensorListener listener = listeners[index];
                    if((listener.flags & 1) != 0) {

                        // Only the first two axes are passed on; the z value and the timestamp are
                        // dropped.
                        float x = event.values[0];//this values corresponds to the x axis
                        float y = event.values[1];//this values corresponds to the y axis
                        listener.onSensorValues(x, y);
                    }
                }

                return;
            // Types other than 1 and 3 are ignored.
            case Sensor.TYPE_MAGNETIC_FIELD:
            default:
                return;
            // Orientation readings are matched against flag bit 2 but are not delivered to any
            // listener.
            case Sensor.TYPE_ORIENTATION:
                SensorListener[] orientationListeners = this.owner.listeners;
                count = orientationListeners.length;

                for(int index = 0; index < count; ++index) {
                    if((orientationListeners[index].flags & 2) != 0) {
                    }
                }

        }
    }
}
