/*
 * Turns accelerometer readings into a device tilt angle in degrees, relative to the current screen
 * rotation. start() registers for sensor events and stop() removes the registration. Each reading
 * updates the stored angle and calls onOrientationChanged with the raw angle and its nearest
 * multiple of 90. getQuantizedOrientation gives the last angle snapped the same way.
 */
package com.example.my.mycamera.camerapart.imaging;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class OrientationSensor implements SensorEventListener
{
    Activity activity;
    private SensorManager mSensorManager;
    /**
     * The last raw angle in degrees. It can be negative, for example theta 0 with screen rotation
     * 90 gives -90.
     */
    int orientation;
    public OrientationSensor(Activity activity) {
        this.activity = activity;
        // The sensor manager must be got here, because start and stop both rely on it.
        this.mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * method to evaluate the current quantized orientation in 4 possible orientations (landscape, portrait, etc)
     */
    public int quantizeOrientation(int currentOrientation) {
        // Negative input, down to -270, is first turned into the same angle within 0..359.
        currentOrientation = (currentOrientation % 360 + 360) % 360;
        // After normalising, the value lies in 0..359, so one branch always matches and this 0 is
        // only a starting value.
        int quantized = 0;

        // Boundaries go to the earlier branch: 45 gives 0, 135 gives 90, 225 gives 180 and 315
        // gives 0. An input of -90 becomes 270 and gives 270.
        if ((currentOrientation >= 0 && currentOrientation <= 45) || currentOrientation >= 315) {
            quantized = 0;
        } else if (currentOrientation >= 45 && currentOrientation <= 135) {
            quantized = 90;
        } else if (currentOrientation >= 135 && currentOrientation <= 225) {
            quantized = 180;
        } else if (currentOrientation >= 225 && currentOrientation <= 315) {
            quantized = 270;
        }

        return quantized;
    }

    /**
     * start listening to the accelerometer.
     */
    public void start() {
        // Registers this object, so onSensorChanged receives the readings until stop() is called.
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

    }

    /**
     * to be implemented by subclasses
     */
    public void onOrientationChanged(int orientation, int quantized) {

    }

    /**
     * stop listening to the accelerometer
     */

    public void stop() {
        // Call this to pair each start(); otherwise readings keep arriving.
        mSensorManager.unregisterListener(this);
    }

    /**
     * Snaps the stored angle using the same rules as onOrientationChanged's second argument.
     */
    public int getQuantizedOrientation()
    {
        return quantizeOrientation(this.orientation);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }


    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only accelerometer events are used, and those are the only ones start() registers for.
        if (Sensor.TYPE_ACCELEROMETER == sensorEvent.sensor.getType()) {

            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            // If x and y are both 0, the division below gives NaN. The clamp keeps the NaN, and
            // the final cast turns it into angle 0.
            double norm_Of_g = Math.sqrt(x * x + y * y);

            // Normalize the accelerometer vector
            double normalizedY = y / norm_Of_g;

            // Rounding can push the ratio just outside -1..1, where acos would return NaN.
            double d = (normalizedY > 1.0) ? 1.0 : (normalizedY < -1.0) ? -1.0 : normalizedY;

            // acos gives 0..π. For x < 0 the next step mirrors it into π..2π to cover the full
            // circle.
            double theta = Math.acos(d);

            if (x < 0) {
                theta = (2 * Math.PI - theta);
            }

            // getRotation returns 0 to 3; times π/2 this is the screen rotation in radians.
            double rotation = activity.getWindowManager().getDefaultDisplay().getRotation() * (Math.PI / 2);

            // Example: x > 0 and y = 0 give theta π/2, so 90 at screen rotation 0 and 0 at
            // rotation 1. The cast truncates toward zero.
            int angle = (int) ((theta - rotation) * 180.0 / Math.PI);
            this.orientation = angle;

            // Subclasses override onOrientationChanged to react to these values.
            this.onOrientationChanged(this.orientation, this.quantizeOrientation(this.orientation));


        }
    }
}
