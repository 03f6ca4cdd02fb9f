/*
 * Shows a status block with an icon, hint text and retry button as a LinearLayoutCompat. Its child
 * views are inflated in the constructor, so the setters work at once. It starts GONE; show() makes
 * it VISIBLE and hide() makes it INVISIBLE. The retry listener only decides whether the retry
 * button is visible or invisible, and stateLayout returns this view for StatusLayoutAction.
 */
package com.android.common.style.status.statuslayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.android.common.style.R
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.ext.setVisibilityIfChanged

/**
 * 状态布局
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val defaultLView: Int = View.GONE,
) : LinearLayoutCompat(context, attrs, defStyleAttr), StatusLayoutAction, StateDisplay {
    private var iconView: View? = null
    private var textView: TextView? = null
    private var retryView: TextView? = null
    private var topView: View? = null
    private var onRetryListener: OnRetryListener? = null

    // 点击重试
    private val retryClickListener = OnClickListener {
        onRetryListener?.invoke()
    }

    init {
        // attachToRoot true makes the layout's views children of this view, so initViews can find
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_item_state, this, true)
        initViews()
    }

    private fun initViews() {
        iconView = findViewById(R.id.iv_status_icon)
        textView = findViewById(R.id.iv_status_text)
        retryView = findViewById(R.id.iv_status_retry)
        topView = findViewById(R.id.v_top)
        retryView?.setOnClickListener(retryClickListener)
        // Starts GONE, taking no layout space until show().
        visibility = GONE
    }

    override fun setAnimResource(id: Int?) {
        if (iconView == null) return
        if (id != null && iconView is ImageView && id != 0) {
            (iconView as ImageView).setImageResource(id)
            // After the image is set, the icon takes defaultLView, which is GONE by default, so
            // with the default constructor the icon ends up hidden; setIcon makes it VISIBLE
            // again.
            iconView?.setVisibilityIfChanged(defaultLView)
        }
    }

    override fun setGravity(gravity: Int?) {
        if (gravity == null || gravity != Gravity.TOP) {
            topView?.setVisibilityIfChanged(View.VISIBLE)
        } else {
            // 顶部显示
            topView?.setVisibilityIfChanged(View.GONE)
        }
    }

    /**
     * An Int is a string resource id; null or other types show the no-data string.
     */
    override fun setHint(hint: Any?) {
        when (hint) {
            is Int -> {
                textView?.text = this.resources.getString(hint)
            }

            is CharSequence -> {
                textView?.text = hint
            }

            else -> {
                textView?.text = this.resources.getString(R.string.status_layout_no_data)
            }
        }
    }

    /**
     * Any icon that is set also makes the icon view VISIBLE, undoing a GONE left by
     * setAnimResource; unsupported types change nothing.
     */
    override fun setIcon(icon: Any?) {
        when {
            iconView !is ImageView -> {

            }

            icon is Drawable -> {
                (iconView as ImageView).setImageDrawable(icon)
                iconView?.setVisibilityIfChanged(View.VISIBLE)
            }

            icon is Bitmap -> {
                (iconView as ImageView).setImageBitmap(icon)
                iconView?.setVisibilityIfChanged(View.VISIBLE)
            }

            icon is Int -> {
                (iconView as ImageView).setImageResource(icon)
                iconView?.setVisibilityIfChanged(View.VISIBLE)
            }
        }
    }

    /**
     * 设置重试点击回调
     */
    override fun setOnRetryListener(listener: OnRetryListener?) {
        this.onRetryListener = listener
        // If hidden, the listener is only stored; the next show() sets the retry button's
        // visibility.
        if (isStateVisible()) {
            retryView.setVisibilityIfChanged(if (onRetryListener == null) View.INVISIBLE else View.VISIBLE)
        }
    }

    override fun context(): Context {
        return context
    }

    override fun isStateVisible(): Boolean {
        return visibility == VISIBLE
    }

    override fun show() {
        // Unlike StateLayout, the retry visibility is refreshed on every call, even when already
        // shown.
        retryView.setVisibilityIfChanged(if (onRetryListener == null) View.INVISIBLE else View.VISIBLE)
        if (isStateVisible()) {
            return
        }
        visibility = VISIBLE
    }

    override fun hide() {
        // INVISIBLE, not the initial GONE, so a hidden view still takes its layout space.
        setVisibilityIfChanged(View.INVISIBLE)
    }

    /**
     * Returns this view as the StateDisplay that StatusLayoutAction requires.
     */
    override val stateLayout: StateDisplay
        get() = this
}
