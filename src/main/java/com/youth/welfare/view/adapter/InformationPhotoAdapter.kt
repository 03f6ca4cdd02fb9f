/*
 * Fills each cell of the information photo grid with one image, loaded with 4dp rounding.
 */
package com.youth.welfare.view.adapter

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.android.common.utils.DisplayUtils
import com.youth.welfare.R

/**
 * Description: 信息列表图片适配器
 */
class InformationPhotoAdapter(data:MutableList<String?>?) :
    YzBaseAdapter<String?>(R.layout.item_information_photo,data)
{
    override fun convert(holder: BaseViewHolder?, item: String?, position: Int) {
        holder?.run {
            getImageView(R.id.photo_img).loadImage(
                if (item.isNullOrEmpty()) R.drawable.ic_welfare_default_img else item,
                DisplayUtils.dpToPx(mContext,4F))
        }
    }
}
