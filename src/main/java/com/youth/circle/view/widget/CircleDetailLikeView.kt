/*
 * Inflates the like-list layout into this ConstraintLayout. findCachedView remembers each child
 * found by id, so repeated lookups skip findViewById. The remembered entries are kept until
 * clearViewCache is called.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.youth.circle.R
import com.youth.circle.model.data.CircleInfo
import kotlin.jvm.JvmOverloads

/**
 * 接收点赞的人的简略信息
 */
class CircleDetailLikeView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewCache = mutableMapOf<Int, View>()
    
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_circle_detail_like_list, this, true)
    }
    
    fun bindCircleInfo(circleInfo: CircleInfo) {

    }
    
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // The map is filled only on successful lookups, so an absent id is searched again each
        // time.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }
}
