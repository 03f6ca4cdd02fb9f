package com.android.common.utils

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * Holds reusable animators. scaleAnimator, rotateAnimator and animatorSet are shared by several
 * methods, and a method that finds one already built reuses it, so its keyframes come from
 * whichever call created it until cancelAllAnimators nulls it.
 */
class AnimationHelper() {

    var openListener: AnimatorListener? = null
    var openUpdateListener: AnimatorUpdateListener? = null
    var closeListener: NoOpAnimatorListener? = null
    var closeUpdateListener: NoOpUpdateListener? = null

    var openAnimator: ValueAnimator? = null
    var closeAnimator: ValueAnimator? = null
    var scaleAnimator: ValueAnimator? = null
    var rotateAnimator: ValueAnimator? = null
    var animatorSet: AnimatorSet? = null
    var argsAnimator: ValueAnimator? = null
    var argsListener: AnimatorListener? = null

    var enableListener: AnimatorListener? = null

    /**
     * Listeners are removed before cancel, so cancelling a running set delivers none of its end
     * callbacks. Nulling the field makes the next slide or bounce build a fresh set.
     */
    fun cancelAnimatorSet() {
        animatorSet?.removeAllListeners()
        animatorSet?.cancel()
        animatorSet = null
    }

    /**
     * The running set and the four value animators are cancelled with their listeners attached,
     * so cancel still runs their end callbacks: open reports (1f, false), and a bounce re-enables
     * its view. The fields are then nulled, so the next start rebuilds them with fresh keyframes.
     */
    fun cancelAllAnimators() {
        animatorSet?.cancel()
        cancelAnimatorSet()
        closeAnimator?.cancel()
        openAnimator?.cancel()
        scaleAnimator?.cancel()
        rotateAnimator?.cancel()
        scaleAnimator = null
        openAnimator = null
        closeAnimator = null
        rotateAnimator = null
    }

    /**
     * Drives a 0 to 1 value. The callback gets (value, true) on each frame and (1f, false) at the
     * end. A null duration means 30 ms.
     */
    fun startOpenAnimation(
        duration: Long? = 30L,
        openCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {

        if (openAnimator == null)
            openAnimator = ValueAnimator.ofFloat(0f, 1f);

        if (closeAnimator == null)
            closeAnimator = ValueAnimator.ofFloat(1f, 0f);

        // Stripping closeAnimator's listeners stops a close that is still running from reporting
        // progress alongside this open. The close itself keeps running.
        closeAnimator?.removeAllUpdateListeners()
        closeAnimator?.removeAllListeners()

        openAnimator?.duration = duration ?: 30L

        openAnimator?.removeAllUpdateListeners()
        openAnimator?.removeAllListeners()

        openUpdateListener = OpenUpdateListener(openCallback)
        openListener = OpenEndListener(openCallback)

        openAnimator?.addUpdateListener(openUpdateListener)
        openAnimator?.addListener(openListener)

        openAnimator?.start()
    }

    /**
     * Moves the view down by its width, so a 300 px wide view goes to translationY 300 while alpha
     * falls to 0.5. A null view returns before the callback runs. The callback gets (0f, false)
     * before start and (1f, true) at the end.
     */
    fun slideDownAndFade(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return
        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        // A set from an earlier run that has not ended is cancelled first, with its listeners
        // removed so that run's end callback does not fire for this one.
        animatorSet?.removeAllListeners()

        // Animatie voor translationY (omlaag schuiven)
        val translateDown = ObjectAnimator.ofFloat(
            mView,
            "translationY",
            0f,
            mView.width * 1f
        )

        // Animatie voor alpha (verdwijnen)
        val fadeOut = ObjectAnimator.ofFloat(
            mView,
            "alpha",
            1f,
            0.5f
        )

        // Alpha reaches 0.5 after 100 ms and holds there. The set only reports its end after the
        // longer translation, 500 ms by default.
        fadeOut.duration = 100

        // Combineer de animaties
        translateDown.duration = duration ?: 500L
        mCallback?.let { it(0f, false) }

        animatorSet?.playTogether(translateDown, fadeOut) // Beide animaties tegelijkertijd starten

        animatorSet?.addListener(SlideDownEndListener(mCallback, this))
        animatorSet?.start()
    }

    /**
     * Same as slideDownAndFade, but moves left by the view's width, ending at translationX -width.
     */
    fun slideLeftAndFade(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return
        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()

        // Animatie voor translationX (naar links schuiven)
        val translateDown = ObjectAnimator.ofFloat(
            mView,
            "translationX",
            0f,
            mView.width * -1f
        )

        // Animatie voor alpha (verdwijnen)
        val fadeOut = ObjectAnimator.ofFloat(
            mView,
            "alpha",
            1f,
            0.5f
        )

        fadeOut.duration = 100

        // Combineer de animaties
        translateDown.duration = duration ?: 500L
        mCallback?.let { it(0f, false) }

        animatorSet?.playTogether(translateDown, fadeOut) // Beide animaties tegelijkertijd starten

        animatorSet?.addListener(SlideLeftEndListener(mCallback, this))
        animatorSet?.start()
    }

    /**
     * Moves right by twice the width, so a 300 px view ends at translationX 600.
     */
    fun slideOutRight(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return
        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()

        // Animatie voor translationX (naar rechts schuiven)
        val translateRight =
            ObjectAnimator.ofFloat(mView, "translationX", 0f, mView.width * 2f)

        // Animatie voor alpha (verdwijnen)
        val fadeOut = ObjectAnimator.ofFloat(mView, "alpha", 1f, 0.5f).apply {
            this.duration = 100  // Stel de duur voor alpha-animatie in
        }

        // Combineer de animaties
        translateRight.duration = duration ?: 500L // Gebruik de gegeven duur of een standaardwaarde
        mCallback?.let { it(0f, false) } // Kick off the callback

        animatorSet?.playTogether(translateRight, fadeOut) // Beide animaties tegelijkertijd starten
        animatorSet?.addListener(SlideOutRightEndListener(mCallback, this))
        animatorSet?.start()
    }

    /**
     * Reverse of slideOutRight: starts at twice the width, ends at 0, and alpha rises from 0.5 to
     * 1.
     */
    fun slideInFromRight(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return

        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()

        // Animatie voor translationX (schuiven vanuit rechts)
        val translateUp =
            ObjectAnimator.ofFloat(mView, "translationX", mView.width * 2f, 0f)

        // Animatie voor alpha (verschijnen)
        val fadeIn =
            ObjectAnimator.ofFloat(mView, "alpha", 0.5f, 1f)

        fadeIn.duration = 100

        // Combineer de animaties
        translateUp.duration = duration ?: 500L
        mCallback?.let { it(0f, false) }
        animatorSet?.playTogether(translateUp, fadeIn) // Beide animaties tegelijkertijd starten

        animatorSet?.addListener(SlideInFromRightEndListener(mCallback, this))
        animatorSet?.start()
    }

    /**
     * Animates the scale of the given view using a [ValueAnimator].
     * The scale change is applied to both the horizontal and vertical scale of the view.
     * When the animation starts, the view is temporarily disabled. When it ends, the view is re-enabled.
     *
     * @param mView The view to animate. If the view is not shown, the animation will not be applied.
     * @param duration The duration of the animation in milliseconds. If not provided, a default duration of 500ms is used.
     * @param args The array of desired scales for the view. The number of keyframes is specified by the length of the array.
     * @param mCallback An optional callback function that is invoked when the animation ends. It takes two parameters: the animation progress and a boolean indicating whether the animation is running.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun animateScaleArgs(
        mView: View?,
        duration: Long? = 500L,
        args: FloatArray,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return

        // The view stays disabled until the end listener runs. cancel also delivers
        // onAnimationEnd, so a cancelled run re-enables it too.
        mView.isEnabled = false

        // Initialiseer de ValueAnimator als deze nog niet bestaat
        if (scaleAnimator == null) {
            // args are read only when scaleAnimator is null. After playPulseAnimation has built
            // it, for example, this call replays 0.9, 1.2, 0.9, 1.0 whatever args holds. A single
            // value is taken as the end value.
            scaleAnimator = ValueAnimator.ofFloat(
                *args
            )
        }

        scaleAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            it.duration = duration ?: 500L
            it.startDelay = 10L

            it.addUpdateListener { animation ->
                val animScale = animation.animatedValue as? Float

                with(mView) {
                    // Frames while the view is hidden leave its scale unchanged. The animator
                    // keeps running and still ends.
                    if (!isShown) return@addUpdateListener

                    // A value that is not a Float becomes 0f, which collapses the view.
                    scaleX = if (isShown) animScale ?: 0f else 0f
                    scaleY = if (isShown) animScale ?: 0f else 0f
                }
            }

            // The listener is also kept in enableListener. It reports (0f, false) on start and
            // (1f, true) on end.
            it.addListener(
                AnimateArgsEnableListener(mView, mCallback).also { listener -> enableListener = listener }
            )

            it.start()
        }
    }

    /**
     * Runs a [ValueAnimator] over the given args with the specified delay and duration and passes each value to the callback.
     * When the animation starts, the view is temporarily disabled. When it ends, the view is re-enabled.
     *
     * @param view The view to disable while the animation runs.
     * @param delay The start delay of the animation in milliseconds.
     * @param duration The duration of the animation in milliseconds.
     * @param args The array of animation values. The number of keyframes is specified by the length of the array.
     * @param callback An optional callback function that is invoked with each animated value while running and once more when the animation ends. It takes two parameters: the animation progress and a boolean indicating whether the animation has ended.
     */
    fun animateDelayedArgs(
        view: View?,
        delay: Long,
        duration: Long,
        args: FloatArray,
        callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (view == null) return

        view.isEnabled = false

        // argsAnimator is never reset in this class, so args only shape the first call. Later
        // calls replay those keyframes with the new delay and duration.
        if (argsAnimator == null) {
            argsAnimator = ValueAnimator.ofFloat(
                *args
            )
        }

        argsAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            it.duration = duration
            it.startDelay = delay

            // Each frame passes the raw keyframe value with false. At the end the callback gets
            // (1f, true), whatever the last keyframe was. Frames here are not skipped for hidden
            // views.
            it.addUpdateListener { animation ->
                val angle = animation.animatedValue as Float

                callback?.let { callback ->
                    callback(
                        angle,
                        false
                    )
                }
            }

            it.addListener(
                DelayedEnableListener(view, callback)
            )

            it.start()
        }
    }

    /**
     * Plays a bounce animation on the given view, with the view scaling up and rotating before returning to its original state.
     *
     * When the animation starts, the view is temporarily disabled. When it ends, the view is re-enabled.
     *
     * @param view The view to animate. If the view is not shown, the animation will not be applied.
     * @param callback An optional callback function that is invoked when the animation ends. It takes two parameters: the animation progress and a boolean indicating whether the animation is running.
     */
    fun playBounceAnimation(
        view: View?,
        callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        // The view is disabled and the callback gets (0f, false) before anything runs.
        if (view == null) return
        view.isEnabled = false

        callback?.let { it(0f, false) }

        // Schaal animatie
        if (scaleAnimator == null)
            // Five keyframes over 600 ms give four equal steps of the interpolated fraction, so
            // the scale peaks at 1.2 halfway through. This applies only when the animator is built
            // here.
            scaleAnimator = ValueAnimator.ofFloat(1f, 1f, 1.2f, 1f, 1f)

        scaleAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            // Duration, delay and repeat count are reapplied on every call, overriding values
            // another method set. The keyframes are kept.
            it.duration = 600
            it.startDelay = 10L
            it.repeatCount = 0

            it.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                with(view) {
                    if (!isShown) return@addUpdateListener
                    scaleX = scale
                    scaleY = scale
                }

            }
        }


        // Rotatie animatie
        if (rotateAnimator == null)
            // The rotation peaks at -22 degrees halfway through and returns to 0.
            rotateAnimator = ValueAnimator.ofFloat(0f, -11f, -22f, -11f, 0f) // Rotatie naar links en terug

        rotateAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            it.duration = 600
            it.startDelay = 10L
            it.repeatCount = 0

            it.addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                with(view) {
                    if (!isShown) return@addUpdateListener
                    this.rotation = rotation
                }
            }
        }

        // Combineer de animaties
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()
        // The set's interpolator is pushed onto both children, so scale and rotation ease in and
        // out together.
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()
        animatorSet?.playTogether(scaleAnimator, rotateAnimator) // Beide animaties tegelijkertijd afspelen

        // At the end the listener re-enables the view, reports (1f, true) and drops the set.
        animatorSet?.addListener(BounceEndListener(view, callback, this))
        animatorSet?.start()
    }

    /**
     * Starts one width below, at translationY = width, and returns to 0 while alpha goes from 0.5
     * to 1.
     */
    fun slideUpAndFade(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return

        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()

        // Animatie voor translationY (omhoog schuiven)
        val translateUp =
            ObjectAnimator.ofFloat(mView, "translationY", mView.width * 1f, 0f)

        // Animatie voor alpha (verschijnen)
        val fadeIn =
            ObjectAnimator.ofFloat(mView, "alpha", 0.5f, 1f)

        fadeIn.duration = 100

        // Combineer de animaties
        translateUp.duration = duration ?: 500L
        mCallback?.let { it(0f, false) }
        animatorSet?.playTogether(translateUp, fadeIn) // Beide animaties tegelijkertijd starten

        animatorSet?.addListener(SlideUpEndListener(mCallback, this))
        animatorSet?.start()
    }

    /**
     * Animates the rotation of the given view using a [ValueAnimator].
     * The rotation change is applied to the view's `rotation` property.
     * When the animation starts, the view is temporarily disabled. When it ends, the view is re-enabled.
     *
     * @param view The view to animate. If the view is not shown, the animation will not be applied.
     * @param duration The duration of the animation in milliseconds.
     * @param args The array of desired rotation angles (in degrees) for the view. The number of keyframes is specified by the length of the array.
     * @param callback An optional callback function that is invoked with each angle while running and once more when the animation ends. It takes two parameters: the animation progress and a boolean indicating whether the animation has ended.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun animateRotateArgs(
        view: View?,
        duration: Long,
        args: FloatArray,
        callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (view == null) return

        // Disable de view voordat de animatie start
        view.isEnabled = false

        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(
                *args
            )
        }

        rotateAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            it.duration = duration
            it.startDelay = 10L
            // A hidden view skips both the rotation and the callback for that frame.
            it.addUpdateListener { animation ->
                if (!view.isShown) return@addUpdateListener
                val angle = (animation.animatedValue as Float)

                with(view) {
                    rotation = angle
                }

                callback?.let { callback ->
                    callback(
                        angle,
                        false
                    )
                }
            }

            // The listener is kept in argsListener. At the end it re-enables the view and reports
            // (1f, true).
            it.addListener(
                RotateArgsEnableListener(view, callback).also { listener -> argsListener = listener }
            )

            it.start()
        }
    }

    fun playRepeatingBounce(
        view: View?,
        repeat: Boolean? = null,
        callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (view == null) return
        view.isEnabled = false
        callback?.let { it(0f, false) }

        // Schaal animatie
        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator.ofFloat(0.2f, 1f, 1.2f, 1f, 1f)
            scaleAnimator?.duration = 400
            scaleAnimator?.startDelay = 20
            if (repeat == true) {
                // repeatCount 1000 plays 1001 times, so at 400 ms each the set ends after roughly
                // 400 s. A null or false repeat plays once.
                scaleAnimator?.repeatCount = 1000
            }

            scaleAnimator?.removeAllUpdateListeners()
            scaleAnimator?.removeAllListeners()

            scaleAnimator?.addUpdateListener { animation ->
                val scale = animation.animatedValue as Float
                with(view) {
                    if (!isShown) return@addUpdateListener
                    scaleX = scale
                    scaleY = scale
                }
            }
        }

        // Rotatie animatie
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, -5f, -8f, -5f, 0f) // Rotatie naar links en terug
            rotateAnimator?.removeAllUpdateListeners()
            rotateAnimator?.removeAllListeners()
            rotateAnimator?.duration = 400
            rotateAnimator?.startDelay = 20

            if (repeat == true) {
                rotateAnimator?.repeatCount = 1000
            }

            rotateAnimator?.addUpdateListener { animation ->
                val rotation = animation.animatedValue as Float
                with(view) {
                    if (!isShown) return@addUpdateListener
                    this.rotation = rotation
                }
            }
        }

        // The set is wired only when it is null. A later call while it exists restarts it with the
        // view, callback and repeat setting of the call that built it, and ignores the new
        // arguments.
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            animatorSet?.removeAllListeners()
            animatorSet?.interpolator = AccelerateDecelerateInterpolator()
            animatorSet?.playTogether(scaleAnimator, rotateAnimator) // Beide animaties tegelijkertijd afspelen
            animatorSet?.addListener(RepeatBounceEndListener(view, callback, this))
        }

        animatorSet?.start()
    }

    /**
     * Mirror of startOpenAnimation: 1 to 0, (value, true) on each frame, (0f, false) at the end.
     */
    fun startCloseAnimation(
        duration: Long? = 30L,
        closeCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (openAnimator == null)
            openAnimator = ValueAnimator.ofFloat(0f, 1f)

        if (closeAnimator == null)
            closeAnimator = ValueAnimator.ofFloat(1f, 0f)

        // Stops a running open from reporting progress during the close, without cancelling it.
        openAnimator?.removeAllUpdateListeners()
        openAnimator?.removeAllListeners()

        closeAnimator?.duration = duration ?: 30L;

        closeAnimator?.removeAllUpdateListeners()
        closeAnimator?.removeAllListeners()

        closeUpdateListener = CloseUpdateListener(closeCallback)
        closeListener = CloseEndListener(closeCallback)

        closeAnimator?.addUpdateListener(closeUpdateListener)
        closeAnimator?.addListener(closeListener)

        closeAnimator?.start()
    }

    /**
     * Animates the scale of the given view using a [ValueAnimator].
     * The scale change is applied to both the horizontal and vertical scale of the view.
     * When the animation starts, the view is temporarily disabled. When it ends, the view is re-enabled.
     *
     * @param view The view to animate. If the view is not shown, the animation will not be applied.
     * @param callback An optional callback function that is invoked when the animation ends. It takes two parameters: the animation progress and a boolean indicating whether the animation is running.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun playPulseAnimation(
        view: View?,
        callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        // Four keyframes over 500 ms give three steps of about 167 ms: 0.9, then 1.2, then 0.9,
        // settling at 1.0. This applies only when built here.
        if (view == null) return

        view.isEnabled = false

        callback?.let { it(0f, false) }

        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator.ofFloat(
                0.9f,
                1.2f,
                0.9f,
                1.0f
            )
        }

        scaleAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()

            it.duration = 500
            it.startDelay = 10L
            it.addUpdateListener { animation ->
                with(view) {
                    if (!isShown) return@addUpdateListener
                    val animScale = animation.animatedValue as Float
                    scaleX = animScale
                    scaleY = animScale
                }
            }

            it.addListener(
                PulseEnableListener(view, callback).also { listener -> enableListener = listener }
            )

            it.start()
        }

    }

    /**
     * This is a view animation, so it changes only how the view is drawn; scaleX and scaleY stay
     * as they were. With fillAfter false the drawing snaps back at the end. Pivots are fractions
     * of the view's own size, so 0.5 and 0.5 means the centre. A null view starts nothing.
     */
    fun startScaleAnimation(
        view: View?,
        fromX: Float, to: Float,
        fromY: Float, toY: Float,
        pivotX: Float, pivotY: Float,
        duration: Long = 0,
        fillAfter: Boolean = false,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null,
        onRepeat: (() -> Unit)? = null
    ) {
        // to is the end scale on the x axis.
        val scaleAnimation = ScaleAnimation(
            fromX, to, fromY, toY,
            Animation.RELATIVE_TO_SELF, pivotX, // Het referentiepunt voor de animatie
            Animation.RELATIVE_TO_SELF, pivotY
        ).apply {
            this.fillAfter = fillAfter
            this.duration = duration // Duur van de animatie in milliseconden
            setAnimationListener(
                ScaleAnimationCallbacks(onStart, onEnd, onRepeat)
            )
        }
        view?.startAnimation(scaleAnimation)
    }

    /**
     * Starts one width to the left and returns to 0 while alpha goes from 0.5 to 1.
     */
    fun slideInFromLeft(
        mView: View?,
        duration: Long? = 500L,
        mCallback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? = null
    ) {
        if (mView == null) return

        cancelAnimatorSet()
        if (animatorSet == null) animatorSet = AnimatorSet()
        animatorSet?.removeAllListeners()

        // Animatie voor translationX (schuiven vanuit links)
        val translateUp =
            ObjectAnimator.ofFloat(mView, "translationX", mView.width * -1f, 0f)

        // Animatie voor alpha (verschijnen)
        val fadeIn =
            ObjectAnimator.ofFloat(mView, "alpha", 0.5f, 1f)

        fadeIn.duration = 100

        // Combineer de animaties
        translateUp.duration = duration ?: 500L
        mCallback?.let { it(0f, false) }
        animatorSet?.playTogether(translateUp, fadeIn) // Beide animaties tegelijkertijd starten

        animatorSet?.addListener(SlideInFromLeftEndListener(mCallback, this))
        animatorSet?.start()
    }

    // Listeners.
    open class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    open class NoOpUpdateListener : AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {}
    }

    /**
     * Reports (1f, true) and then drops the set, so the next slide builds a fresh one. The other
     * slide end listeners do the same.
     */
    private class SlideDownEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    private class SlideUpEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    private class SlideLeftEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    private class SlideOutRightEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    /**
     * Re-enables the view and reports (1f, true). No set is involved, so nothing is dropped.
     */
    private class PulseEnableListener(
        private val view: View?,
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
    ) : NoOpAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            view?.let { it.isEnabled = true }
            callback?.let { it(1f, true) }
        }
    }

    private class ScaleAnimationCallbacks(
        private val onStart: (() -> Unit)?,
        private val onEnd: (() -> Unit)?,
        private val onRepeat: (() -> Unit)?,
    ) : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {
            onRepeat?.let { it() }
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.let { it() }
        }

        override fun onAnimationStart(animation: Animation?) {
            onStart?.let { it() }
        }

    }

    private class SlideInFromLeftEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    private class SlideInFromRightEndListener(
        private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?,
        private val animationHelper: AnimationHelper,
    ) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet();
        }
    }

    /**
     * A close end reports (0f, false), matching the value the close animator ends on.
     */
    private class CloseEndListener(val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?) :
        NoOpAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            callback?.let { it(0f, false) }
        }
    }

    private class CloseUpdateListener(val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?) :
        NoOpUpdateListener() {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            super.onAnimationUpdate(animator);

            // Frames with no animated value are skipped instead of failing the Float cast.
            if (animator.animatedValue == null)
                return;

            val args = animator.animatedValue as Float;
            callback?.let { it(args, true) }
        }
    }

    private class OpenEndListener(val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?) :
        NoOpAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            callback?.let { it(1f, false) }
        }
    }

    private class OpenUpdateListener(val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?) :
        NoOpUpdateListener() {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            super.onAnimationUpdate(animator);

            if (animator.animatedValue == null)
                return;

            val args = animator.animatedValue as Float;
            callback?.let { it(args, true) }
        }
    }

    /**
     * Brackets the run with (0f, false) on start and (1f, true) on end, re-enabling the view at
     * the end.
     */
    private class AnimateArgsEnableListener(val view: View?,
                                            val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?
    ) : NoOpAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            view?.let { it.isEnabled = true }
            callback?.let { it(1f, true) }
        }

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            callback?.let { it(0f, false) }
        }
    }

    private class DelayedEnableListener(val view: View, val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?) :
        NoOpAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            view.isEnabled = true
            callback?.let { it(1f, true) }
        }
    }

    private class BounceEndListener(private val view: View, private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?, private val animationHelper: AnimationHelper) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.isEnabled = true
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet() // Stop de AnimatorSet
        }
    }

    private class RotateArgsEnableListener(private val view: View?, private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)? ) : NoOpAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            view?.let {
                it.isEnabled = true
            }
            callback?.let { it(1f, true) }
        }
    }

    /**
     * When repeating, this runs once, after every repeat of both children has finished.
     */
    private class RepeatBounceEndListener(private val view: View, private val callback: ((animProgress: Float, isAnimating: Boolean) -> Unit)?, private val animationHelper: AnimationHelper) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            view.isEnabled = true
            callback?.let { it(1f, true) }
            animationHelper.cancelAnimatorSet() // Stop de AnimatorSet
        }
    }

}
