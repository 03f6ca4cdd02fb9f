/*
 * Lists users as an avatar plus a name, and opens that user's profile with the user and org ids
 * when a row is tapped. A single state view, created from the constructor's context, serves as the
 * list's empty view. showLoading puts it in a loading state; showEmptyState clears all data,
 * refreshes the list and shows an empty message.
 */
package com.youth.circle.view.adapter

import android.content.Context
import android.view.View
import com.android.common.style.action.StatusLayoutAction
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.status.statuslayout.StateView
import com.android.common.ui.image.loadImage
import com.youth.circle.R
import com.youth.circle.model.data.ColleagueInfo
import com.youth.routercore.Router

class ColleagueAdapter(context: Context) : YzBaseAdapter<ColleagueInfo>(
    R.layout.item_circle_like_view
), YzBaseAdapter.OnItemClickListener<ColleagueInfo> {

    var statusView: StatusLayoutAction? = null

    init {
        if (statusView == null) statusView = StateView(context)
        setOnItemClickListener(this)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ColleagueInfo?,
        position: Int
    ) {
        val logo = helper.getImageView(R.id.iv_logo)
        val name = helper.getTextView(R.id.tv_name)

        logo?.loadImage(item?.userLogo, 200)
        name?.text = item?.userName
    }

    fun showEmptyState(id: Any?) {
        // Clearing and notifying first removes every row before the state view is attached as the
        // empty view.
        data.clear()
        notifyDataSetChanged()
        setEmptyView(statusView as? View)
        // A null id falls back to the default invite text, so callers may pass null to get the
        // standard message.
        statusView?.showEmpty(
            id ?: "成为第一个点赞的人~", com.android.common.style.R.drawable.empty_like
        )
    }

    fun showLoading() {
        // Unlike showEmptyState, this keeps any existing rows in data.
        setEmptyView(statusView as? View)
        statusView?.showLoading(com.android.common.style.R.drawable.empty_like)
    }

    override fun onItemClick(adapter: YzBaseAdapter<ColleagueInfo>, view: View?, position: Int) {
        // If there is no item at the position, nothing is launched.
        val bean = adapter.getItem(position)
        bean?.let {
            Router.run {
                path("page/user/UserInfo")
                    .params("userId" to it.orgUserId)
                    .params("orgId" to it.orgId)
                    .launch()
            }
        }
    }
}
