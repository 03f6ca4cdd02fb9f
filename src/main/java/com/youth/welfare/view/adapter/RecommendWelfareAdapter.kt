/*
 * Lists recommended welfare activities, filling each row from one PublicWelfareListInfo and
 * opening the activity detail page when a row is tapped. convert sets the image, sign-up count,
 * region-prefixed name, shortened tag and start date. onItemClick passes the row's ids through the
 * router.
 */
package com.youth.welfare.view.adapter

import android.os.Bundle
import android.view.View
import com.android.common.constant.activityDetailsUrl
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRounded
import com.android.common.utils.date.TimestampFormatter
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.routercore.Router
import com.youth.welfare.R

class RecommendWelfareAdapter(data: List<PublicWelfareListInfo>?)
    : YzBaseAdapter<PublicWelfareListInfo>(R.layout.item_welfare_recommend, data)
    , YzBaseAdapter.OnItemClickListener<PublicWelfareListInfo>{

    init {
        setOnItemClickListener(this)
    }
    override fun convert(helper: BaseViewHolder?, item: PublicWelfareListInfo?, position: Int) {

        helper?.run {
            getImageView(R.id.advert_img).loadRounded(item?.image?.firstOrNull(), 6f, 6f,
                placeholder = R.drawable.ic_welfare_default_img)
            // A null join count shows up as "null" in this text.
            setText(R.id.count_tv,"${item?.joinNumber}人已报名")
            val regionName = item?.regionName
            // The region and " | " are prefixed only when the region is non-empty; otherwise the
            // name alone is shown.
            setText(R.id.name_tv,if (!regionName.isNullOrEmpty()) {
                "${item?.regionName} | ${item?.name}"
            }else item?.name)
            val tabName = item?.tabName
            if (!tabName.isNullOrEmpty()) {
                setVisible(R.id.tag_tv,true)
                // Tags longer than six characters are cut to six and get "..." appended, so an
                // eight-character tag shows its first six characters plus the ellipsis.
                val charLimit = 6
                setText(R.id.tag_tv,tabName.toString().let {
                    if (it.length <= charLimit) it else it.substring(0, charLimit) + "..."
                })
            } else {
                setVisible(R.id.tag_tv,false)
            }
            setText(R.id.date_tv,TimestampFormatter.formatTimestamp(item?.joinStartTime, "yyyy.MM.dd").toString())
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<PublicWelfareListInfo>?, view: View?, position: Int) {
        adapter?.get(position)?.let {
            val request = Router.path(activityDetailsUrl)
            val bundle = Bundle().apply {
                // Both ids go in as strings, so a null id or topic id becomes the text "null".
                putString("pwId", "${it.id}")
                putString("topicId", "${it.topicId}")
            }
            val params = Router.params(request, bundle)
            Router.launch(params)
        }
    }
}
