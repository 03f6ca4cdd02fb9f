/*
 * Shows a daily run card: a rounded run image, total distance, formatted duration and pace.
 * bindRunInfo stores the RunInfo and fills the views. The debounced click on the image reads that
 * stored value and opens a photo preview of runImageUrl, anchored to the tapped view.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadRounded
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.parseLongOrDefault
import com.example.lib_circle_post.R
import com.youth.circle.model.data.RunInfo
import kotlinx.android.synthetic.main.item_circles_run.view.img_run
import kotlinx.android.synthetic.main.item_circles_run.view.tv_run_speed
import kotlinx.android.synthetic.main.item_circles_run.view.tv_run_time
import kotlinx.android.synthetic.main.item_circles_run.view.tv_run_total
import net.lanrorel.mojito.api.PhotoPreview

class CircleRunView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val TAG = "CircleRunView"
    /**
     * Set on every bind, including to null. It is read only when the image is tapped.
     */
    private var runInfo: RunInfo? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.item_circles_run,
            this, true
        )
        img_run?.setDebouncedClickListener {
            openImagePreview(it)
        }
    }

    fun bindRunInfo(info: RunInfo?) {
        runInfo = info
        // Binding null still runs every line. The image gets a null URL and each text falls back
        // to its placeholder.
        img_run?.loadRounded(info?.runImageUrl)
        tv_run_total?.text =
            "今日跑步·${info?.runTotal ?: "0.0"}KM"
        tv_run_time?.text =
            "用时\n${DateTransformUtil.formatDuration(info?.runTime.parseLongOrDefault())}"
        tv_run_speed?.text =
            "配速\n${info?.runSpeed ?: "0'00\""}"
    }

    private fun openImagePreview(view: View) {
        // Before any bind, or after binding null, a tap does nothing. Otherwise the preview
        // receives the URL under the "image" key.
        runInfo?.let {
            PhotoPreview.preview(context, view, Bundle().apply {
                    putString("image", it.runImageUrl)
                })
        }
    }
}
