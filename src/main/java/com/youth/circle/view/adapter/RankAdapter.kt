/*
 * Binds the rows of a ranking list. Each row's list position sets its background gradient, start
 * indent and medal image, and its rank value decides whether a rank number is shown. A null or
 * robot entry gets a placeholder avatar, name and slogan. A real user gets "累计" followed by a bold
 * count and a unit. The adapter's two flags choose which count and which unit. applyShape draws
 * the gradient backgrounds for the first three positions.
 */
package com.youth.circle.view.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.ViewGroup
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.android.common.utils.DisplayUtils
import com.android.common.utils.applyAbsoluteSize
import com.android.common.utils.attachSpan
import com.android.common.utils.toSpannableBuilder
import com.hjq.shape.view.ShapeView
import com.youth.circle.R
import com.youth.circle.model.data.RankInfoList

/**
 * isRunPoster switches between the running and reading wording and counts, and type "1" switches
 * to a day count. Neither flag changes which rows get a medal.
 */
class RankAdapter(data: MutableList<RankInfoList>?, val isRunPoster:Boolean = true,val type:String?)
    : YzBaseAdapter<RankInfoList>(R.layout.item_share_top_behind,data) {

    override fun convert(
        helper: BaseViewHolder?,
        item: RankInfoList?,
        position: Int,
    ) {
        helper?.run {
            val bg = getView(R.id.bg_sv) as ShapeView
            val headIv = getImageView(R.id.head_iv)
            val rankIv = getImageView(R.id.rank_iv)
            // The margin is changed on this params object and then handed back to the view further
            // down.
            val params = bg.layoutParams as ViewGroup.MarginLayoutParams
            // The first three positions get their own background colour and medal. The start
            // margin steps by 16 dp: 4, 20, 36. Other positions get the layout's plain card, 4 dp
            // and no medal back, as a recycled row may carry a medal row's.
            when (position) {
                0 -> {
                    applyShape(bg, "#FFF7D5C0")
                    params.marginStart = DisplayUtils.dpToPx(mContext,4f)
                    rankIv.setImageResource(R.drawable.icon_share_top1)
                }
                1 -> {
                    applyShape(bg, "#FFD1DEFD")
                    params.marginStart = DisplayUtils.dpToPx(mContext,20f)
                    rankIv.setImageResource(R.drawable.icon_share_top2)
                }
                2 -> {
                    applyShape(bg, "#FFFDE2B4")
                    params.marginStart = DisplayUtils.dpToPx(mContext,36f)
                    rankIv.setImageResource(R.drawable.icon_share_top3)
                }
                else -> {
                    bg.setBackgroundResource(R.drawable.circle_ph_card)
                    params.marginStart = DisplayUtils.dpToPx(mContext,4f)
                    rankIv.setImageDrawable(null)
                }
            }
            // Assigning layoutParams again makes the view request a new layout, so the new
            // marginStart is applied to this row.
            bg.layoutParams = params
            // Ranks 1 to 3 rely on the medal image, so the number text is set only for other
            // ranks and cleared for these.
            when (item?.rank) {
                1, 2, 3 -> {
                    setText2(R.id.rank_tv, "")
                }
                else -> {
                    setText2(R.id.rank_tv, (item?.rank).toString())
                }
            }

            // Robot entries and null items share one placeholder look: a stock avatar image and
            // the "待冲榜" name.
            headIv.loadImage(if (item != null && !item.isRobot) {  item.userLogo } else R.drawable.icon_empty_position)
            setText2(R.id.name_tv, if (item != null && !item.isRobot) { item.userName } else "待冲榜")

            if(item != null && !item.isRobot) {
                // Count and unit worked through: with type "1" the row shows the day value and "天"
                // whatever isRunPoster is. Otherwise isRunPoster true gives runTotal and "KM", and
                // false gives readCount and "篇". For example, runTotal 12 gives "累计12KM", with
                // "12" bold and at absolute size 16.
                setText2(R.id.total_tv,  "累计".toSpannableBuilder()
                    .append((if ("1" == type) item.day else if (isRunPoster) item.runTotal else item.readCount).toString().applyAbsoluteSize(16)
                        .attachSpan(StyleSpan(Typeface.BOLD)))
                    .append(if(isRunPoster) (if ("1" == type) "天" else "KM") else if ("1" == type) "天" else "篇"))
            }else{
                // The placeholder slogan depends only on isRunPoster, not on type.
                setText2(R.id.total_tv, if(isRunPoster) "一起奔跑" else "一起读书")
            }
        }
    }
    /**
     * Fills bg with a gradient from startColor to endColor, which defaults to opaque white. Only
     * the top-left and bottom-left corners are rounded, so the right edge stays square. Both
     * colours must be strings that Color.parseColor accepts, or it throws.
     */
    fun applyShape(bg: ShapeView,startColor:String,endColor : String ="#FFFFFFFF") {
        // The 4 dp radius is converted to pixels and then to a float for the radius setters.
        val corner = DisplayUtils.dpToPx(mContext,4f).toFloat()
        bg.getShapeDrawableBuilder().setSolidGradientColors(Color.parseColor(startColor), Color.parseColor(endColor))
            .setTopLeftRadius(corner).setBottomLeftRadius(corner).intoBackground()
    }
}
