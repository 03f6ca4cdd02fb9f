/*
 * Fills one top-three entry of a share poster with a display name, a medal image, an avatar and a
 * bold value followed by its unit. Callers set everything through setRankInfo. Robot entries get a
 * placeholder name and avatar, and the avatar background is hidden.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.common.style.ext.invisible
import com.android.common.ui.image.loadImage
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.setSpanInPlace
import com.android.common.utils.toSpannableBuilder
import com.youth.circle.R
import com.youth.circle.databinding.ViewCircleShareTopAvatarBinding
import com.youth.circle.model.data.RankInfoList

class ShareTopAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val binding = ViewCircleShareTopAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null rankInfo leaves the view unchanged. A topExtraType of "1" shows day with the 天 unit.
     * Otherwise isRunType picks runTotal in KM or readCount in 篇. For example, isRunType=false
     * with topExtraType null gives readCount followed by 篇.
     */
    fun setRankInfo(rankInfo: RankInfoList?, rank: Int, isRunType: Boolean = true, topExtraType: String?) {
        if (rankInfo == null) return
        binding.nameTv.text = if (rankInfo.isRobot) "待冲榜" else rankInfo.userName
        with(binding.topImg) {
            // A rank outside 1 to 3 keeps whatever image the layout or an earlier call set.
            when (rank) {
                1 -> setImageResource(R.drawable.icon_poster_top1)
                2 -> setImageResource(R.drawable.icon_poster_top2)
                3 -> setImageResource(R.drawable.icon_poster_top3)
            }
        }
        // In the robot branch rankTv is not written, so it keeps its earlier text.
        if (rankInfo.isRobot) {
            binding.headImg.setImageResource(R.drawable.icon_empty_position)
            binding.headBgShape.invisible()
        } else {
            binding.headImg.loadImage(rankInfo.userLogo)
            // Bold value at 16 followed by the unit for the ranking type
            binding.rankTv.text =
                "".toSpannableBuilder()
                    .append(
                        "${if (topExtraType == "1") rankInfo.day else if(isRunType) rankInfo.runTotal else rankInfo.readCount}".applyAbsoluteSize(16)
                            .setSpanInPlace(StyleSpan(Typeface.BOLD))
                    )
                    .append(if(isRunType) if(topExtraType == "1")"天" else  "KM" else  if(topExtraType == "1")"天" else "篇")
        }
    }

}
