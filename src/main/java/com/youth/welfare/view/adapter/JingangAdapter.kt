/*
 * Binds shortcut tab entries into icon-and-name cells and handles its own taps. The adapter starts
 * with a null list. On a tap, the entry's name picks one of four tracking events, and then its
 * jumpUrl, if present, is launched through Router.
 */
package com.youth.welfare.view.adapter

import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadAnimated
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.model.data.PublicWelfareTabInfo

/**
 * Description: 金刚区
 */
class JingangAdapter :
    YzBaseAdapter<PublicWelfareTabInfo>(R.layout.item_charitable_jingang,null),
    YzBaseAdapter.OnItemClickListener<PublicWelfareTabInfo> {

    init {
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder?, item: PublicWelfareTabInfo?, position: Int) {
        helper?.let { holder ->
            holder.getImageView(R.id.iv_jingang).loadAnimated(item?.icon)
            holder.setText2(R.id.tv_jingang,item?.name)
        }
    }

    override fun onItemClick(
        adapter: YzBaseAdapter<PublicWelfareTabInfo>?,
        v: View?,
        position: Int
    ) {
        val item = adapter?.getItem(position)
        // The match is on the exact name text; any other name records no event but still reaches
        // the navigation below.
        when(item?.name){
            "做公益" -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00041",
                    "公益圈-金刚区-做公益icon","示例平台")
            }
            "发起公益" -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00056",
                    "公益圈-金刚区-发起公益icon","示例平台")
            }
            "公益科普" -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00058",
                    "公益圈-金刚区-公益科普icon","示例平台")
            }
            "做志愿者" -> {
                com.quarevo.easytrack.core.EasyTrack.trackEvent("Sensors","S00059",
                    "公益圈-金刚区-成为志愿者icon","示例平台")
            }
        }
        // A null jumpUrl, or a tap that yields no item, skips navigation entirely.
        item?.jumpUrl?.let { with(Router) { path(it).launch() } }
    }
}
