package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Iterator;

// Registers a dispatcher with Android for the sensors the listeners ask for.
public final class SensorRegistry {
    SensorListener[] listeners;
    private SensorEventListener dispatcher;
    private SensorManager sensorManager;
    
    private ArrayList sensors = new ArrayList();

    public SensorRegistry(Context context) {
        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        dispatcher = new SensorEventDispatcher(this);
    }

    /**
     * Each call appends to the sensor list without clearing it, so calling twice registers the
     * same sensors twice.
     */
    public final void register(SensorListener... listeners) {
        // Registers the sensor listeners contained in listeners and starts them
        this.listeners = listeners;

        boolean useAccelerometer = false;
        boolean useOrientation = false;
        int index = 0;

        // Checks if any of the provided listeners want to register for certain sensor types.
        // The type of sensor is defined by a flag integer that is set on a listener instance.
        // If any listener asks for a particular sensor, the corresponding boolean is set to true
        for(int count = listeners.length; index < count; ++index) {
            SensorListener listener = listeners[index];
            // Flag bit 1 asks for type 1 sensors and bit 2 for type 3 sensors; a listener may set
            // both.
            if((listener.flags & 1) != 0) {
                useAccelerometer = true;
            }

            if((listener.flags & 2) != 0) {
                useOrientation = true;
            }
        }

        if(useAccelerometer) {
            // An empty list, meaning no such sensor on the device, adds nothing and is not an
            // error.
            this.sensors.addAll(this.sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER));
        }

        if(useOrientation) {
            this.sensors.addAll(this.sensorManager.getSensorList(Sensor.TYPE_ORIENTATION));
        }

        registerSensors();
    }

    public final void unregister() {
        this.sensorManager.unregisterListener(this.dispatcher);
    }

    /**
     * Also usable to resume after unregister, because the collected sensors are kept. Rate 0 is
     * SENSOR_DELAY_FASTEST.
     */
    public final void registerSensors() {
        // start existing sensors
        Iterator iterator = this.sensors.iterator();

        while(iterator.hasNext()) {
            this.sensorManager.registerListener(this.dispatcher, (Sensor)iterator.next(), SensorManager.SENSOR_DELAY_FASTEST);
        }

    }
}
