/*
 * A run-control button with five states: start, pause, long-press unlock, resume and long-press
 * end. Each state swaps the button's background, icon and label. Backgrounds come from the
 * RunMetrics returned by getRunResource, and fall back to bundled drawables when that is null or
 * gives 0. Assigning btnState hides the progress ring and redraws through refreshState. In states
 * 3 and 5 a press on the background starts the ring and enlarges the background, and a release
 * stops the ring and shrinks the background back. setProgressListener decides what runs when the
 * ring completes.
 */
package cn.syrora.running.view.weiget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.IntRange

import cn.syrora.running.R
import cn.syrora.running.RunConfig
import cn.syrora.running.runproxy.RunMetrics

/**
 * @Title: RunStartButtonLayout
 * @Description: 跑步启动按钮自定义View
 */
class RunStartButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context, attrs, defStyleAttr
) {
    /**
     * These are nullable because they are looked up after inflation, and every use goes through
     * ?., so a missing id leaves that part silently unchanged.
     */
    private var contentView: View? = null
    private var progressButton: ProgressButton? = null
    private var bgLayout: LinearLayout? = null
    private var iconImage: ImageView? = null
    private var contentText: TextView? = null
    //按下时放大的比例
    private val pressScale = 1.1f

    /**
     * IntRange is only a lint hint: a value outside 1..5 is still stored, but refreshState matches
     * no branch, so the look stays as it was.
     */
    @setparam:IntRange(from = 1, to = 5) // 1 开始  2 暂停  3 长按解锁 4 继续 5 长按结束
    var btnState: Int = 1
        set(value) {
            field = value
            // Hiding the ring here means a state change during a press drops any visible progress.
            // Note this is GONE, while a release uses INVISIBLE.
            progressButton?.visibility = View.GONE
            refreshState()
        }

    init {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.run_run_start_button_layout, this)
        contentView?.let {
            progressButton = it.findViewById(R.id.progressBtn)
            bgLayout = it.findViewById(R.id.view_bg)
            iconImage = it.findViewById(R.id.iv_img)
            contentText = it.findViewById(R.id.tv_content)
        }
        // The setter does not run for the initial value of btnState, so this sets the state 1
        // background directly.
        setupBackground()
    }

    private fun setupBackground() {
        val resource = getRunResource()
        // takeIf { it != 0 } treats 0 as no custom resource, so a provider returning 0 and no
        // provider at all both give the bundled start drawable.
        bgLayout?.setBackgroundResource(resource?.getStartBg()?.takeIf { it != 0 } ?: R.drawable.run_start_btn_start)
        // Only states 3 and 5 consume touches. In other states, returning false on ACTION_DOWN
        // leaves the gesture to the view's normal handling. Events other than down, up and cancel
        // fall through unhandled.
        bgLayout?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (btnState == 3 || btnState == 5) {
                        progressButton?.visibility = View.VISIBLE
                        progressButton?.start()
                        // This scales from 1.0 to 1.1 around the centre over 200 ms, and fillAfter
                        // true keeps the view enlarged while the finger is held.
                        animateScale(bgLayout, 1.0f, pressScale, 1.0f, pressScale, 0.5f, 0.5f, 200, true)
                        true
                    } else {
                        false
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (btnState == 3 || btnState == 5) {
                        // Stopping on cancel as well as on up means a gesture taken over by a
                        // parent also aborts the long press.
                        progressButton?.stop()
                        progressButton?.visibility = View.INVISIBLE
                        // This reverses 1.1 back to 1.0, and fillAfter false returns the view to
                        // its layout size once the 200 ms end.
                        animateScale(bgLayout, pressScale, 1.0f, pressScale, 1.0f, 0.5f, 0.5f, 200, false)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun refreshState() {

        // States 2 and 3 share the pause fallback and states 1 and 5 share the start fallback, but
        // each state first asks the provider for its own background.
        when (btnState) {
            1 -> {
                val resource = getRunResource()
                bgLayout?.setBackgroundResource(resource?.getStartBg()?.takeIf { it != 0 }
                    ?: R.drawable.run_start_btn_start)
                iconImage?.setBackgroundResource(R.drawable.run_ic_running_start)
                contentText?.text = "开始"
            }
            2 -> {
                val resource = getRunResource()
                bgLayout?.setBackgroundResource(resource?.getPauseBg()?.takeIf { it != 0 }
                    ?: R.drawable.run_start_btn_pause)
                iconImage?.setBackgroundResource(R.drawable.run_ic_running_pause)
                contentText?.text = "暂停"
            }
            3 -> {
                val resource = getRunResource()
                bgLayout?.setBackgroundResource(resource?.getUnlockBg()?.takeIf { it != 0 }
                    ?: R.drawable.run_start_btn_pause)
                iconImage?.setBackgroundResource(R.drawable.run_ic_running_unlock)
                contentText?.text = "长按解锁"
            }
            4 -> {
                val resource = getRunResource()
                bgLayout?.setBackgroundResource(resource?.getResumeBg()?.takeIf { it != 0 }
                    ?: R.drawable.run_start_btn_resume)
                iconImage?.setBackgroundResource(R.drawable.run_ic_running_start)
                contentText?.text = "继续"
            }
            5 -> {
                val resource = getRunResource()
                bgLayout?.setBackgroundResource(resource?.getEndBg()?.takeIf { it != 0 }
                    ?: R.drawable.run_start_btn_start)
                iconImage?.setBackgroundResource(R.drawable.run_ic_running_stop)
                contentText?.text = "长按结束"
            }
        }
    }

    /**
     * Adapts three optional lambdas to Animation.AnimationListener; a null lambda makes that
     * callback do nothing.
     */
    private class AnimationListener(
        private val onStart: (() -> Unit)?,
        private val onEnd: (() -> Unit)?,
        private val onRepeat: (() -> Unit)?
    ) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart?.let { it() }
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.let { it() }
        }

        override fun onAnimationRepeat(animation: Animation?) {
            onRepeat?.let { it() }
        }

    }

    /**
     * Pivots are fractions of the view's own size because of RELATIVE_TO_SELF, so 0.5f, 0.5f is
     * the centre. A null view does nothing, and the defaults give a zero-length animation that
     * does not keep its end state.
     */
    private fun animateScale(
        view: View?, fromX: Float, toX: Float, fromY: Float, toY: Float, pivotX: Float, pivotY: Float,
        duration: Long = 0, fillAfter: Boolean = false,
        onStart: (() -> Unit)? = null, onEnd: (() -> Unit)? = null, onRepeat: (() -> Unit)? = null
    ) {
        val animation =
            ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY)
                .also {
                    it.fillAfter = fillAfter
                    it.duration = duration
                    it.setAnimationListener(AnimationListener(onStart, onEnd, onRepeat))
                }

        view?.startAnimation(animation)
    }

    /**
     * When the long-press progress completes, the background starts shrinking back to normal and
     * endListener runs at once; a lift during the shrink starts a new animation on the background,
     * so a call left for the shrink's end could be lost.
     */
    fun setProgressListener(endListener: (() -> Unit)? = null) {
        progressButton?.setProgressListener {
            // The shrink starts before endListener runs, so the callback can change btnState while
            // the animation is already under way; with a null endListener only the shrink happens.
            animateScale(bgLayout, pressScale, 1.0f, pressScale, 1.0f, 0.5f, 0.5f, 200)
            if (endListener != null) {
                endListener()
            }
        }
    }

    private fun getRunResource(): RunMetrics? {
        // The chain is walked again on every call, so a provider set after construction is picked
        // up on the next state change; a null at any link gives null and the bundled drawables.
        return RunConfig.getManner()?.getRunViewProvider()?.getRunStatus()
    }

}
