/*
 * Counts steps from accelerometer samples by taking each sample's magnitude and splitting the
 * stream into two alternating windows of 50 samples. onSensorChanged fills the current window
 * while keeping a running sum, a minimum and a maximum, and the 50th and 100th samples trigger
 * analyzeFirstWindow or analyzeSecondWindow. Each analysis counts local peaks above the window
 * mean and sharp rises above the window minimum, turns them into a step estimate and adds it to
 * pendingSteps. It then clears that window and commits the pending steps into the inherited steps
 * field.
 */
package cn.syrora.running.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShortWindowPedometer(context: Context) : BasePedometer(context) {

    private val firstWindow = ArrayList<Double>()
    private val secondWindow = ArrayList<Double>()

    private var firstMax: Double = 0.0
    private var firstMin: Double = 0.0
    /**
     * Holds the running sum of magnitudes while the window fills, and becomes the mean only during
     * analysis.
     */
    private var firstMean: Float = 0.0f

    private var secondMax: Double = 0.0
    private var secondMin: Double = 0.0
    private var secondMean: Float = 0.0f

    private var firstPeakCount = 0
    private var secondPeakCount = 0

    private var firstValleyCount = 0
    private var secondValleyCount = 0

    private var peakTotal = 0
    private var secondPeakTotal = 0

    private var sampleCount = 0

    /**
     * Steps found by analysis but not yet added to steps; commitPending moves them over and sets
     * this back to zero.
     */
    private var pendingSteps = 0

    init {
        resetFirstWindow()
        resetSecondWindow()
    }

    override fun start() {
        sensorManager?.run {
            // Without an accelerometer, start returns early and no listener is registered.
            val sensor = getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
            registerListener(this@ShortWindowPedometer, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
    }
    fun commitPending(updateSystem: Boolean) {
        if (pendingSteps <= 0) {
            return
        }
        steps += pendingSteps
        pendingSteps = 0
    }

    fun analyzeFirstWindow() {
        var lastPeakIndex = 200

        // firstMean is set to the average of the running sum built in onSensorChanged, or 1 when
        // the window is empty.
        firstMean = if (firstWindow.size > 0) firstMean / firstWindow.size else 1F

        // Indices run from 2 to size minus 3, so every neighbour lookup, up to i+2, stays in
        // bounds; with 50 samples that is indices 2 through 47.
        val end = firstWindow.size - 2

        for (i in 2 until end) {
            // A peak must exceed the mean by more than 0.4, have both neighbours above the mean,
            // be strictly above the previous sample and be at least as high as the next one.
            if (firstWindow[i] - firstMean > 0.4f && firstWindow[i - 1] > firstMean && firstWindow[i + 1] > firstMean && firstWindow[i] + 0.0 > firstWindow[i - 1] && firstWindow[i] + 0.0 >= firstWindow[i + 1]) {
                peakTotal++
                val interval = i - lastPeakIndex
                firstPeakCount++
                lastPeakIndex = i
            }

            // The second event needs the sample more than 0.4 above the window minimum, two
            // consecutive rises each larger than 0.1 leading to it, and two samples after it that
            // do not increase.
            if (firstWindow[i] - firstMin > 0.4f && firstWindow[i - 1] > firstWindow[i - 2] + 0.1f && firstWindow[i - 1] + 0.1f < firstWindow[i] && firstWindow[i] + 0.0 >= firstWindow[i + 1] && firstWindow[i + 1] + 0.0 >= firstWindow[i + 2]) {
                peakTotal++
                val interval = i - lastPeakIndex
                firstValleyCount++
                lastPeakIndex = i
            }
        }

        // Valley events are capped at twice the peaks unless there are no peaks: 3 peaks and 4
        // valleys give 7, 3 peaks and 8 valleys give 6, and 0 peaks and 5 valleys give 5.
        val stepCount = when {
            firstValleyCount < 2 * firstPeakCount.toFloat() || firstPeakCount == 0 -> firstPeakCount + firstValleyCount
            else -> 2 * firstPeakCount
        }

        // peakTotal is peaks plus valleys, so a window is dropped when valleys reach five times
        // the peaks: 3 peaks and 15 valleys give 18, which is not below 3 times 6. A zero estimate
        // also adds nothing.
        if (peakTotal < 3 * stepCount.toFloat()) {
            pendingSteps += stepCount
        }

        // The reset sets firstMean back to 0, so the running sum of the next pass starts fresh.
        resetFirstWindow()
        commitPending(true)
    }

    /**
     * Applies the same detection and estimate as analyzeFirstWindow to secondWindow, using its own
     * counters and thresholds written as Double.
     */
    fun analyzeSecondWindow() {
        var lastPeakIndex = 200

        secondMean = if (secondWindow.size != 0) secondMean / secondWindow.size else 1F

        val end = secondWindow.size - 2

        for (i in 2 until end) {
            if (secondWindow[i] - secondMean > 0.4 && secondWindow[i - 1] > secondMean && secondWindow[i + 1] > secondMean && secondWindow[i] + 0.0 > secondWindow[i - 1] && secondWindow[i] + 0.0 >= secondWindow[i + 1]) {
                secondPeakTotal++
                val interval = i - lastPeakIndex
                secondPeakCount++
                lastPeakIndex = i
            }

            if (secondWindow[i] - secondMin > 0.4 && secondWindow[i - 1] > secondWindow[i - 2] + 0.1 && secondWindow[i - 1] + 0.1 < secondWindow[i] && secondWindow[i] + 0.0 >= secondWindow[i + 1] && secondWindow[i + 1] + 0.0 >= secondWindow[i + 2]) {
                secondPeakTotal++
                val interval = i - lastPeakIndex
                secondValleyCount++
                lastPeakIndex = i
            }
        }

        val stepCount = when {
            secondValleyCount < 2 * secondPeakCount.toFloat() || secondPeakCount == 0 -> secondPeakCount + secondValleyCount
            else -> 2 * secondPeakCount
        }

        if (secondPeakTotal < 3 * stepCount.toFloat()) {
            pendingSteps += stepCount
        }

        resetSecondWindow()
        commitPending(true)
    }

    /**
     * Min and max start at 10 and -10, so the first magnitude inside that range replaces both.
     */
    fun resetFirstWindow() {
        firstMax = -10.0
        firstMin = 10.0
        firstMean = 0F
        firstValleyCount = 0
        firstPeakCount = firstValleyCount
        peakTotal = 0
        firstWindow.clear()
    }

    fun resetSecondWindow() {
        secondPeakTotal = 0
        secondMax = -10.0
        secondMin = 10.0
        secondMean = 0F
        secondPeakCount = 0
        secondValleyCount = 0
        secondWindow.clear()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event!!.values
        // Each axis is divided by the same constant before the magnitude is taken, and the 0.4 and
        // 0.1 thresholds apply to these scaled values.
        val u = values[0] / 9.78049f
        val v = values[1] / 9.78049f
        val x = values[2] / 9.78049f
        sampleCount++
        val magnitude = sqrt((u * u + v * v + x * x).toDouble())
        // Samples 1 through 50 fill the first window and 51 through 100 fill the second; the 50th
        // is stored and then the first analysis runs on all 50.
        if (sampleCount < 50) {
            firstMean = (firstMean + magnitude).toFloat()
            if (firstMin > magnitude) {
                firstMin = magnitude
            }
            if (firstMax < magnitude) {
                firstMax = magnitude
            }
            firstWindow.add(magnitude)
        } else if (sampleCount == 50) {
            firstMean = (firstMean + magnitude).toFloat()
            if (firstMin > magnitude) {
                firstMin = magnitude
            }
            if (firstMax < magnitude) {
                firstMax = magnitude
            }
            firstWindow.add(magnitude)
            analyzeFirstWindow()
        } else if (sampleCount < 100) {
            secondMean = (secondMean + magnitude).toFloat()
            if (secondMin > magnitude) {
                secondMin = magnitude
            }
            if (secondMax < magnitude) {
                secondMax = magnitude
            }
            secondWindow.add(magnitude)
        } else if (sampleCount == 100) {
            // The counter resets before this sample is stored, so the next sample counts as 1 and
            // starts a new first window.
            sampleCount = 0
            secondMean = (secondMean + magnitude).toFloat()
            if (secondMin > magnitude) {
                secondMin = magnitude
            }
            if (secondMax < magnitude) {
                secondMax = magnitude
            }
            secondWindow.add(magnitude)
            analyzeSecondWindow()
        }
    }
}
