package com.youth.msg.view.adapter

import android.view.ViewGroup
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.youth.msg.R
import com.youth.msg.model.data.NotifyInfo
import com.youth.msg.model.data.getShowOrgName

/**
 * 通知列表：点赞/评论一行一条（item_notification），系统提醒一张卡片（item_system_notification）
 * @param isMultiOrg 用户在多个组织时，每条消息标出它所在的组织
 */
class NewsTypeListAdapter(private val isMultiOrg: Boolean) :
    YzBaseAdapter<NotifyInfo>(R.layout.item_notification) {

    private var itemClick: ((NotifyInfo) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> getItem(position)?.let { itemClick?.invoke(it) } }
    }

    fun setItemClickListener(listener: (NotifyInfo) -> Unit) {
        itemClick = listener
    }

    fun setLoadMoreEndText(text: String) {
        loadMoreView.setLoadEndText(text)
    }

    override fun getDefItemViewType(position: Int): Int =
        if (getItem(position)?.businessType == SYSTEM) TYPE_SYSTEM else 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == TYPE_SYSTEM) inflateBaseViewHolder(parent, R.layout.item_system_notification)
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: NotifyInfo, position: Int) {
        if (holder.viewType == TYPE_SYSTEM) {
            holder.setStringText(R.id.tv_notifications_system_title, item.msgTitle ?: "")
            holder.setStringText(R.id.tv_notifications_system_content, item.msgContent ?: "")
            holder.setStringText(R.id.tv_notifications_system_time, item.createTime ?: "")
            holder.setVisible(R.id.tv_notifications_system_more, !item.msgUrl.isNullOrEmpty())
            return
        }
        holder.getImageView(R.id.iv_notifications_img).loadImage(item.sendUserLogo)
        holder.setStringText(R.id.tv_notifications_user, item.sendUserName ?: "")
        holder.setStringText(R.id.tv_notifications_user_action, item.msgTitle ?: "")
        holder.setStringText(R.id.tv_notifications_user_content, item.msgContent ?: "")
        holder.setVisible(R.id.tv_notifications_user_content, !item.msgContent.isNullOrEmpty())
        holder.setStringText(R.id.tv_notifications_time, item.createTime ?: "")
        val orgName = item.backendOrgInfoResponse.getShowOrgName()
        holder.setVisible(R.id.org_ll, isMultiOrg && !orgName.isNullOrEmpty())
        holder.setStringText(R.id.tv_orgname, orgName ?: "")
        // 动态有图显示图，没图显示文字
        val hasImage = !item.articleImg.isNullOrEmpty()
        holder.setVisible(R.id.iv_notifications_content_img, hasImage)
        holder.setVisible(R.id.iv_notifications_content_tv, !hasImage)
        if (hasImage) holder.getImageView(R.id.iv_notifications_content_img).loadImage(item.articleImg)
        else holder.setStringText(R.id.iv_notifications_content_tv, item.articleContent ?: "")
    }

    companion object {
        private const val SYSTEM = "4"
        private const val TYPE_SYSTEM = 4
    }
}
