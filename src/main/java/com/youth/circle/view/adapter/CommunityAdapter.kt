/*
 * Binds community cards whose image widths split the screen evenly among all items. Each card
 * shows a joined-count label, and every card after the first gets a larger start margin. The count
 * comes from the external-user fields when communityType is 2 and from the user fields otherwise.
 * The preformatted string is used only when the total is above 10000.
 */
package com.youth.circle.view.adapter

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.android.common.utils.DisplayUtils
import com.youth.circle.R
import com.youth.lib_common_bean.bean.CommunityInfo

class CommunityAdapter(data: MutableList<CommunityInfo>?) :
    YzBaseAdapter<CommunityInfo>(R.layout.item_circle_community, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: CommunityInfo?, position: Int) {
        helper?.let {
            // For example, communityType 2 with externalUserTotal 8000 shows "8000人已加入", while
            // 20000 shows externalUserTotalStr. A null type counts as 0 and takes the user branch.
            it.setText2(
                R.id.detail_tv,
                "${
                    if ((item?.communityType ?: 0) == 2) {
                        val totalCount = item?.externalUserTotal ?: 0
                        if (totalCount > 10000) {
                            item?.externalUserTotalStr
                        } else {
                            item?.externalUserTotal
                        }
                    } else {
                        val totalCount = item?.userTotal ?: 0
                        if (totalCount > 10000) {
                            item?.userTotalStr
                        } else {
                            item?.userTotal
                        }
                    }
                }人已加入"
            )
            val imgBg = it.getImageView(R.id.bg_img)
            val layoutParams = imgBg.layoutParams as? ConstraintLayout.LayoutParams
            // Width is the screen width minus 30dp, divided by the item count. With a 1080px
            // screen, 30dp as 90px and 3 items, each image is 330px. The value follows data.size,
            // so rows keep their old width until they are rebound.
            layoutParams?.width =
                (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(
                    mContext,
                    30f
                )) /
                        data.size
            imgBg.layoutParams = layoutParams
            imgBg.loadImage(
                item?.advertisingImage
            )
            it.getTextView(R.id.type_tv).text =
                "${item?.communityName} "

            val clRootView =
                it.getConstraintLayout(R.id.cl_type_root)
            val params =
                clRootView.layoutParams as? ConstraintLayout.LayoutParams
            // The first card starts 10dp in and the rest 16dp. Because the params are set on every
            // bind, recycled views never keep the wrong margin.
            params?.marginStart =
                if (position == 0) {
                    DisplayUtils.dpToPx(mContext, 10f)
                } else {
                    DisplayUtils.dpToPx(mContext, 16f)
                }
            clRootView.layoutParams = params
        }
    }
}
