/*
 * Extends the circle list so that binding a CircleInfo at positions 0 to 4 logs the position and
 * calls exposureListener with the holder, item and position. Other items and positions get only
 * the base binding.
 */
package com.youth.circle.view.adapter

import androidx.lifecycle.LifecycleOwner
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.utils.log.Logger
import com.youth.circle.model.data.CircleInfo

class ExposureCircleListAdapter(private val mLifecycleOwner: LifecycleOwner? = null) :
    CircleListAdapter(mLifecycleOwner) {

    var exposureListener: ((
        holder: BaseViewHolder?,
        circle: CircleInfo, circlePosition: Int
    ) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
        super.convert(helper, item, position)
        if (item is CircleInfo) {
            // This runs on every bind, so a top row rebound after scrolling back reports again.
            if (position in 0..4) {
                Logger.log("ExposureCircleListAdapter->>>>>>>" + position)
                exposureListener?.invoke(helper, item, position)
            }
        }
    }
}
