/*
 * Binds each expert entry into an item_charitable_master row and acts as its own click listener.
 * convert fills a rounded photo with a placeholder, an optional region label, the name and the
 * recommendation text. onItemClick records a tracking event and then opens a welfare page with the
 * entry's orgId and orgUserId.
 */
package com.youth.welfare.view.adapter

import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRounded
import com.android.common.utils.DisplayUtils
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.model.data.PublicWelfareExpertInfo

/**
 * Description: 公益达人
 */
class ExpertAdapter(data:MutableList<PublicWelfareExpertInfo>?) :
    YzBaseAdapter<PublicWelfareExpertInfo>(R.layout.item_charitable_master,data),
    YzBaseAdapter.OnItemClickListener<PublicWelfareExpertInfo> {

    init {
        // Registering in init means every instance handles its own taps through onItemClick, so
        // the caller does not need to wire a listener.
        setOnItemClickListener(this)
    }

    override fun convert(holder: BaseViewHolder?, item: PublicWelfareExpertInfo?, position: Int) {
        holder?.let {
            holder.getImageView(R.id.siv_item_master_photo).loadRounded(
                item?.imageUrl,
                DisplayUtils.dpToPx(mContext, 4F).toFloat(),
                DisplayUtils.dpToPx(mContext, 4F).toFloat(),
                placeholder = R.drawable.ic_welfare_default_img
            )

            holder.getTextView(R.id.stv_item_master_city).apply {
                // The region view is hidden when regionName is null or empty, so both null and ""
                // give GONE, and any non-empty name shows it.
                visibility = if ((item?.regionName?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }
            holder.setText2(R.id.stv_item_master_city,item?.regionName)

            holder.setText2(R.id.tv_item_master_name,item?.expertName)
            holder.setText2(R.id.tv_item_master_desc,item?.recommendText)
        }
    }

    override fun onItemClick(
        adapter: YzBaseAdapter<PublicWelfareExpertInfo>?,
        v: View?,
        position: Int
    ) {
        val item = adapter?.getItem(position)
        // 神策统计点击
        com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00064","公益圈-公益达人","示例平台")
        with(Router) {
            path("page/welfare/my")
                .params("orgId" to item?.orgId)
                .params("userId" to item?.orgUserId)
                .launch()
        }
    }

}
