/*
 * Counts steps from accelerometer events by buffering the magnitude of each sample into two
 * alternating 125-sample windows and analysing each window once it fills. onSensorChanged fills
 * step while count runs 1 to 125 and then calls judgeStep1. It fills step2 for 126 to 250, calls
 * judgeStep2 and resets count. Each judge counts two kinds of local maxima, accepts or rejects the
 * window, adds the result to pendingSteps and commits it to the base count through
 * checkPendingSteps. Separately, a five-second sample-rate check sets moving, which
 * getInitialSteps reports.
 */
package cn.syrora.running.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.annotation.Nullable;

import cn.syrora.running.utils.RunLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 加速度计作为计步器
 */
public class AccelerometerPedometer extends BasePedometer {


    public Sensor accelSensor;

    public Context appContext;
    /**
     * Magnitudes for the first window; step2 holds the second. Each window is cleared by its init
     * method right after it is judged.
     */
    public List<Double> step = new ArrayList<>();
    public List<Double> step2 = new ArrayList<Double>();

    public int peaksA = 0;
    public int peaksB = 0;
    public int peakTotalA = 0;
    /**
     * meanA holds a running sum while the window fills and becomes the average only inside
     * judgeStep1; max and min start at -10 and 10 so the first sample replaces both.
     */
    public double maxAccelA = -10;
    public double minAccelA = 10;
    public float meanA = 0;

    public int peaksC = 0;
    public int peaksD = 0;
    public int peakTotalB = 0;
    public double maxAccelB = -10;
    public double minAccelB = 10;
    public float meanB = 0;


    public int cadenceSampleCount = 0;
    public long lastCadenceTime = 0;
    public boolean moving = false;

    public int pendingSteps = 0;
    public int sampleTotal = 1;
    public int count = 0;
    private static final double kMotionThreshold = 0.4;

    public AccelerometerPedometer(Context context) {
        super(context);
        this.appContext = context.getApplicationContext();
        SensorManager sensorManager = getSensorManager();
        if (sensorManager != null) {
            accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

        initPeak1();
        initPeak2();
    }

    @Override
    public int getInitialSteps() {
        return moving ? 1 : 0;
    }

    @Override
    public void start() {
        SensorManager sensorManager = getSensorManager();
        if (sensorManager != null && accelSensor != null) {
            sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void checkPendingSteps(boolean peakReset) {
        // Adds the accumulated window counts to the base class total and clears pendingSteps so
        // the same steps are not added again on the next call.
        if (pendingSteps > 0) {
            int steps = getSteps();
            steps += pendingSteps;
            setSteps(steps);
            pendingSteps = 0;
        }
    }

    public final void initPeak1() {
        peaksA = 0;
        peaksB = 0;
        peakTotalA = 0;
        maxAccelA = -10;
        minAccelA = 10;
        meanA = 0;

        step.clear();
    }

    public final void initPeak2() {
        peaksC = 0;
        peaksD = 0;
        peakTotalB = 0;
        maxAccelB = -10;
        minAccelB = 10;
        meanB = 0;
        step2.clear();
    }


    public final void judgeStep1() {
        int size = step.size();
        // Turns the running sum into the mean; an empty window uses 1.
        meanA = size > 0 ? meanA / size : 1;

        int sub = 200;
        // The checks read up to two samples on either side, so with 125 samples only indices 2 to
        // 122 are tested.
        for (int j = 2; j < size - 2; j++) {
            // First kind: a sample more than 0.4 above the mean, with both neighbours above the
            // mean, that is higher than the previous sample and at least the next.
            if (step.get(j) - meanA > kMotionThreshold) {
                if (step.get(j - 1) > meanA && step.get(j + 1) > meanA) {
                    if ((0 + step.get(j)) > step.get(j - 1) && (0 + step.get(j)) >= step.get(j + 1)) {//峰值两边排除干扰
                        peakTotalA++;
                        int gap = j - sub;
                        peaksA++;
                        sub = j;
                    }
                }
            }
            // Second kind: a sample more than 0.4 above the window minimum, reached by two rises
            // of more than 0.1 each and followed by two samples that do not increase.
            if (step.get(j) - minAccelA > kMotionThreshold) {
                if ((step.get(j - 2) + 0.1) < step.get(j - 1) && (step.get(j - 1) + 0.1) < step.get(j)) {
                    if ((0 + step.get(j)) >= step.get(j + 1) && (0 + step.get(j + 1)) >= step.get(j + 2)) {//谷值两边排除干扰
                        peakTotalA++;
                        int gap = j - sub;
                        peaksB++;
                        sub = j;
                    }
                }
            }
        }

        int numSteps = 0;
        // The count is capped at twice the first kind when the second kind is at least double it.
        // Example: 3 and 4 give 7; 2 and 5 give 4.
        if (peaksB < peaksA * 2 || peaksA == 0) {
            numSteps = peaksA + peaksB;
        } else {
            numSteps = peaksA * 2;
        }

        // peakTotalA equals peaksA plus peaksB, so a window is dropped when that total reaches
        // three times numSteps: 1 and 6 give numSteps 2 and total 7, which is rejected.
        boolean windowPasses = (peakTotalA < numSteps * 3);

        if (windowPasses) {
            pendingSteps += numSteps;
        }
        initPeak1();

        checkPendingSteps(true);
    }

    /**
     * Same analysis as judgeStep1, applied to the second window with its own mean, minimum and
     * counters.
     */
    public final void judgeStep2() {
        int size = step2.size();

        meanB = size != 0 ? meanB / size : 1;

        int sub = 200;
        for (int j = 2; j < size - 2; j++) {
            if (step2.get(j) - meanB > kMotionThreshold) {
                if (step2.get(j - 1) > meanB && step2.get(j + 1) > meanB) {
                    if ((0 + step2.get(j)) > step2.get(j - 1) && (0 + step2.get(j)) >= step2.get(j + 1)) {//峰值两边排除干扰
                        peakTotalB++;
                        int gap = j - sub;
                        peaksC++;
                        sub = j;
                    }
                }
            }

            if (step2.get(j) - minAccelB > kMotionThreshold) {
                if ((step2.get(j - 2) + 0.1) < step2.get(j - 1) && (step2.get(j - 1) + 0.1) < step2.get(j)) {
                    if ((0 + step2.get(j)) >= step2.get(j + 1) && (0 + step2.get(j + 1)) >= step2.get(j + 2)) {//谷值两边排除干扰
                        peakTotalB++;
                        int gap = j - sub;
                        peaksD++;
                        sub = j;
                    }
                }
            }
        }

        int numSteps = 0;
        if (peaksD < peaksC * 2 || peaksC == 0) {
            numSteps = peaksC + peaksD;
        } else {
            numSteps = peaksC * 2;
        }

        boolean windowPasses = (peakTotalB < numSteps * 3);

        if (windowPasses) {
            pendingSteps += numSteps;
        }
        initPeak2();

        checkPendingSteps(true);
    }

    @Override
    public void onSensorChanged(@Nullable SensorEvent event) {
        if (event == null) return;

        // Each axis is divided by the same constant before the magnitude is taken, so the 0.4 and
        // 0.1 thresholds apply to scaled values.
        float x = event.values[0] / 9.78049F;
        float y = event.values[1] / 9.78049F;
        float z = event.values[2] / 9.78049F;

        // sampleTotal starts at 1 and is tested before it grows, so a log line appears on every
        // 10000th event.
        if (sampleTotal % 10000 == 0) {
            RunLogger.error("加速传感器工作中，x = " + x + ", y = " + y + ", z = " + z);
        }

        sampleTotal++;
        cadenceSampleCount++;

        // Every five seconds, moving becomes true when at least 35 events arrived, since integer
        // division needs cadenceSampleCount/5 of 7 or more; the first event runs this check
        // because lastCadenceTime starts at 0.
        if (Math.abs(System.currentTimeMillis() - lastCadenceTime) >= 5 * 1000) {
            lastCadenceTime = System.currentTimeMillis();
            moving = ((cadenceSampleCount / 5) > 6);
            cadenceSampleCount = 0;
        }

        count++;

        double accelValue = Math.sqrt(x * x + y * y + z * z);

        // Events 1 to 125 of each 250-event cycle go to the first window and 126 to 250 to the
        // second; the boundary sample is added before judging, so each window holds 125 values.
        if (count < 125) {
            meanA += accelValue;
            if (minAccelA > accelValue) {
                minAccelA = accelValue;
            }

            if (maxAccelA < accelValue) {
                maxAccelA = accelValue;
            }

            step.add(accelValue);
        } else if (count == 125) {
            meanA += accelValue;
            if (minAccelA > accelValue) {
                minAccelA = accelValue;
            }

            if (maxAccelA < accelValue) {
                maxAccelA = accelValue;
            }
            step.add(accelValue);
            judgeStep1();
        } else if (count < 250) {
            meanB += accelValue;

            if (minAccelB > accelValue) {
                minAccelB = accelValue;
            }

            if (maxAccelB < accelValue) {
                maxAccelB = accelValue;
            }

            step2.add(accelValue);
        } else if (count == 250) {
            // Resetting here makes the next event count 1 and start a new first window.
            count = 0;

            meanB += accelValue;
            if (minAccelB > accelValue) {
                minAccelB = accelValue;
            }

            if (maxAccelB < accelValue) {
                maxAccelB = accelValue;
            }
            step2.add(accelValue);
            judgeStep2();
        }
    }
}
