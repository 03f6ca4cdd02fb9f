/*
 * Shows a summary card for an outdoor run: a rounded map image plus distance, time, pace and step
 * count. bindRunOutdoorsInfo must run first, because it both fills the views and stores the
 * CircleInfo. The click listener set in init reads that stored value at tap time. openRunDetail
 * then either routes to the run detail page or shows a toast when no record id is available.
 */
package com.youth.circle.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.action.ToastAction
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.ui.image.loadRounded
import com.android.common.utils.formatPrice
import com.example.lib_circle_post.R
import com.youth.circle.model.data.CircleInfo
import com.youth.routercore.Router
import kotlinx.android.synthetic.main.item_circles_run_out_door.view.tv_Total_count
import kotlinx.android.synthetic.main.item_circles_run_out_door.view.tv_share_step_count
import kotlinx.android.synthetic.main.item_circles_run_out_door.view.tv_share_time
import kotlinx.android.synthetic.main.item_circles_run_out_door.view.tv_speed
import kotlinx.android.synthetic.main.item_circles_run_out_door.view.yz_map

class CircleRunOutDoorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ToastAction {

    private val TAG = "CircleRunOutDoorView"

    /**
     * Null until the first bind. The whole-view click handler reads it, so a tap before binding
     * shows the toast.
     */
    private var circleInfo: CircleInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.item_circles_run_out_door, this, true)
        // The field is read when the tap happens, not when the listener is set, so rebinding a
        // recycled view needs no new listener.
        setDebouncedClickListener {
            openRunDetail(circleInfo)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindRunOutdoorsInfo(info: CircleInfo?) {
        // The info is stored before the early return, so a post without run data still gets the
        // toast on tap. In that case the text views keep whatever an earlier bind put in them.
        circleInfo = info
        val runOutdoorsInfo = info?.runOutdoorsInfo ?: return
        yz_map?.loadRounded(runOutdoorsInfo.runImg , 8f)
        tv_Total_count?.text =
            "跑步距离\n${runOutdoorsInfo.distance.formatPrice()}KM"
        // Each stat falls back to a zero-looking placeholder when its value is null, so the labels
        // never show "null".
        tv_share_time?.text =
            "用时\n${runOutdoorsInfo.runTime ?: "00:00:00"}"
        tv_speed?.text = "配速\n${runOutdoorsInfo.spendDesc ?: "0'00\'\'"}"
        tv_share_step_count?.text =
            "步数\n${runOutdoorsInfo.totalSteps ?: "0"}"
    }

    private fun openRunDetail(circleInfo: CircleInfo?) {
        val runOutdoorsInfo = circleInfo?.runOutdoorsInfo
        // A null or blank record id is treated like missing run data and ends in the toast branch.
        if (runOutdoorsInfo != null && !runOutdoorsInfo.runRecordId.isNullOrBlank()) {
            var runRecordId = runOutdoorsInfo.runRecordId
            // The detail page receives the record id and the mapHide flag exactly as they appear
            // in the bound data.
            with(Router) {
                path("page/run/RunDetail")
                    .params("runRecordId" to runRecordId)
                    .params("mapHide" to runOutdoorsInfo.mapHide)
                    .launch()
            }
        } else {
            toast("暂无跑步记录")
        }
    }
}
