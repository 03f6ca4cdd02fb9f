/*
 * Binds hot-topic chips in one of two styles chosen by isMore. A "more" entry shows the extra
 * image, a primary-dark text color and a stroked background. Any other topic hides the image and
 * uses a different text color and corner background.
 */
package com.youth.circle.edit.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.HotTopicInfo

/**
 * 热门话题
 */
class HotTopicAdapter :
    YzBaseAdapter<HotTopicInfo>(R.layout.item_hottopic_text) {
    override fun convert(holder: BaseViewHolder?, item: HotTopicInfo?, position: Int) {
        val topicContent = holder?.getView(R.id.ll_topic_content)
        val tvContent = holder?.getTextView(R.id.tv_content)
        tvContent?.text = item?.nameTopic ?: ""
        val imagWill = holder?.getImageView(R.id.iv_will_image)
        // Each branch sets visibility, text color and background. Without that, a recycled row
        // would keep the style of the item it last showed.
        if (item?.isMore == true) {
            imagWill?.visibility = View.VISIBLE
            tvContent?.setTextColor(ContextCompat.getColor(mContext, com.android.base.R.color.colorPrimaryDark))
            topicContent?.setBackgroundResource(com.android.common.style.R.drawable.btn_corner_180_stroke_c)
        } else {
            imagWill?.visibility = View.GONE
            tvContent?.setTextColor(ContextCompat.getColor(mContext, com.android.base.R.color.color_F65C15))
            topicContent?.setBackgroundResource(com.android.common.style.R.drawable.btn_corner_17)
        }

    }
}
