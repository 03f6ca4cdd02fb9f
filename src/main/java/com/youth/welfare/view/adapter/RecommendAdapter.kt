/*
 * Binds popular-activity cards, with a mine flag that changes both the card style and which
 * recommendation flag feeds the label layout. In mine mode, convert stretches the root to full
 * width with wrap-content height and sets the image to 100dp high. It also adds a 10dp bottom
 * margin when the root's params are GridLayoutManager params. Tapping a card opens the activity
 * detail page with the item's id and topicId, and records a tracking event first only in mine
 * mode.
 */
package com.youth.welfare.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.android.common.constant.activityDetailsUrl
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRounded
import com.android.common.utils.DateTransformUtil
import com.android.common.utils.DisplayUtils
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.view.widget.CharitableLabelLayout

/**
 * Description: 热门推荐 热门活动
 */
class RecommendAdapter(data:MutableList<PublicWelfareListInfo>?) :
    YzBaseAdapter<PublicWelfareListInfo>(R.layout.item_welfare_recommend,data),
    YzBaseAdapter.OnItemClickListener<PublicWelfareListInfo> {

    /**
     * convert and onItemClick read this on every bind and tap, so a change affects only rows bound
     * and taps made afterwards.
     */
    var mine = false

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder?, item: PublicWelfareListInfo?, position: Int) {
        helper?.let { holder ->
            if(mine){
                // 换一种样式
                holder.requireView<View>(R.id.re_root_cl).layoutParams.let {
                    // Only GridLayoutManager.LayoutParams carries margins among the cases checked
                    // here; the base LayoutParams has no bottomMargin field.
                    if(it is GridLayoutManager.LayoutParams){
                        it.bottomMargin = DisplayUtils.dpToPx(mContext,10F)
                    }
                    it.width = ViewGroup.LayoutParams.MATCH_PARENT
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                holder.getImageView(R.id.advert_img).apply {
                    this.layoutParams.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = DisplayUtils.dpToPx(mContext,100F)
                    }
                }
            }
            holder.getImageView(R.id.advert_img).loadRounded(
                item?.image?.firstOrNull(),
                DisplayUtils.dpToPx(mContext, 4F).toFloat(),
                DisplayUtils.dpToPx(mContext, 4F).toFloat(),
                placeholder = R.drawable.ic_welfare_default_img
            )
            holder.findView<CharitableLabelLayout>(R.id.cll_label).bindLabels(
                if(mine) item?.isRecommendPw else item?.isRecommendSj,
                item?.userStatus
            )
            holder.getTextView(R.id.count_tv).apply {
                // Both null and 0 hide the count; a value of 12 shows "12人已报名".
                visibility = if(item?.joinNumber != null && item.joinNumber != 0) View.VISIBLE else View.GONE
            }
            holder.setText2(R.id.count_tv, "${item?.joinNumber}人已报名")
            // 判断regionName是否为null
            val name = if(item?.regionName != null) "${item.regionName} | ${item.name}" else "${item?.name}"
            holder.setText2(R.id.name_tv, name)
            holder.getTextView(R.id.tag_tv).apply {
                visibility = if(item?.tabName != null && item.tabName!!.isNotEmpty()) View.VISIBLE else View.GONE
            }
            holder.setText2(R.id.tag_tv,item?.tabName)
            // A null joinStartTime is formatted as 0L rather than being left blank.
            holder.setText2(R.id.date_tv,DateTransformUtil.formatDate(item?.joinStartTime ?: 0L))
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<PublicWelfareListInfo>?, v: View?, position: Int) {
        val item = adapter?.getItem(position)
        // 如果是热门公益
        if(mine){
            // 神策统计点击
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00062","公益圈-热门公益活推荐-活动点击","示例平台")
        }
        with(Router) {
            path(activityDetailsUrl)
                .params("pwId" to item?.id.toString())
                .params("topicId" to item?.topicId.toString())
                .launch()
        }
    }

}
