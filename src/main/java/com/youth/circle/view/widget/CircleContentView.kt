/*
 * Inflates the item_circles_commit_delete layout into this LinearLayout. Child lookups go through
 * findCachedView, which stores each view found by findViewById under its id. Those entries are
 * kept until clearViewCache empties the map.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.youth.circle.R
import com.youth.circle.model.data.CircleInfo
import kotlin.jvm.JvmOverloads

class CircleContentView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    
    init {
        LayoutInflater.from(context).inflate(R.layout.item_circles_commit_delete, this, true)
    }
    
    fun bindCircleInfo(circleInfo: CircleInfo) {
    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Null lookups are not stored, so a missing id is searched again on every call.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
