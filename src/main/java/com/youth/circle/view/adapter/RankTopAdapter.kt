/*
 * Shows a day-count leaderboard in two variants chosen by isRunRank, which sets the count color
 * and picks the persistence badge. Rows 0 to 2 get a medal image. Each row shows an avatar with a
 * default image, the name or a placeholder, and a count with the number bold at size 16 followed
 * by " 天". The badge appears only when day is at least 21.
 */
package com.youth.circle.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.model.data.RankTopInfo

class RankTopAdapter(data: MutableList<RankTopInfo>?, private val isRunRank: Boolean) :
    YzBaseAdapter<RankTopInfo>(R.layout.item_circle_day21recommend, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, item: RankTopInfo?, position: Int) {
        holder?.let { helper ->
            val imgTop = helper.getImageView(R.id.iv_top)
            // Only positions 0, 1 and 2 set a medal image here.
            when (position) {
                0 -> {

                    imgTop.setImageResource(R.drawable.icon_circle_day21_top1)
                }

                1 -> {

                    imgTop.setImageResource(R.drawable.icon_circle_day21_top2)
                }

                2 -> {

                    imgTop.setImageResource(R.drawable.icon_circle_day21_top3)
                }
            }
            val userHead = helper.getImageView(R.id.iv_head)
            val imgPersist = helper.getImageView(R.id.iv_persist)
            val tvCount = helper.getTextView(R.id.tv_count)
            userHead.loadImage(
                item?.userLogo.appendResizeParam(), defaultImg = R.drawable.ic_rank_top_default
            )
            // A null item or userName shows "待冲榜", so empty slots still render a name.
            helper.setText2(R.id.tv_name, item?.userName ?: "待冲榜")
            // For example, day 25 yields "25 天" with only "25" bold and sized; a null item shows
            // 0.
            tvCount.text = "".toSpannableBuilder()
                .append(
                    (item?.day ?: 0).toString().applyAbsoluteSize(16)
                        .setSpanInPlace(StyleSpan(Typeface.BOLD))
                ).append(" 天")
            if (isRunRank) {
                tvCount.setTextColor(Color.parseColor("#FFD78C00"))
            } else {
                tvCount.setTextColor(Color.parseColor("#FF2495F5"))
            }
            val day = item?.day
            // Day 21 shows the badge and 20 hides it, as does a null day. Both branches run on
            // every bind, so recycled rows never keep a stale badge.
            if (day != null && day >= 21) {
                imgPersist.show()
                if (isRunRank) {
                    imgPersist.setImageResource(R.drawable.icon_circle_day21_run_persist)
                } else {
                    imgPersist.setImageResource(R.drawable.icon_circle_day21_read_persist)
                }
            } else {
                imgPersist.hide()
            }
        }
    }
}
