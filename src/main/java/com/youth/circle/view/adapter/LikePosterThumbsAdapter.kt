/*
 * Binds each label item of the like-share poster list as its name followed by its count.
 */
package com.youth.circle.view.adapter

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.circle.R
import com.youth.mine.data.model.MineThumbsInfo

class LikePosterThumbsAdapter : YzBaseAdapter<MineThumbsInfo>(R.layout.item_like_share_poster) {

    /**
     * For example, label "早起" with 3 times gives "早起(3次)".
     */
    override fun convert(helper: BaseViewHolder?, item: MineThumbsInfo?, position: Int) {
        // A null item or field prints as "null", e.g. "null(null次)". If the holder or the text
        // view is missing, the bind is skipped.
        helper?.getTextView(R.id.tv_item_like_poster)?.text =
            "${item?.labelName}(${item?.labelTimes}次)"
    }
}
