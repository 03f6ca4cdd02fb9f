/*
 * A plain View filled with the divider colour. It reads an orientation attribute once at
 * construction. It also keeps a map from view id to looked-up view, which findCachedView fills and
 * clearCache empties.
 */
package com.android.common.style.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.android.common.style.R

@SuppressLint("ResourceAsColor")
class Divider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val viewCache = mutableMapOf<Int, View>()

    val orientation: Int

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        val ta = context.obtainStyledAttributes(attrs, R.styleable.Divider, defStyleAttr, 0)
        // Falls back to 0 when the attribute is absent; nothing else in this class reads the value
        // afterwards.
        orientation = ta.getInt(R.styleable.Divider_orientation, 0)
        ta.recycle()
    }

    public fun clearCache() {
        this.viewCache.clear()
    }

    public fun findCachedView(id: Int): View? {
        val view = this.viewCache.get(id) ?: findViewById<View>(id) ?: return null
        this.viewCache.put(id, view)
        return view
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
