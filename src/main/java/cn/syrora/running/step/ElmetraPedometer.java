/*
 * Hands step counting to the external StepCounter. start registers for accelerometer events at
 * game rate, and each event passes the three raw axes and its timestamp, converted from
 * nanoseconds to milliseconds, to the counter. getSteps reads the counter back and recordSteps
 * writes a value into it. Errors from updating or writing are caught, so the sensor callback does
 * not throw them.
 */
package cn.syrora.running.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import cn.syrora.running.utils.RunLogger;

import com.elmetra.gps.count.StepCounter;

public class ElmetraPedometer extends BasePedometer {

    public Sensor sensor;

    public ElmetraPedometer(Context context) {
        super(context);
        SensorManager sensorManager = getSensorManager();
        if (sensorManager != null) {
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
    }

    @Override
    public int getSteps() {
        int count = 0;
        try {
            // The counter's value is cast to int; any exception leaves count at 0.
            count = (int) StepCounter.readStepCounter();
        } catch (Exception e) {
            RunLogger.error("ElmetraPedometer Exception="+e.getMessage());
        }

        RunLogger.error("ElmetraPedometer count="+count);
        return count;
    }

    @Override
    public void start() {
        SensorManager sensorManager = getSensorManager();
        if (sensorManager != null && sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            double x = event.values[0], y = event.values[1], z = event.values[2];
            StepCounter.updateStepCounter(event.timestamp / 1000 / 1000, x, y, z);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recordSteps(int steps) {
        try {
            StepCounter.writeStepCounter(steps);
        } catch (Throwable e) {
            // do nothing
        }
    }
}
