/*
 * Binds welfare activity rows whose action button and labels change with the current user's
 * sign-up status, and opens the activity detail page on a tap. convert fills the image, name,
 * date, count and tag, then picks the button text and style from userStatus. It also hands the
 * recommendation flag and status to the label layout. onItemClick records a tracking event before
 * routing.
 */
package com.youth.welfare.view.adapter

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.android.common.constant.activityDetailsUrl
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.utils.DisplayUtils
import com.android.common.utils.date.TimestampFormatter
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.view.widget.CharitableLabelLayout

/**
 * description： 公益多状态列表
 */

class WelfareMultiStatusAdapter(data: MutableList<PublicWelfareListInfo>?) :
    YzBaseAdapter<PublicWelfareListInfo>(R.layout.item_welfare_multiplestatus, data)
    ,YzBaseAdapter.OnItemClickListener<PublicWelfareListInfo>
    {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder?, item: PublicWelfareListInfo?, position: Int) {

        helper?.run {
            // The corner radius is 4dp converted to pixels for the current display.
            getImageView(R.id.advert_img).loadRoundedSimple(item?.image?.firstOrNull(), DisplayUtils.dpToPx(mContext,4f).toFloat(), placeholder = R.drawable.ic_welfare_default_img)

            val regionName = item?.regionName
            setText(R.id.name_tv,if (!regionName.isNullOrEmpty()) {
                "${item?.regionName} | ${item?.name}"
            }else item?. name)
            setText(R.id.date_tv,TimestampFormatter.formatTimestamp(item?.joinStartTime, "yyyy.MM.dd").toString())

            val countTv = getTextView(R.id.count_tv)
            val joinNumber = item?.joinNumber ?: 0
            // The count line is hidden when the join count is null or zero and shown otherwise.
            countTv.visibility = if (joinNumber==0) View.GONE else View.VISIBLE
            countTv.text = "${item?.joinNumber}人报名"

            val tabName = item?.tabName
            if (!tabName.isNullOrEmpty()) {
                setVisible(R.id.tag_tv,true)
                // Unlike the recommend list, the tag text here is shown in full without
                // shortening.
                setText(R.id.tag_tv,item?.tabName)
            } else {
                setVisible(R.id.tag_tv,false)
            }
            val statusTv = getTextView(R.id.status_tv)
            // Only a userStatus of exactly -1 gets the filled "去报名" button with white text; null
            // and every other value get the outlined "去看看" button with orange text.
            if (item?.userStatus == null || item.userStatus != -1) {
                statusTv.text = "去看看"
                statusTv.background = ContextCompat.getDrawable(mContext,com.android.common.ui.R.drawable.shape_f65c15_stroke_radius_13)
                statusTv.setTextColor(Color.parseColor("#FFF65C15"))
            } else {
                statusTv.text = "去报名"
                statusTv.background = ContextCompat.getDrawable(mContext,com.android.common.ui.R.drawable.shape_f65c15_radius_13)
                statusTv.setTextColor(mContext.resources.getColor(android.R.color.white))
            }
            val labelLayout = getView(R.id.label_view) as CharitableLabelLayout
            // The label layout receives the raw, possibly null, recommendation flag and status and
            // decides what to show.
            labelLayout.bindLabels(item?.isRecommendPw,item?.userStatus)
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<PublicWelfareListInfo>?, view: View?, position: Int) {
        adapter?.get(position)?.let {
            // The tracking event fires on every row tap before navigation, with fixed arguments
            // that do not depend on the tapped row.
            com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00044", "公益圈-金刚区-做公益-活动点击",
                "上进社区")
            val request = Router.path(activityDetailsUrl)
            val bundle = Bundle().apply {
                // As in the recommend list, a null id or topic id reaches the detail page as the
                // text "null".
                putString("pwId", "${it.id}")
                putString("topicId", "${it.topicId}")
            }
            val params = Router.params(request, bundle)
            Router.launch(params)
        }
    }
}
