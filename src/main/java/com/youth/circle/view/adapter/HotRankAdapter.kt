/*
 * Binds HotRankInfo entries into the day-21 recommend row layout and marks the first three
 * positions with top-rank badges. Each row shows the avatar, the name or a placeholder label, and
 * the hot value. Both texts use the same fixed colour, the count is bold, and the persist icon is
 * always hidden.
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
import com.youth.lib_common_bean.bean.welfare.HotRankInfo

class HotRankAdapter(data: MutableList<HotRankInfo>?) : YzBaseAdapter<HotRankInfo>(R.layout.item_circle_day21recommend, data){

    /**
     * Only the position chooses the badge. A null info still binds, falling back to the default
     * avatar, the placeholder name and "0.00".
     */
    override fun convert(holder: BaseViewHolder?, info: HotRankInfo?, pos: Int) {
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
            tvName.setTextColor(Color.parseColor("#FFD78C00"))
            val tvCount = getTextView(R.id.tv_count)
            tvCount.text = info?.hot ?: "0.00"
            tvCount.setTextColor(Color.parseColor("#FFD78C00"))
            tvCount.setTypeface(null, Typeface.BOLD)
            val ivPersist = getImageView(R.id.iv_persist)
            ivPersist.hide()
        }
    }
}
