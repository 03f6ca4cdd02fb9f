/*
 * Binds colleague search results to rows that show avatar, name and department text. When
 * filterUser is true, the row whose orgUserId equals the current user's id is disabled together
 * with its choose button. When filterUser is null or false, every row stays enabled.
 */
package com.youth.circle.edit.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.hjq.shape.view.ShapeTextView
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.ColleagueSearchInfo
import com.youth.user.api.UserDataSourceImpl

class ColleagueSearchAdapter(
    private val colleagueList: List<ColleagueSearchInfo>? = null, private val filterUser: Boolean? = null
) : YzBaseAdapter<ColleagueSearchInfo>(R.layout.item_colleague, colleagueList) {

    override fun convert(holder: BaseViewHolder?, data: ColleagueSearchInfo, position: Int) {
        holder?.itemView?.let { itemView ->
            val chooseItem = itemView.findViewById<ShapeTextView>(R.id.item_choose)
            // Because filterUser is nullable, the == true check treats null the same as false.
            val isFilterSelf = filterUser == true && data.orgUserId == UserDataSourceImpl.getUserId()
            val enableChoose = !isFilterSelf
            // Enabled state is set on every bind, so a recycled row that was disabled for the
            // current user becomes enabled again for others.
            chooseItem?.isEnabled = enableChoose
            itemView?.isEnabled = enableChoose
            itemView.findViewById<ImageView>(R.id.avatarImg)?.loadImage(data.userLogo, 200)
            itemView.findViewById<TextView>(R.id.usernameText)?.text = data.userName
            itemView.findViewById<TextView>(R.id.tipText)?.text = data.departmentInfo
        }
    }
}
