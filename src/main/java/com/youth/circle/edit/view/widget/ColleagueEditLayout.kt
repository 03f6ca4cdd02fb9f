/*
 * Inflates a colleague display layout into this FrameLayout and fills its avatar, name and tip
 * views through bindColleague. Clicks on the change button are passed on to onEditAction. Each
 * child view is looked up once and kept in viewCache until clearViewCache is called.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.android.common.ui.image.loadImage
import com.youth.circle.edit.R

/**
 * 用于展示同事信息的控件，支持头像、姓名与提示文本。
 */
class ColleagueEditLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is declared before the init block, so it already exists when init calls setupListeners.
     */
    private val viewCache = mutableMapOf<Int, View>()

    var onEditAction: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.circle_edit_layout_colleague_display, this)
        setupListeners()
    }

    fun bindColleague(img: String?, name: String?, tip: String?) {
        val ivImg = findCachedView<AppCompatImageView>(R.id.ivColleagueImg)
        if (img.isNullOrEmpty()) {
            ivImg?.setImageResource(com.android.common.style.R.drawable.ic_default_head)
        } else {
            ivImg?.loadImage(img, 200)
        }
        // A null name or tip becomes an empty string, so rebinding clears text left over from an
        // earlier colleague.
        findCachedView<TextView>(R.id.tvColleagueName)?.text = name ?: ""
        findCachedView<TextView>(R.id.tvTipName)?.text = tip ?: ""
    }

    fun setupListeners() {
        findCachedView<TextView>(R.id.btnColleagueChange)?.setOnClickListener {
            // The callback is read at click time, so it can be assigned after construction.
            onEditAction?.invoke()
        }
    }

    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache.getOrPut(id) { findViewById(id) } as? T
    }

    fun clearViewCache() {
        viewCache.clear()
    }
}
