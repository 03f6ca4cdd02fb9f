package com.youth.msg.view.adapter

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.msg.R
import com.youth.msg.model.data.MsgCountInfo

/**
 * 消息中心的一类消息：图标、名称、未读数；系统提醒一行（item_news_view）另有最新一条与时间
 */
class MsgTypeAdapter(layoutId: Int) : YzBaseAdapter<MsgTypeAdapter.MsgType>(layoutId) {

    class MsgType(val businessType: String, val title: String, val icon: Int, var count: MsgCountInfo? = null)

    override fun convert(holder: BaseViewHolder, item: MsgType, position: Int) {
        holder.getImageView(R.id.iv_news_img).setImageResource(item.icon)
        holder.setStringText(R.id.tv_news_title, item.title)
        val num = item.count?.unReadCount ?: 0
        holder.setStringText(R.id.tv_NotifyNum, if (num > 99) "99+" else num.toString())
        holder.setVisible(R.id.tv_NotifyNum, num > 0)
        holder.setVisible(R.id.v_Notify, num > 0)
        holder.setStringText(R.id.tv_news_tips, item.count?.msgContent ?: "")
        holder.setStringText(R.id.tv_news_total, item.count?.createTime ?: "")
    }
}
