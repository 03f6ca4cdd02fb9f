/*
 * Binds TimeRankInfo entries into the same day-21 recommend row layout used for hot ranks and
 * marks the first three positions with top-rank badges. Each row shows the avatar, the name or a
 * placeholder label, and the time value followed by "h". Both texts use one fixed colour, the
 * count is bold, and the persist icon is always hidden.
 */
package com.youth.circle.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.hide
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.youth.circle.R
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo

class TimeRankAdapter(data: MutableList<TimeRankInfo>?) : YzBaseAdapter<TimeRankInfo>(R.layout.item_circle_day21recommend, data){

    /**
     * Only the position chooses the badge. A null info still binds, with the default avatar and
     * the placeholder name.
     */
    override fun convert(holder: BaseViewHolder?, info: TimeRankInfo?, pos: Int) {
        holder?.apply {
            val iv = getImageView(R.id.iv_top)
            when(pos){
                0 -> { iv.setImageResource(R.drawable.icon_circle_day21_top1) }
                1 -> { iv.setImageResource(R.drawable.icon_circle_day21_top2) }
                2 -> { iv.setImageResource(R.drawable.icon_circle_day21_top3) }
            }
            val head = getImageView(R.id.iv_head)
            head.loadImage(info?.userLogo.appendResizeParam(), defaultImg = R.drawable.ic_rank_top_default)
            val tvName = getTextView(R.id.tv_name)
            tvName.text = info?.userName ?: "待冲榜"
            tvName.setTextColor(Color.parseColor("#FF5BB17B"))
            val tvCount = getTextView(R.id.tv_count)
            // A null time shows "0h". Any other value is printed as given with the suffix, so a
            // time of 3 is shown as "3h".
            tvCount.text = "${info?.time ?: "0"}h"
            tvCount.setTextColor(Color.parseColor("#FF5BB17B"))
            tvCount.setTypeface(null, Typeface.BOLD)
            val ivPersist = getImageView(R.id.iv_persist)
            ivPersist.hide()
        }
    }
}
