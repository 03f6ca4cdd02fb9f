/*
 * Binds the top entries of a reading or running ranking into the top-three row layout. The badge
 * comes from the position, the avatar and name come from the entry, and the metric text depends on
 * recommendType together with type. With type 1, both categories show the day count followed by
 * "天". With any other type, reading shows readCount with "篇" and running shows runTotal with "KM".
 * Both properties are var, so a change only shows up in rows bound after it.
 */
package com.youth.circle.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.appendResizeParam
import com.android.common.ui.image.loadImage
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.attachSpan
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.model.data.RankTopInfo
import com.youth.circle.view.widget.RecommendType

class RecommendRankAdapter(var recommendType: RecommendType, var type: Int, data: MutableList<RankTopInfo>?) :
    YzBaseAdapter<RankTopInfo>(R.layout.item_ranking_top_three_layout, data) {

    override fun convert(holder: BaseViewHolder?, info: RankTopInfo?, pos: Int) {
        holder?.apply {
            // Positions past 2 reuse the third-place badge.
            getImageView(R.id.iv_item_ranking_no).setImageResource(
                when (pos) {
                    0 -> R.drawable.icon_circle_day21_top1
                    1 -> R.drawable.icon_circle_day21_top2
                    2 -> R.drawable.icon_circle_day21_top3
                    else -> R.drawable.icon_circle_day21_top3
                }
            )
            val iv = getImageView(R.id.iv_item_ranking_logo)
            iv.loadImage(info?.userLogo.appendResizeParam(), defaultImg = R.drawable.ic_rank_top_default)
            getTextView(R.id.tv_item_ranking_name).apply {
                text = info?.userName
            }
            getTextView(R.id.tv_item_ranking_day).apply {

                // Each branch sets its own text colour, then builds the number as a bold size-16
                // span followed by a plain unit suffix. For example, type 1 with a day value of 21
                // reads "21天", and only "21" is enlarged and bold.
                when (recommendType) {
                    RecommendType.READ -> {
                        text = if (type == 1) {
                            setTextColor(Color.parseColor("#837F29"))
                            "".toSpannableBuilder().append(
                                info?.day.toString().applyAbsoluteSize(16).attachSpan(
                                    StyleSpan(Typeface.BOLD)
                                )
                            ).append("天")

                        } else {
                            setTextColor(Color.parseColor("#539C73"))
                            "".toSpannableBuilder().append(
                                info?.readCount.toString().applyAbsoluteSize(16).attachSpan(
                                    StyleSpan(Typeface.BOLD)
                                )
                            ).append("篇")

                        }
                    }
                    RecommendType.RUN -> {
                        text = if (type == 1) {
                            setTextColor(Color.parseColor("#837F29"))
                            "".toSpannableBuilder().append(
                                info?.day.toString().applyAbsoluteSize(16).attachSpan(
                                    StyleSpan(Typeface.BOLD)
                                )
                            ).append("天")
                        } else {
                            setTextColor(Color.parseColor("#BA7900"))
                            "".toSpannableBuilder().append(
                                info?.runTotal.toString().applyAbsoluteSize(16).attachSpan(
                                    StyleSpan(Typeface.BOLD)
                                )
                            ).append("KM")

                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
