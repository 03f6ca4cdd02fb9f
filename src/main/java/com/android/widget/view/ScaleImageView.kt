/*
 * An image view that grows by a ratio while pressed and returns to normal size on release, with a
 * per-id cache for views found by id; the ratio defaults to 1.2 unless set in XML.
 */
package com.android.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.android.widget.R

class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()
    private var scaleRatio = 1.2f

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView).apply {
            setScaleSize(getFloat(R.styleable.ScaleImageView_scaleRatio, scaleRatio))
            recycle()
        }
    }

    /**
     * The ratio is used at full size while pressed, so 1.2 draws the view at 120%.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        if (pressed) {
            scaleX = scaleRatio
            scaleY = scaleRatio
        } else {
            scaleX = 1.0f
            scaleY = 1.0f
        }
    }

    // 清理缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    // 根据ID获取子View
    fun findCachedViewById(id: Int): View? {
        // Misses are not cached, so later calls retry findViewById.
        return viewCache[id] ?: findViewById<View?>(id)?.also {
            viewCache[id] = it  // 缓存查找到的View
        }
    }

    fun setScaleSize(scale: Float) {
        // A view that is already pressed keeps its old scale until the next press change.
        scaleRatio = scale
    }
}
