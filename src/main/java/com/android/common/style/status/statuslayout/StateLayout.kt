/*
 * Shows a status panel with an icon, hint text and retry button above a FrameLayout's other
 * children. The panel is inflated on the first show() and kept afterwards. Until then its view
 * fields are null, so setHint, setIcon, setAnimResource and setGravity do nothing; call show()
 * first, then fill in content. The retry listener can be stored at any time, and it decides
 * whether the retry button is visible or only invisible.
 */
package com.android.common.style.status.statuslayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.android.common.style.R
import com.android.common.style.ext.setVisibilityIfChanged

typealias OnRetryListener = () -> Unit

class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), StateDisplay {
    private var container: ViewGroup? = null
    private var iconView: View? = null
    private var textView: TextView? = null
    private var retryView: TextView? = null
    private var topView: View? = null
    private var onRetryListener: OnRetryListener? = null

    init {
        tag = "v_StateLayout"
    }

    private val retryClickListener = OnClickListener {
        onRetryListener?.invoke()
    }

    private fun inflateStatusView() {
        context ?: return
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so addView can add it last, which draws it above any
        // children the layout already has.
        container = inflater.inflate(R.layout.widget_status_layout, this, false) as ViewGroup
        iconView = container?.findViewById(R.id.iv_status_icon)
        textView = container?.findViewById(R.id.iv_status_text)
        retryView = container?.findViewById(R.id.iv_status_retry)
        topView = container?.findViewById(R.id.v_top)
        // With no background of its own, the panel takes the theme's windowBackground and becomes
        // clickable, so it covers and consumes touches aimed at views beneath it.
        if (null == container?.background) {
            val ta = context.obtainStyledAttributes(
                intArrayOf(android.R.attr.windowBackground)
            )
            container?.background = ta.getDrawable(0)
            container?.isClickable = true
            ta.recycle()
        }
        retryView?.setOnClickListener(retryClickListener)
        addView(container)
    }

    /**
     * Does nothing before the first show(); INVISIBLE keeps the panel's place in layout.
     */
    override fun hide() {
        if (container == null) {
            return
        }
        if (isStateVisible()) {
            container?.setVisibilityIfChanged(View.INVISIBLE)
        }
    }


    override fun setAnimResource(id: Int?) {
        if (iconView == null) return
        // A null or 0 id is ignored, and the current image stays.
        if (id != null && iconView is ImageView && id != 0) {
            (iconView as ImageView).setImageResource(id)
        }
    }

    override fun setGravity(gravity: Int?) {
        // Only Gravity.TOP hides the top spacer; null or any other value, e.g. Gravity.CENTER,
        // shows it.
        if (gravity == null || gravity != Gravity.TOP) {
            topView?.setVisibilityIfChanged(View.VISIBLE)
        } else {
            // 顶部显示
            topView?.setVisibilityIfChanged(View.GONE)
        }
    }


    /**
     * An Int is read as a string resource id; null or any non-text value falls back to the no-data
     * string.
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
     * Draws only into an ImageView icon; an Int is a drawable resource id, and other types are
     * ignored.
     */
    override fun setIcon(icon: Any?) {
        when {
            iconView !is ImageView -> {

            }

            icon is Drawable -> {
                (iconView as ImageView).setImageDrawable(icon)
            }

            icon is Bitmap -> {
                (iconView as ImageView).setImageBitmap(icon)
            }

            icon is Int -> {
                (iconView as ImageView).setImageResource(icon)
            }
        }
    }

    /**
     * 设置重试点击回调
     *
     */
    override fun setOnRetryListener(listener: OnRetryListener?) {
        onRetryListener = listener
        // While hidden, only the listener is stored; show() applies the retry visibility later.
        if (isStateVisible()) {
            retryView.setVisibilityIfChanged(if (onRetryListener == null) View.INVISIBLE else View.VISIBLE)
        }
    }

    override fun context(): Context {
        return context
    }

    override fun isStateVisible(): Boolean {
        // False before the first show(), since container is still null.
        return container?.visibility == View.VISIBLE
    }

    override fun show() {
        if (container == null) {
            inflateStatusView()
            retryView.setVisibilityIfChanged(if (onRetryListener == null) View.INVISIBLE else View.VISIBLE)
        }

        // On later calls the retry visibility is refreshed only when the panel was not already
        // visible.
        if (isStateVisible()) {
            return
        }
        retryView.setVisibilityIfChanged(if (onRetryListener == null) View.INVISIBLE else View.VISIBLE)
        container.setVisibilityIfChanged(View.VISIBLE)
    }
}
