/*
 * Binds topic suggestions for creation, each showing the topic name and an icon chosen from its
 * orgId.
 */
package com.youth.circle.edit.view.adapter

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.HotTopicInfo

/**
 * 创建话题
 */
class CreateTopicAdapter(lists: List<HotTopicInfo>? = null) : YzBaseAdapter<HotTopicInfo>(
    R.layout.item_topic_create, lists
) {
    override fun convert(holder: BaseViewHolder?, item: HotTopicInfo?, position: Int) {

        // An orgId of exactly "0" selects the official icon. Any other value, including null,
        // selects the plain one.
        holder?.getImageView(R.id.iv_down_type)?.setImageResource(
            if (item?.orgId == "0") com.android.common.style.R.drawable.ic_topic_search_official
            else com.android.common.style.R.drawable.ic_topic_search
        )
        holder?.getTextView(R.id.tv_create_topic)?.text = item?.name ?: ""
    }
}
