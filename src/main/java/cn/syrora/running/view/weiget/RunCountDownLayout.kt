/*
 * Shows a countdown overlay whose layout is inflated into this RelativeLayout, with an optional
 * background taken from RunConfig. Each number pulses with a combined rotate, fade and scale
 * animation. Every showCountDownNumber call builds a new AnimatorSet and keeps it in countDownSet,
 * which stopAnimation cancels. animateIn separately fades and zooms whatever view it is given.
 */
package cn.syrora.running.view.weiget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunMetrics
import cn.syrora.running.utils.RunLogger

class RunCountDownLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var countDownText: TextView? = null
    private var backgroundView: View? = null
    private var rootView: View? = null
    private var countDownSet: AnimatorSet? = null

    init {
        rootView = LayoutInflater.from(context)
                .inflate(R.layout.run_running_count_down_layout, this)

        countDownText = rootView?.findViewById(R.id.tv_count_down_text)
        backgroundView = rootView?.findViewById(R.id.iv_count_down_bg)

        // Any step of the lookup may be null, and a resource id of 0 is skipped, so in those cases
        // the layout's own background stays.
        getRunResource()?.getCountDownBackground()?.let {
            if (it != 0) backgroundView?.setBackgroundResource(it)
        }
    }

    fun showCountDownNumber(num: String) {
        countDownText?.let { countDown ->
            countDown.text = num
            countDown.visibility = View.VISIBLE
            countDown.alpha = 0.4f
            RunLogger.error("startCountDownNum str=$num ")
            // Rotation wobbles out to 10 degrees and back. Alpha rises from 0.4 to full, then
            // drops to 0.3. Scale grows to 1.5 and returns to 1. All three run together for 990
            // ms, just under one second per number.
            ValueAnimator.ofFloat(0f, 5F, 10F, 5F, 0f).apply {
                addUpdateListener {
                    countDown.rotation = it.animatedValue as Float
                }
            }.also { rotateAnimator ->
                ValueAnimator.ofFloat(0.4F, 1F, 0.3F).apply {
                    addUpdateListener {
                        countDown.alpha = it.animatedValue as Float
                    }
                }.also { alphaAnimator ->
                    ValueAnimator.ofFloat(1F, 1.25F, 1.5F, 1.25F, 1.0f).apply {
                        addUpdateListener {
                            countDown.scaleX = it.animatedValue as Float
                            countDown.scaleY = it.animatedValue as Float
                        }
                    }.also { scaleAnimator ->
                        val set = AnimatorSet()
                        // Only the latest set is kept, so stopAnimation cancels the number
                        // currently animating.
                        countDownSet = set
                        set.play(alphaAnimator).with(rotateAnimator).with(scaleAnimator)
                        set.setDuration(990).start()
                    }
                }
            }

        }
    }

    /**
     * The parameter shadows the rootView field, so the animation acts on whichever view the caller
     * passes, while this layout is also made visible.
     */
    fun animateIn(rootView: View?) {
        if (rootView == null) return
        rootView.visibility = View.VISIBLE
        visibility = View.VISIBLE
        val introAlpha = ValueAnimator.ofFloat(0.5F, 1F).apply {
            addUpdateListener {
                rootView.alpha = it.animatedValue as Float
            }
        }
        // Scale climbs to 50 times its size over 800 ms, while alpha reaches full in the first 100
        // ms, giving a fast zoom toward the viewer.
        val introScale = ValueAnimator.ofFloat(1F, 50F).apply {
            addUpdateListener {
                rootView.scaleX = it.animatedValue as Float
                rootView.scaleY = it.animatedValue as Float
            }
        }
        introAlpha.duration = 100
        introScale.duration = 800
        AnimatorSet().let { set ->
            set.play(introAlpha).with(introScale)
            set.start()
        }
    }

    private fun getRunResource(): RunMetrics? = RunConfig.getManner()
            ?.getRunViewProvider()?.getRunStatus()

    fun stopAnimation() {
        countDownText?.clearAnimation()
        countDownSet?.cancel()
    }
}
