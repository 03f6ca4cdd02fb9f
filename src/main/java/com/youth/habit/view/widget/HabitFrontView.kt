/*
 * Inflates the share-front layout into itself and offers a bitmap captured from its ivShareInfoImg
 * view for sharing. shareImage captures on first read and again whenever the cached bitmap is null
 * or recycled, and detaching recycles and drops it.
 */
package com.youth.habit.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.android.common.style.action.DialogAction
import com.android.common.style.action.ToastAction
import com.android.common.utils.BitmapUtils
import com.youth.habit.R

class HabitFrontView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ToastAction, DialogAction {

    init {
        LayoutInflater.from(context).inflate(R.layout.habit_layout_habit_share_front, this)
        initViews()
    }

    /**
     * Kotlin runs initializers in declaration order, so this null assignment comes after init; a
     * value set here from initViews would be lost.
     */
    private var shareBitmap: Bitmap? = null

    val shareImage: Bitmap?
        get() {
            if (shareBitmap == null || shareBitmap!!.isRecycled) {
                shareBitmap = BitmapUtils.captureViewBitmap(findViewById<ImageView>(R.id.ivShareInfoImg))
            }
            return shareBitmap
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A caller still holding a bitmap from shareImage holds a recycled one after detach.
        shareBitmap?.recycle()
        shareBitmap = null
    }

    private fun initViews() {
    }

    fun setBookData() {
    }

}
