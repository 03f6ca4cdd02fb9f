/*
 * Adds Kotlin extension helpers for Android screens: debounced input listeners, guarded posting,
 * animated show and hide transitions, compound drawables, visibility and padding changes,
 * view-tree listeners, and count or duration text. The debounce helpers store a time per view in a
 * view tag, with one tag key per event kind, so all listeners built for the same view and event
 * kind share one window. The listener builders fill an EditTextWatcherCallbacks, AnimatorCallbacks
 * or ScrollPageCallbacks object once through its configuration lambda. The platform listener then
 * reads the matching nullable action from that object on each event. The show and hide helpers
 * first force the view into a start state, then animate through view.animate() and apply the final
 * visibility, alpha and offset in the end action. Many helpers take a nullable receiver and skip
 * their view work when it is null.
 */
package com.android.common.style.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.android.common.style.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.util.Locale

/** 防抖动点击事件 */
fun View.setDebouncedClickListener(delayedTime: Long = 600, block: (View) -> Unit) {
    // Replaces any click listener already set on the view; the default window is 600 ms.
    this.setOnClickListener(createClickListener(delayedTime, block))
}

/** 防抖动点击事件 */
fun createClickListener(
    delayedTime: Long = 600L,
    block: (view: View) -> Unit
) = View.OnClickListener {
    // Each listener only forwards to clickDebounce, so the timing state lives on the clicked view,
    // not in the listener.
    clickDebounce(delayedTime, block, it)
}

/** 防抖动点击事件核心方法 */
@SensorsDataInstrumented
fun clickDebounce(delayedTime: Long, block: (View) -> Unit, view: View) {
    val currentTime = System.currentTimeMillis()
    // A missing or non-Long tag reads as 0, so the first click on a view always runs, because the
    // current epoch time is far larger than any window.
    val lastClickTime = view.getTag(R.id.yz_click_debounce_action) as? Long ?: 0L
    val intervalTime = currentTime - lastClickTime
    // The time is stored before the check, so suppressed clicks also restart the window. With 600
    // ms and clicks at 0, 500, 1000 and 1700 ms, only the first and last run, because the gaps are
    // 500, 500 and 700.
    view.setTag(R.id.yz_click_debounce_action, currentTime)
    if (intervalTime > delayedTime) {
        block(view)
    }
    // The tracking call runs for every click, including ones the window suppressed.
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * The builder defaults to 600 ms, while setDebouncedLongClickListener passes 300 ms.
 */
fun createLongClickListener(
    delayedTime: Long = 600L,
    block: (view: View) -> Unit
) = View.OnLongClickListener {
    longClickDebounce(delayedTime, block, it)
}

/** 防抖动长按事件 */
fun View.setDebouncedLongClickListener(delayedTime: Long = 300, block: (View) -> Unit) {
    this.setOnLongClickListener(createLongClickListener(delayedTime, block))
}

/** 防抖动长按事件核心方法 */
fun longClickDebounce(delayedTime: Long, block: (View) -> Unit, view: View): Boolean {
    val currentTime = System.currentTimeMillis()
    val lastClickTime = view.getTag(R.id.yz_long_click_debounce_action) as? Long ?: 0L
    val intervalTime = currentTime - lastClickTime
    // As with clicks, the time is recorded even when the block is skipped.
    view.setTag(R.id.yz_long_click_debounce_action, currentTime)
    if (intervalTime > delayedTime) {
        block(view)
    }
    // Returning true consumes every long press, suppressed or not, so the view does not go on to
    // deliver a click for that press.
    return true
}

/** 防抖动触摸事件 */
fun View.setDebouncedTouchListener(delayedTime: Long = 300, block: (View) -> Unit) {
    this.setOnTouchListener(createTouchListener(delayedTime, block))
}

/** 防抖动触摸事件 */
fun createTouchListener(
    delayedTime: Long = 300L,
    block: (view: View) -> Unit
) = View.OnTouchListener { view, _ ->
    touchDebounce(delayedTime, block, view)
}

/** 防抖动触摸事件核心方法 */
fun touchDebounce(delayedTime: Long, block: (View) -> Unit, view: View): Boolean {
    // The touch variant ignores the event's action, so DOWN, MOVE and UP all count as touches
    // against the same window.
    val currentTime = System.currentTimeMillis()
    val lastClickTime = view.getTag(R.id.yz_touch_debounce_action) as? Long ?: 0L
    val intervalTime = currentTime - lastClickTime
    if (intervalTime > delayedTime) {
        // Unlike the click variants, the time is written only when the block runs, so the window
        // counts from the last accepted touch. With 300 ms and touches at 0, 200 and 350 ms, the
        // touches at 0 and 350 run.
        view.setTag(R.id.yz_touch_debounce_action, currentTime)
        block(view)
    }
    // Returning true consumes every touch event, so the view's own touch handling, including its
    // click and long-click listeners, does not see them.
    return true
}

/** Post方法安全执行 */
fun View.postViewAction(action: () -> Unit) {
    // The try only covers scheduling; an exception thrown by action later on the main thread is
    // not caught here.
    try {
        this.post { action() }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** Post方法安全延时执行 */
fun View.postViewDelayed(delayedTime: Long, action: () -> Unit) {
    try {
        this.postDelayed({ action() }, delayedTime)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** Post方法安全延时执行 */
fun View.postActionDelayed(delayedTime: Long, action: () -> Unit) {
    try {
        // Behaves the same as postViewDelayed.
        this.postDelayed({ action() }, delayedTime)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** Post方法安全执行 */
fun Handler.postAction(action: () -> Unit) {
    try {
        // Same guard as the View helpers, but posts to this Handler's looper instead of the
        // view's.
        this.post { action() }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** Post方法安全延时执行 */
fun Handler.postDelayedAction(delayedTime: Long, action: () -> Unit) {
    try {
        this.postDelayed({ action() }, delayedTime)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** Post方法安全执行 */
fun Handler.postDelayedRunnable(delayedTime: Long, action: Runnable) {
    try {
        // The Runnable is posted as given, so the caller can later pass the same instance to
        // removeCallbacks. The lambda-based helpers wrap the action in a new Runnable on each
        // call, so they offer no such handle.
        this.postDelayed(action, delayedTime)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/** 设置编辑框内容的刷新监听 */
fun EditText.addTextWatcher(watcher: EditTextWatcherCallbacks.() -> Unit) {
    // The configuration lambda runs once, here. Each call adds another watcher, and none is
    // removed by this helper.
    val callbacks = EditTextWatcherCallbacks().also(watcher)
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            // A null getter result means that stage was not configured and the event is ignored.
            callbacks.getBeforeTextChanged()?.invoke(text, start, count, after)
        }

        override fun onTextChanged(
            text: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            callbacks.getOnTextChanged()?.invoke(text, start, before, count)
        }

        override fun afterTextChanged(text: Editable) {
            callbacks.getAfterTextChanged()?.invoke(text)
        }
    })
}

/** 快速设置动画状态监听 */
fun ViewPropertyAnimator?.setAnimatorListener(listener: AnimatorCallbacks.() -> Unit): ViewPropertyAnimator? {
    // setListener replaces the animator's single listener, and the view reuses the same
    // ViewPropertyAnimator for later animate() calls, so this listener stays active until another
    // one is set. A null receiver still runs the configuration lambda and returns null.
    val callbacks = AnimatorCallbacks().also(listener)
    this?.setListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            callbacks.getRepeatAction()?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            callbacks.getEndAction()?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            callbacks.getCancelAction()?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            callbacks.getStartAction()?.invoke(animation)
        }
    })
    return this
}

/** 监听动画 */
fun ValueAnimator?.addAnimatorListener(listener: AnimatorCallbacks.() -> Unit): ValueAnimator? {
    val callbacks = AnimatorCallbacks().also(listener)
    // addListener appends, so each call stacks another listener on the same ValueAnimator.
    this?.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
            callbacks.getRepeatAction()?.invoke(animation)
        }

        override fun onAnimationEnd(animation: Animator) {
            callbacks.getEndAction()?.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
            callbacks.getCancelAction()?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            callbacks.getStartAction()?.invoke(animation)
        }
    })
    return this
}

fun ViewPager.addPageListener(l: ScrollPageCallbacks.() -> Unit): ViewPager.OnPageChangeListener? {
    val callbacks = ScrollPageCallbacks().also(l)
    // The page listener reads each callback from the callbacks object when the event fires.
    val listener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            callbacks.getOnPageScrollStateChanged()?.invoke(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            callbacks.getOnPageScrolled()?.invoke(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            callbacks.getOnPageSelected()?.invoke(position)
        }
    }
    this.addOnPageChangeListener(listener)
    // The listener is returned so the caller can pass it to removeOnPageChangeListener. It is
    // never null despite the nullable return type.
    return listener
}

/**
 * 左右滑动震动动画
 */
fun View?.shakeHorizontally() {
    val view = this
    // CycleInterpolator(2f) maps progress to a sine wave with two full periods and ends at zero.
    // Over 500 ms the view swings about 10 px to each side of its start, twice, and finishes where
    // it began.
    view?.animate()
        ?.setInterpolator(CycleInterpolator(2f))
        ?.translationX(10f)
        ?.setDuration(500L)
        ?.start()
}

/**
 * 摇摆震动动画，结束后间隔interval再次播放
 */
fun View?.animateShake(interval: Long = 4000): Animator {
    val view = this
    val animator: ObjectAnimator = ObjectAnimator.ofFloat(
        view,
        View.TRANSLATION_X.name,
        0f,
        8f
    )
    animator.repeatCount = 1
    animator.duration = 300
    animator.interpolator = CycleInterpolator(2F)
    // Animator.cancel() stops the loop; end() delivers onAnimationEnd like a normal finish, so it
    // still schedules the next run after interval. repeatCount 1 makes each run two 300 ms passes.
    var cancelled = false
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            cancelled = false
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }
    })
    // The end action reschedules the next run through the view's handler. A null receiver
    // therefore plays the animation once with no repeat.
    animator.addAnimatorListener {
        setEndAction {
            if (!cancelled) view?.postViewDelayed(interval) { animator.start() }
        }
    }
    animator.start()
    return animator
}

/**
 * 移除父类
 */
fun View?.removeFromParent() {
    // Only a ViewGroup parent removes the view; a null receiver or a detached view is left
    // unchanged.
    val parent = this?.parent
    val viewGroup = if (parent is ViewGroup) parent else null
    viewGroup?.removeView(this)
}

/**
 * 截图，优化内存
 */
fun View?.captureBitmap(needAlpha: Boolean = false): Bitmap? {
    // A view that has not been laid out yet has zero size and gives null instead of an empty
    // bitmap.
    if (this == null || this.width == 0 || this.height == 0) {
        return null
    }
    // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888. For a 1080 x 1920 view that is
    // 4,147,200 bytes instead of 8,294,400.
    val config = if (needAlpha) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
    val view = this
    val bitmap = Bitmap.createBitmap(view.width, view.height, config)
    val canvas = Canvas(bitmap)
    //如果没有透明度，白色背景
    if (!needAlpha) {
        // RGB_565 has no alpha channel, and a new bitmap starts as all zero pixels, so transparent
        // areas would come out black without this fill.
        canvas.drawColor(Color.WHITE)
    }
    view.draw(canvas)
    return bitmap
}

/**
 * ViewPager2滑动冲突解决方案，放大RecyclerView的mTouchSlop
 */
fun ViewPager2?.adjustTouchSlop() {
    this ?: return
    try {
        // Reads ViewPager2's RecyclerView field by reflection; any lookup, access or cast failure
        // is printed and leaves the slop unchanged.
        val recyclerViewFiled = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewFiled.isAccessible = true
        val recyclerView = recyclerViewFiled.get(this)

        val touchSlopFiled = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopFiled.isAccessible = true
        val touchSlop = touchSlopFiled.get(recyclerView) as Int
        // Each call multiplies the current slop again: a slop of 8 becomes 28 (28.8 truncated),
        // and a second call makes it 100. The pager then needs a longer drag before it treats a
        // touch as its own scroll.
        touchSlopFiled.set(recyclerView, (touchSlop * 3.6).toInt())
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * 消失动画 type 0是默认方向 1是反方向
 */
fun View?.hideHorizontalTo(time: Long? = 250L, type: Int? = 0, translationX: Float = 800f, listener: (() -> Unit)? = null) {
    val view = this
    // A non-null view that is not shown returns at once. A null receiver passes this check, but
    // every later call on it is skipped.
    if (null != view && !view.isShown) return
    // The start state is forced each time, so a view caught mid-animation restarts from fully
    // visible at offset 0.
    view?.visibility = View.VISIBLE
    view?.alpha = 1f
    view?.translationX = 0f
    view?.animate()?.setAnimatorListener {
        setEndAction {
            // The listener runs before the view is set to GONE and moved to its final offset.
            listener?.invoke()
            view?.visibility = View.GONE
            view?.alpha = 0f
            // Type 1 ends at +translationX (to the right); 0, null or any other value ends at
            // -translationX (to the left).
            if (type != null && type == 1) {
                view?.translationX = translationX
            } else {
                view?.translationX = -translationX
            }
        }
    }?.setDuration(time ?: 250L)
        ?.translationX(if (type != null && type == 1) translationX else -translationX)
        ?.alpha(0f)?.start()
}

/**
 * 消失动画 type 0是默认方向 1是反方向
 */
fun View?.hideVerticalTo(time: Long? = 250L, type: Int? = 0, translationY: Float = 800f, listener: (() -> Unit)? = null) {
    val view = this
    if (null != view && !view.isShown) return
    view?.visibility = View.VISIBLE
    view?.alpha = 1f
    view?.translationY = 0f
    view?.animate()?.setAnimatorListener {
        setEndAction {
            listener?.invoke()
            view?.visibility = View.GONE
            view?.alpha = 0f
            // Type 1 ends at +translationY (down); any other value ends at -translationY (up).
            if (type != null && type == 1) {
                view?.translationY = translationY
            } else {
                view?.translationY = -translationY
            }
        }
    }?.setDuration(time ?: 250L)
        ?.translationY(if (type != null && type == 1) translationY else -translationY)
        ?.alpha(0f)?.start()
}

/**
 * 显示动画 type 0是默认方向 1是反方向
 */
fun View?.showHorizontalTo(
    time: Long? = 250L,
    type: Int? = 0,
    translationX: Float = 800f,
    listener: (() -> Unit)? = null
) {
    val view = this
    // Returns when the view is already shown, so a view that is visible on screen is not slid in
    // again.
    if (null != view && view.isShown) return
    view?.alpha = 0f
    // The start offset has the opposite sign to the hide helper: type 1 enters from -translationX
    // (left), and other values enter from the right. It is set before the view becomes visible, so
    // the view does not first appear at its old position.
    view?.translationX = if (type != null && type == 1) -translationX else translationX
    view?.visibility = View.VISIBLE

    view?.animate()?.setAnimatorListener {
        setEndAction {
            listener?.invoke()
            view?.visibility = View.VISIBLE
            view?.alpha = 1f
            view?.translationX = 0f
        }
    }?.setDuration(time ?: 250L)?.translationX(0f)?.alpha(1f)?.start()
}

/**
 * 显示动画 type 0是默认方向 1是反方向
 */
fun View?.showVerticalTo(time: Long? = 250L, type: Int? = 0, translationY: Float = 800f, listener: (() -> Unit)? = null) {
    val view = this
    // This check uses the view's own visibility rather than isShown. A VISIBLE view inside a
    // hidden parent returns here, while showHorizontalTo would animate it.
    if (null != view && view.visibility == View.VISIBLE) return
    view?.visibility = View.VISIBLE
    view?.alpha = 0f
    view?.translationY = if (type != null && type == 1) -translationY else translationY
    view?.animate()?.setAnimatorListener {
        setEndAction {
            listener?.invoke()
            view?.visibility = View.VISIBLE
            view?.alpha = 1f
            view?.translationY = 0f
        }
    }?.setDuration(time ?: 250L)?.translationY(0f)?.alpha(1f)?.start()
}

/**
 * 消失动画 默认从左边消失，反方向从右边消失
 */
fun View?.hideHorizontal(time: Long? = 250L) {
    // Uses the default 800 px distance and no end listener.
    hideHorizontalTo(time)
}

fun View?.hideHorizontalReversed(time: Long? = 250L) {
    hideHorizontalTo(time, 1)
}

/**
 * 显示动画 默认从右边滑入，反方向从左边滑入
 */
fun View?.showHorizontal(time: Long? = 250L, listener: (() -> Unit)? = null) {
    showHorizontalTo(time, listener = listener)
}

fun View?.showHorizontalReversed(time: Long? = 250L, listener: (() -> Unit)? = null) {
    showHorizontalTo(time, 1, listener = listener)
}
/**
 * 消失动画 默认向上消失，反向向下消失
 */
fun View?.hideVertical(time: Long? = 250L) {
    hideVerticalTo(time)
}

fun View?.hideVerticalReversed(time: Long? = 250L) {
    hideVerticalTo(time, 1)
}
/**
 * 显示动画 默认从下面进入 反向从上面
 */
fun View?.showVertical(time: Long? = 250L) {
    showVerticalTo(time)
}
/**
 * 显示动画 默认从下面进入 反向从上面
 */
fun View?.showVerticalReversed(time: Long? = 250L) {
    showVerticalTo(time, 1)
}
/**
 * 从下面弹起动画
 */
fun View?.showFromBottom(
    time: Long? = 1000,
    startY: Float? = 200f,
    listener: (() -> Unit)? = null
) {
    val view = this ?: return
    // Visibility is not changed here, so the view must already be visible for the rise and fade to
    // be seen. A null startY falls back to 200 px below the view's rest position.
    view.translationY = startY ?: 200f
    view.alpha = 0f
    val animator = view.animate()
        ?.setAnimatorListener {
            setEndAction {
                listener?.invoke()
            }
        }
    animator?.setDuration(time ?: 1000)
        ?.translationY(0f)
        ?.alpha(1f)
        ?.start()
}

/**
 * 旋转动画，结束后角度复位
 */
fun View?.rotateView(
    rotation: Float = 360f,
    duration: Long = 500L,
    startAction: (() -> Unit)? = null,
    endAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null
) {
    val view = this ?: return
    // rotation() sets an absolute target angle, and the end callback puts the angle back to 0.
    // Each call therefore spins from the angle left after any earlier run to 360 again. A cancel
    // calls cancelAction but leaves the angle where it stopped.
    view.animate()?.rotation(rotation)?.setListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            endAction?.invoke()
            view.rotation = 0f
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelAction?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
            startAction?.invoke()
        }
    })?.setDuration(duration)?.start()
}

/**
 * 动画加载喜欢的动画
 */
fun LottieAnimationView?.playCommonLikeAnimation() {
    // Loads the file from the app's assets on each call and plays it from the start.
    this?.setAnimation("lotties/like/commonLikeAnimator.json")
    this?.playAnimation()
}

/**
 * 福利条加载喜欢的动画
 */
fun LottieAnimationView?.playWelfareLikeAnimation() {
    this?.setAnimation("lotties/like/welfareLikeAnimator.json")
    this?.playAnimation()
}

fun View?.shakeView() {
    val view = this ?: return
    // The view stays disabled until the set ends, so taps during the 600 ms shake are ignored.
    // clearAnimation stops only a legacy view Animation, not property animators.
    view.isEnabled = false
    view.clearAnimation()

    // 缩放
    val scaleAnimator = ValueAnimator.ofFloat(1F, 1F, 1.2F, 1F, 1F)
    scaleAnimator.duration = 600L
    scaleAnimator.startDelay = 10L
    scaleAnimator.addUpdateListener { valueAnimator ->
        updateScale(view, valueAnimator)
    }

    // 旋转
    val swingAnimator = ValueAnimator.ofFloat(0F, -11F, -22F, -11F, 0F)
    swingAnimator.duration = 600L
    swingAnimator.startDelay = 10L
    swingAnimator.addUpdateListener { valueAnimator ->
        updateRotation(view, valueAnimator)
    }

    val animatorSet = AnimatorSet()
    animatorSet.removeAllListeners()
    animatorSet.interpolator = AccelerateDecelerateInterpolator()
    animatorSet.playTogether(scaleAnimator, swingAnimator)
    animatorSet.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // The view is re-enabled even if the updates were skipped because it was not shown.
            view.isEnabled = true
        }
    })
    animatorSet.start()
}

private fun updateScale(view: View, valueAnimator: ValueAnimator) {
    // While the view is not shown the frame is skipped, so the view keeps whatever scale it last
    // had.
    if (!view.isShown) return
    view.scaleX = valueAnimator.animatedValue as Float
    view.scaleY = valueAnimator.animatedValue as Float
}

private fun updateRotation(view: View, valueAnimator: ValueAnimator) {
    if (!view.isShown) return
    view.rotation = valueAnimator.animatedValue as Float
}

/**
 * 设置左侧图片
 *
 * @param compoundDrawablePadding 图片和文字间隔
 */
fun TextView?.setStartDrawable(drawableResource: Int, text: String? = null, compoundDrawablePadding: Int? = null) {
    val view = this
    val resources = view?.resources ?: return

    // A null receiver returns without changing anything.
    val drawable = ResourcesCompat.getDrawable(resources, drawableResource, null)
    if (null != text && text.isNotEmpty()) view?.text = text
    // This sets all four compound drawables, so any top, end or bottom drawable is cleared.
    view?.setCompoundDrawablesWithIntrinsicBounds(
        drawable, null, null, null
    )

    // Default padding is 4 px; a null or empty text keeps the current text.
    view?.compoundDrawablePadding = compoundDrawablePadding ?: 4
}

fun TextView?.setEndDrawable(drawableResource: Int, text: String? = null, padding: Int? = null) {
    val view = this
    val resources = view?.resources ?: return

    val drawable = ResourcesCompat.getDrawable(resources, drawableResource, null)
    if (null != text && text.isNotEmpty()) view?.text = text
    // Clears the start, top and bottom drawables.
    view?.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
    )

    // A null padding gives -10 px.
    view?.compoundDrawablePadding = padding ?: -10
}
fun setEndDrawableTinted(view: TextView?, drawableResource: Int, colorInt: Int) {
    // The third argument is passed to ContextCompat.getColor, so it is read as a color resource id
    // and resolved against the view's context.
    val context = view?.context ?: return

    val drawable = ContextCompat.getDrawable(context!!, drawableResource)?.apply {
        setTint(ContextCompat.getColor(view?.context!!, colorInt))
    }

    // Only the drawables change; text and drawable padding stay as they were.
    view?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            drawable,
            null
    )
}

fun TextView.setStartEndDrawables(
    leftResource: Int,
    rightResource: Int,
    text: String? = null,
    padding: Int? = null
) {
    val view = this
    // A missing resource id makes that side null rather than failing the other side.
    view.setCompoundDrawablesWithIntrinsicBounds(
        ContextCompat.getDrawable(view.context, leftResource),
        null,
        ContextCompat.getDrawable(view.context, rightResource),
        null
    )
    // A null padding gives 10 px; the text is applied after the drawables and only when non-empty.
    view.compoundDrawablePadding = padding ?: 10
    if (null != text && text.isNotEmpty()) {
        view.text = text
    }
}
fun View.hide() {
    if (this.visibility != View.GONE) {
        // GONE also drops the view from layout, unlike invisible(), which keeps its space.
        this.visibility = View.GONE
    }
}

fun View.show() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

/**
 * invisibility 和 gone 不一样，隐藏占窗口
 */
fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/** 状态不同时才设置是否可用 */
fun View?.setEnabledIfChanged(enabled: Boolean) {
    // A null receiver is ignored.
    if (this != null && enabled != this.isEnabled) {
        this.isEnabled = enabled
    }
}

/** 状态不同时才设置可见性 */
fun View?.setVisibilityIfChanged(visibility: Int) {
    if (this != null && visibility != this.visibility) {
        this.visibility = visibility
    }
}

/**
 * 子View在父布局中的位置，找不到时返回childCount
 */
fun indexOfChild(view: View, parent: ViewGroup): Int {
    var index = 0
    // Compares by identity and scans linearly. An absent view yields childCount, for example 3 for
    // a parent with three children.
    while (index < parent.childCount && parent.getChildAt(index) !== view) {
        index++
    }
    return index
}
fun View?.isFullyVisible(): Boolean {
    if (this == null) return false
    val rect = Rect()
    // Only the vertical extent is compared, so a view cut off only at its left or right edge still
    // returns true. A view with no visible part makes getGlobalVisibleRect return false.
    val globalVisible = getGlobalVisibleRect(rect) // 获取 View 的全局可见矩形
    // 如果可见区域的高度等于 View 的实际高度，则完全可见
    return globalVisible && rect.height() >= height
}
/**
 * 这个view是否已经被遮挡了
 */
fun View?.isObscured(): Boolean {
    this ?: return false
    var viewChild: View = this
    val rect = Rect()
    val isVisible = viewChild.getGlobalVisibleRect(rect) //判断是否可见
    // Measured sizes are used here, so a clipped rect shorter or narrower than the measured size
    // counts as obscured before any sibling is checked.
    val isLayoutY = rect.bottom - rect.top >= (viewChild.measuredHeight) //判断高度
    val isLayoutX = rect.right - rect.left >= (viewChild.measuredWidth) //判断宽度

    val totalViewVisible = isVisible && isLayoutY && isLayoutX
    if (totalViewVisible) {
        // Walks up the ancestors until the parent is no longer a ViewGroup. At each level the
        // current view's rect is tested against its later siblings, which a ViewGroup draws after
        // it in default order.
        while (viewChild.parent is ViewGroup) {
            val currentParent = viewChild.parent as ViewGroup
            if (currentParent.visibility != View.VISIBLE) {
                // 如果父布局不可见，则当前View肯定是不可见的
                return true
            }
            val parentStartIndex = indexOfChild(viewChild, currentParent)
            // Only siblings after this one are tested. If the view is not found, the start index
            // is past childCount and nothing is tested.
            for (i in parentStartIndex + 1 until currentParent.childCount) {
                val viewRect = Rect()
                viewChild.getGlobalVisibleRect(viewRect)
                val otherView = currentParent.getChildAt(i)
                val otherViewRect = Rect()
                otherView.getGlobalVisibleRect(otherViewRect)
                // Rect.intersects needs a real overlap, so siblings that only share an edge do not
                // count. Any real overlap counts, even a transparent sibling or a single pixel.
                if (Rect.intersects(
                        viewRect,
                        otherViewRect
                    )
                ) { // 判断是否重合,只要Z轴之上有一个View与当前View重合，则为 Obscured
                    return true
                }
            }
            // From here on, the ancestor's rect is the one compared, against the ancestor's own
            // later siblings.
            viewChild = currentParent
        }
    } else {
        return true
    }
    return false
}

/**
 * 数量格式化，超过999显示999+，超过10000显示1w+
 */
fun TextView?.formatCount(
    num: Int,
    suffix: String? = "",
    needSetText: Boolean = true
): String? {
    // 1..999 show the number, 1000..10000 inclusive show "999+", so 10000 gives "999+" and 10001
    // gives "1w+". Zero or negative gives an empty prefix, but suffix is still set as the text.
    val failTxtScroll = if (num <= 0) {
        ""
    } else if (num in 1000..10000) {
        "999+"
    } else if (num > 10000) {
        "1w+"
    } else {
        num.toString()
    }
    if (needSetText) {
        // A null receiver sets nothing, but the formatted value is still returned.
        this?.text = failTxtScroll + suffix
    }
    // Returns the formatted count without suffix; with a null receiver nothing is set but the value
    // is still returned.
    return failTxtScroll
}

/**
 * 格式化秒数为 分:秒
 *
 * @param totalSeconds 总秒数
 * @return
 */
fun formatDuration(totalSeconds: Long): String {
    // Zero or negative input gives "00:00", and Locale.US keeps the digits ASCII.
    return if (totalSeconds <= 0) {
        kotlin.String.format(Locale.US, "%02d:%02d", 0, 0)
    } else {
        // When hours are present, the hours are folded back into the minutes, so the result is
        // always minutes:seconds. For example, 3725 s gives hour 1, minute 2 + 60 = 62, second 5,
        // formatted as "62:05".
        var minute = totalSeconds / 60 % 60
        val hour: Long = totalSeconds / 3600
        val second = totalSeconds % 60
        if (hour > 0) {
            minute += hour * 60
            kotlin.String.format(Locale.US, "%02d:%02d", minute, second)
        } else {
            kotlin.String.format(Locale.US, "%02d:%02d", minute, second)
        }
    }
}

/**
 * 布局高度变化监听，可用于判断键盘弹起或收起
 */
fun View.setLayoutChangeListener(action:(isShowKeyboard:Boolean)->Unit){
    // Reacts to any change of the view's bottom edge, not only the keyboard. If the listener is
    // added before the first layout, the old bottom is 0, so that first layout reports false.
    val onLayoutChangeListener = View.OnLayoutChangeListener {
            v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        //bottom 与变化前的 oldBottom 相减，变小视为键盘弹起，变大视为键盘收起
        val change = bottom - oldBottom
        // Changes of -1, 0 or 1 px are ignored. A bottom that moves from 2000 to 1200 gives -800
        // and reports true.
        val layoutChange = change < -1

        if (layoutChange) {
            action(true)
        } else if (change > 1) {
            action(false)
        }
    }
    this.removeOnLayoutChangeListener(onLayoutChangeListener)

    this.addOnLayoutChangeListener(onLayoutChangeListener)
}

/** 设置顶部内边距 */
fun View.setPaddingTop(padding: Int) {
    this.apply {
        setPadding(this.paddingLeft, padding, this.paddingRight, this.paddingBottom)
    }
}
fun View.addPaddingTop(padding: Int) {
    this.apply {
        // The padding is added to the current value, so two calls with 24 add 48 in total.
        setPadding(this.paddingLeft, this.paddingTop + padding, this.paddingRight, this.paddingBottom)
    }
}
fun View.setPaddingBottom(padding: Int) {
    this.apply {
        setPadding(this.paddingLeft, this.paddingTop , this.paddingRight, padding)
    }
}
fun View.setPaddingRight(padding: Int) {
    this.apply {
        setPadding(this.paddingLeft, this.paddingTop, padding, this.paddingBottom )
    }
}
fun View.setPaddingLeft(padding: Int) {
    this.apply {
        setPadding(padding, this.paddingTop, this.paddingRight, this.paddingBottom)
    }
}

/**
 * 布局监听，maxHeight大于0时生效
 */
fun View.addLayoutHeightCallback(maxHeight: Int) {
    // A maxHeight of zero or less registers nothing. Each qualifying call adds another listener,
    // and this helper never removes it.
    if (maxHeight > 0) {
        this.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHeightLimiter(this, maxHeight))
    }
}
/**
 * 增加监听布局
 * @param action 布局完成后执行一次
 */
fun View.addGlobalLayoutOnce(action: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Fires on the first global layout after registration, which may come from a layout
            // anywhere in the tree. If action throws, the removal below does not run.
            action()
            if (this@addGlobalLayoutOnce.viewTreeObserver != null) {
                this@addGlobalLayoutOnce.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}
/**
 * 增加绘制前监听
 * @param action 绘制前执行一次
 */
fun View.addPreDrawOnce(action: () -> Unit) {
    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            action()
            // 调用一次后立即移除监听器
            this@addPreDrawOnce.viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this drawing pass, so the next frame draws with whatever
            // action changed.
            return false
        }
    })
}

/**
 * 输入法发送键或回车键按下时执行搜索
 */
fun EditText.onSearchKey(searchAction: () -> Unit) {
    // Replaces any editor action listener. Only the SEND action id or an ENTER key event
    // qualifies; for example, an IME_ACTION_SEARCH with a null event falls through and returns
    // false.
    this.setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // Search runs for a SEND action delivered with a null event, or for a key event with
            // ACTION_DOWN.
            if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                searchAction()
                return@setOnEditorActionListener true
            }
        }
        false
    }
}

/**
 * 移除字符串中的所有空格
 */
fun String?.removeSpaces(): String? {
    // Only the plain space character is removed; tabs, newlines and other whitespace stay, and a
    // null string stays null.
    return this?.replace(" ", "")
}
