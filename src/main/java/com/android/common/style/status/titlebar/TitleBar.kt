/*
 * Builds a title bar by inflating a fixed toolbar layout into itself, reading its XML attributes
 * once and applying them to the back icon, title, background, right-side action and divider.
 * Construction runs in a fixed order: inflate the children, read and cache the styled attributes,
 * push the cached values onto the views, then wire the click handlers. Later public setters work
 * directly on the inflated child views by id, not on the cached fields, so they override whatever
 * the attributes set. Clicks go to one optional listener; the right action and the title are
 * debounced, the back icon is not.
 */
package com.android.common.style.status.titlebar

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.android.common.style.R
import com.android.common.style.ext.setDebouncedClickListener
import kotlin.jvm.JvmOverloads

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The single receiver for back, right and title clicks; while it is null, clicks on those
     * views do nothing.
     */
    private var listener: TitleBarClickListener? = null
    /**
     * The divider shows unless the XML attribute turns it off.
     */
    private var showDivider = true

    // 属性缓存
    private var backIconRes: Int? = null
    private var title: String? = null
    private var titleColor: Int? = null
    private var backgroundColor: Int? = null
    /**
     * Holds -1 when no action icon was given, and applyAttributes then skips it.
     */
    private var actionIcon: Int? = null

    init {
        // Inflating with attachToRoot true has to come first, because applyAttributes and
        // initEvent find the children by id.
        LayoutInflater.from(context).inflate(R.layout.widget_toolbar, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.YTitleBar).apply {
            // Falls back to the library back drawable, so this field is never null after init.
            backIconRes =
                getResourceId(R.styleable.YTitleBar_bar_back_icon, R.drawable.ic_back)
            showDivider = getBoolean(R.styleable.YTitleBar_bar_divider_default, true)

            title = getString(R.styleable.YTitleBar_bar_title)
            // The title colour defaults to black, and the background below defaults to white, so
            // neither of these two fields stays null.
            titleColor = getColor(
                R.styleable.YTitleBar_bar_title_color,
                ContextCompat.getColor(context, com.android.base.R.color.black)
            )

            backgroundColor = getColor(
                R.styleable.YTitleBar_bar_background_color,
                ContextCompat.getColor(context, com.android.base.R.color.white)
            )

            actionIcon = getResourceId(R.styleable.YTitleBar_bar_action_icon, -1)
            // Called after the last read, so the typed array is not touched once it is released.
            recycle()
        }

        applyAttributes()
        initEvent()
    }

    /**
     * Uses the system display metrics, not this view's resources, and truncates the result: 16 dp
     * at density 2.5 gives 40 px, and 15 dp at density 1.5 gives 22 px (22.5 cut down).
     */
    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    private fun initEvent() {
        //返回键
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { listener?.onLeftClick(it) }
        //右边Tv
        findViewById<AppCompatTextView>(R.id.tvRight).setDebouncedClickListener { listener?.onRightClick(it) }
        //文本点击
        findViewById<AppCompatTextView>(R.id.tvTitle).setDebouncedClickListener { listener?.onTitleClick(it) }
    }

    /**
     * Runs once, from init; each cached value is applied only when it is non-null.
     */
    private fun applyAttributes() {
        // 设置返回图标
        backIconRes?.let {
            findViewById<ImageView>(R.id.ivBack).setImageResource(it)
        }

        // 设置标题
        title?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle).setText(it)
        }

        // 设置标题颜色
        titleColor?.let {
            findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(it)
        }

        // 设置背景色
        backgroundColor?.let {
            setBackgroundColor(it)
        }

        // 设置右侧图标
        actionIcon?.let { resId ->
            if (resId != -1) {
                findViewById<AppCompatTextView>(R.id.tvRight).apply {
                    val drawable = ContextCompat.getDrawable(context, resId)
                    // setCompoundDrawables draws with the drawable's own bounds, which start
                    // empty, so they are set to its minimum size or the icon would not show.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    setCompoundDrawables(null, null, drawable, null)
                }
            }
        }

        // Divider visibility is applied last, from the attribute value.
        setDividerVisible(showDivider)
    }

    fun showTitle(show: Boolean) {
        // Skips the write only when asked to show and the title is already shown; isShown also
        // requires every ancestor to be visible and the view attached, so otherwise visibility is
        // set again.
        if (show && findViewById<AppCompatTextView>(R.id.tvTitle).isShown) {
            return
        }
        // INVISIBLE rather than GONE keeps the title's space, so the views around it do not shift.
        findViewById<AppCompatTextView>(R.id.tvTitle).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setBlackLeftArrowBg(isShow: Boolean) {
        if (isShow) {
            findViewById<ImageView>(R.id.ivBack).setBackgroundResource(R.drawable.shape_black_radius18)
        } else {
            findViewById<ImageView>(R.id.ivBack).setBackgroundResource(android.R.color.transparent)
        }
    }

    /**
     * Takes a drawable resource id or a Drawable; any other type, including null, and the id -1
     * leave the view untouched. Both accepted cases also make the right view visible.
     */
    fun setRightImage(any: Any? = R.drawable.ic_more_black) {
        when (any) {
            is Int -> {
                if (any != -1) {
                    val drawable = ContextCompat.getDrawable(context, any)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    findViewById<AppCompatTextView>(R.id.tvRight)?.apply {
                        setCompoundDrawables(null, null, drawable, null)
                        visibility = View.VISIBLE
                    }
                }
            }

            is Drawable -> {
                findViewById<AppCompatTextView>(R.id.tvRight)?.apply {
                    setCompoundDrawables(null, null, any, null)
                    visibility = View.VISIBLE
                }
            }

            else -> {

            }
        }
    }

    /**
     * The margin is given in dp. It is only written when the params are FrameLayout params, and
     * assigning them back makes the view lay out again.
     */
    fun setRightImageMargin(margin: Int) {
        val layoutParams = findViewById<AppCompatTextView>(R.id.tvRight).layoutParams
        if (layoutParams is LayoutParams) {
            layoutParams.marginEnd = dpToPx(margin)
        }
        findViewById<AppCompatTextView>(R.id.tvRight).layoutParams = layoutParams
    }

    fun setRightText(text: CharSequence?) {
        // Null, empty or whitespace-only text returns early, so the previous right text and
        // visibility stay as they were.
        if (text == null || text.isBlank()) {
            return
        } else {
            findViewById<AppCompatTextView>(R.id.tvRight)?.apply {
                setText(text)
                visibility = View.VISIBLE
            }
        }
    }


    fun setTitle(@StringRes resId: Int) {
        findViewById<AppCompatTextView>(R.id.tvTitle).text = resources.getString(resId)
    }

    fun setTitle(text: CharSequence?) {
        // Null clears the title to an empty string.
        findViewById<AppCompatTextView>(R.id.tvTitle).text = text ?: ""
    }

    fun setLeftArrow(resId: Int) {
        // The argument goes straight to setColorFilter, so it tints the back icon as a colour
        // value and is not looked up as a resource.
        findViewById<ImageView>(R.id.ivBack).setColorFilter(resId)
    }

    fun setLeftTitle(title: String) {
        findViewById<AppCompatTextView>(R.id.tvLeftTitle)?.text = title
    }

    fun setLiftTitleAlpha(alpha: Float) {
        findViewById<AppCompatTextView>(R.id.tvLeftTitle)?.alpha = alpha
    }

    fun setLiftTitleVisibility(visibility: Int) {
        findViewById<AppCompatTextView>(R.id.tvLeftTitle)?.visibility = visibility
    }

    fun setOnTitleBarListener(mOnTitleBarListener: TitleBarClickListener) {
        this.listener = mOnTitleBarListener
    }

    fun setTitleAlpha(alpha: Float) {
        findViewById<AppCompatTextView>(R.id.tvTitle).alpha = alpha
    }

    fun setTitleColor(colorId: Int) {
        // The value is applied as a packed colour and is not resolved as a resource id.
        findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(colorId)
    }

    /**
     * A bar collapsed over scrolled content shows its divider line; an expanded one, over the
     * header, does not.
     */
    fun setCollapsedMode(collapsed: Boolean) {
        setDividerVisible(collapsed)
    }

    fun setDividerVisible(visible: Boolean) {
        findViewById<View>(R.id.dividerLine)?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
