/*
 * Lists a development timeline. Each entry becomes a row with a date, a title built from 我/TA,
 * 发起了/参加了 and the entry name, and an optional duration line. getItemViewType asks TimelineView for
 * a line type from the position and total count, and onBindViewHolder applies it after the normal
 * bind, so each row's connector depends on where it sits. Tapping a row opens the activity detail
 * page with pwId and the topic id.
 */
package com.youth.welfare.view.adapter

import android.os.Bundle
import android.view.View
import com.android.common.constant.activityDetailsUrl
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.utils.toSafeDouble
import com.android.common.utils.date.TimestampFormatter
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.model.data.WelfareDevelopmentListInfo
import com.youth.welfare.view.widget.TimelineView

/**
 * Description: 发展轨迹
 *
 * @param isMine 是否是自己的发展轨迹
 */
class MultiTypeDevelopmentAdapter(val isMine: Boolean, data: MutableList<WelfareDevelopmentListInfo>?) :
    YzBaseAdapter<WelfareDevelopmentListInfo>(R.layout.item_welfare_development, data),
    YzBaseAdapter.OnItemClickListener<WelfareDevelopmentListInfo> {

    init {
        setOnItemClickListener(this)
    }


    /**
     * super runs first so the row's views are filled, and then the line type is applied on every
     * bind, including recycled rows.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val timeLine = holder.getView(R.id.timeLine) as TimelineView
        timeLine.applyLineType(getItemViewType(position))
    }

    override fun convert(holder: BaseViewHolder?, item: WelfareDevelopmentListInfo?, position: Int) {
        holder?.run {
            // 日期
            setText2(R.id.date_tv, TimestampFormatter.formatTimestamp(item?.time).toString())
            val iText = if (isMine) "我" else "TA"
            // A type of 0 reads as initiated; every other value, including null, reads as joined.
            val typeText = if (item?.type == 0) "发起了" else "参加了"
            // 标题  x发起了xxxx,x参加了xxx
            setText2(R.id.title_tv,"$iText$typeText${item?.name}")
            getTextView(R.id.duration_tv).apply {
                (item?.joinTime ?: "0.00").toSafeDouble().let { joinHours->if (joinHours != 0.00) View.VISIBLE else View.GONE }.let { rowVisibility -> visibility = rowVisibility }
            }.text = "公益时长： ${item?.joinTime}h"
        }

    }

    override fun onItemClick(adapter: YzBaseAdapter<WelfareDevelopmentListInfo>?, v: View?, position: Int) {
        val item = adapter?.getItem(position)
        if(item != null){
            with(Router) {
                path(activityDetailsUrl).params(Bundle().apply {
                    putString("pwId",item.pwId.toString())
                    putString("topicId",item.topInfo?.topId.toString())
                }).launch()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return TimelineView.getLineType(position,itemCount)
    }
}
