/*
 * Renders a list of MineUserOrg entries for switching accounts, marking the entry whose orgId
 * matches currentOrgId with a tag and a highlighted background, and showing an unread count on
 * every other entry. currentOrgId is read once from UserDataSourceImpl at construction, so a later
 * change only shows on rows bound after it. Taps are passed to onAccountSelected, and the adapter
 * never changes the selection itself.
 */
package com.youth.mine.view.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRoundedSimple
import com.android.common.ui.textview.NumTextView
import com.youth.mine.R
import com.youth.mine.data.model.MineUserOrg
import com.youth.user.api.UserDataSourceImpl

/**
 * 切换账号列表适配器
 */
class SwitchAccountAdapter : YzBaseAdapter<MineUserOrg>(R.layout.mine_item_switch_account){

    /**
     * Compared with each item's orgId in convert; when both are null, the row counts as selected.
     */
    var currentOrgId : String? = null
    //用户选择后的回调
    var onAccountSelected :((MineUserOrg?)->Unit)? =null

    init {
        currentOrgId = UserDataSourceImpl.getCurOrgId()
    }


    override fun convert(helper: BaseViewHolder?, item: MineUserOrg?, position: Int) {
        helper?.apply {

            val avatar = getImageView(R.id.ivCompanyImg)
            avatar.loadRoundedSimple(item?.orgLogo)
            getTextView(R.id.tvCompanyName).text = item?.orgName
            val tvMsgNum = helper.findView<NumTextView>(R.id.tvMsgNum)
            val ivChooseTag = getImageView(R.id.ivChooseTag)
            val itemMain = helper.findView<ConstraintLayout>(R.id.item_main)

            // Rows are recycled, so each branch sets both visibilities and the background; without
            // the reset in the else branch a reused row would keep a stale highlight.
            val isCurSelected = currentOrgId==item?.orgId
            if (isCurSelected){
                ivChooseTag.visibility = View.VISIBLE
                tvMsgNum.visibility = View.GONE

                itemMain.setBackgroundResource(R.drawable.mine_shape_switch_account)

            }else{
                ivChooseTag.visibility = View.GONE
                tvMsgNum.visibility = View.VISIBLE

                // A missing total shows as 0.
                tvMsgNum.setNum(item?.total?:0)
                itemMain.background = null
            }

            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows.
            itemView.setOnClickListener {
                onAccountSelected?.invoke(item)
            }

        }
    }

}
