/*
 * A splash screen that loads an ad image, counts down from four seconds on a skip label and can
 * treat a phone shake as an ad click. The host sets onFinish and onAdClick, then calls showAd and
 * optionally startShakeSensor, and both need initView to have run first because they use its views
 * and the lateinit sensorManager. The countdown is launched in lifecycleScope, so it ends with the
 * fragment's lifecycle. Shake detection compares each accelerometer reading with the previous one,
 * and the shaken flag lets a shake fire onAdClick just once per instance.
 */
package com.android.splash.view

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.ui.image.loadImage
import com.android.common.utils.log.Logger
import com.android.splash.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.android.synthetic.main.layout_splash_content.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * 自定义 SplashFragment
 */
class SplashFragment : AppStyleFragment() {

    var onFinish: (() -> Unit)? = null
    var onAdClick: (() -> Unit)? = null
    private var countDownJob: Job? = null
    private var adText: String? = null  //广告文字，决定是否显示跳过区域，在广告点击的时候，会作为是否有广告的依据

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private val lastValues = FloatArray(3)
    /**
     * A rise of more than this between two consecutive accelerometer readings on any axis counts
     * as a shake.
     */
    private val shakeThreshold = 8
    /**
     * Set on the first shake and never cleared, so later shakes are ignored.
     */
    private var shaken = AtomicBoolean(false)

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle? = null) = SplashFragment().apply {
            // A null bundle leaves arguments unset.
            bundle?.let { arguments = it }
        }
    }

    override fun initData() {
    }

    override fun initView() {

        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This is null on devices without an accelerometer, and startShakeSensor then registers
        // nothing.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        ivSplashBg.setDebouncedClickListener {
            // A tap on the background counts as an ad click only after showAd stored non-empty ad
            // text.
            if (!adText.isNullOrEmpty())
                onAdClick?.invoke()
        }

        tvSplashTime.setDebouncedClickListener {
            onFinish?.invoke()
        }

    }

    override fun getLayoutId(): Int = R.layout.layout_splash_content

    /**
     * flow 模拟倒计时
     */
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (PassTime: Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
    ) = flow {
        (total downTo 0).forEach {
            // With total 4 this emits 4, 3, 2, 1, 0 over four seconds, with no delay after 0, so
            // completion follows at once.
            emit(it)
            if (it != 0) {
                delay(1000)
            }
        }
    }.flowOn(Dispatchers.Main)
        .onStart {
            onStart?.invoke()
        }
        .onCompletion {
            // Only a countdown that reached 0 finishes; a cancelled one (the splash removed) does not.
            if (it == null) onFinish?.invoke()
        }
        .onEach {
            // launchIn collects in the given scope, so with lifecycleScope this runs on the main
            // thread and may update views.
            onTick(it)
        }
        .launchIn(scope)

    fun showAd(imageUrl: String?, text: String?) {
        ivSplashBg.loadImage(imageUrl)
        this.adText = text
        //有广告文字是显示跳过区域，否则消失
        if (!text.isNullOrEmpty()) clSplash.visibility = View.VISIBLE else clSplash.visibility = View.GONE
        // The lambda calls the fragment's own onFinish property when the countdown reaches 0, so
        // it goes to the host.
        countDownJob = countDownCoroutines(
            total = 4,
            scope = lifecycleScope,
            onTick = {
                tvSplashTime.text = "跳过${it}s"
            },
            onFinish = {
                onFinish?.invoke()
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sensorManager.unregisterListener(shakeListener)
        // Pauses the endlessly looping shake animation only if it is still playing.
        if (lottieSplash?.isAnimating == true) {
            Logger.d("lottieView pauseAnimation")
            lottieSplash.pauseAnimation()
        }
    }

    fun startShakeSensor() {
        //摇一摇
        lottieSplash.apply {
            this.setImageAssetsFolder("lotties/splash/images")
            this.setAnimation("lotties/splash/splashShake.json")
            // -1 makes Lottie repeat until the animation is paused.
            this.repeatCount = -1
            this.playAnimation()
        }

        accelerometer?.also { sensor ->
            sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    private val shakeListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            if (event != null && event.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // A zero previous value counts as no prior reading, so the first event never
                // triggers. Only an increase counts: x going from 1.0 to 9.5 gives 8.5 > 8, which
                // is a shake, while 9.5 to 1.0 is not.
                val deltaX = if (lastValues[0] != 0f) x - lastValues[0] > shakeThreshold else false
                val deltaY = if (lastValues[1] != 0f) y - lastValues[1] > shakeThreshold else false
                val deltaZ = if (lastValues[2] != 0f) z - lastValues[2] > shakeThreshold else false

                lastValues[0] = x
                lastValues[1] = y
                lastValues[2] = z

                // Only the first detected shake invokes onAdClick.
                if ((deltaX || deltaY || deltaZ) && shaken.get().not()) {
                    shaken.set(true)
                    onAdClick?.invoke()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

}
