/*
 * Reads the accelerometer and the magnetometer, keeps the latest three values from each, and turns
 * them into a heading through a rotation matrix. start registers for both sensors at game rate,
 * and stop unregisters this listener from all sensors.
 */
package zhi.nan.zhenh.minimalism;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

// Hands the heading, in degrees from 0 (north) to under 360, to the listener between start and
// stop. A second start or stop in a row changes nothing.
public class CompassMinimalism implements SensorEventListener {

    public interface CompassListener {
        void onNewAzimuth(float azimuth);
    }

    private final SensorManager sensorManager;
    /**
     * Both buffers start at zero. Until each sensor has reported once, getRotationMatrix sees a
     * zero vector and returns false, so no heading is sent.
     */
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    /**
     * The matrix and orientation buffers are reused on every event instead of being allocated each
     * time.
     */
    private final float[] rotationMatrix = new float[9];
    private final float[] orientation = new float[3];
    private CompassListener listener;

    public CompassMinimalism(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener l) {
        listener = l;
    }

    public void start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any reading that is not from the accelerometer is stored as the magnetic field, because
        // start registers only these two sensors.
        System.arraycopy(event.values, 0, event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? mGravity : mGeomagnetic, 0, 3);
        // The inclination matrix is not needed, so null is passed for it.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, mGravity, mGeomagnetic)) {
            SensorManager.getOrientation(rotationMatrix, orientation);
            // getOrientation gives the azimuth in radians from -π to π. Adding 360 and taking the
            // remainder maps it to 0 up to 360: -90° becomes 270, and 90° stays 90.
            float azimuth = ((float) Math.toDegrees(orientation[0]) + 360) % 360;
            if (listener != null) {
                listener.onNewAzimuth(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
