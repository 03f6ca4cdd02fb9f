/*
 * Lists the user's organizations in a dialog, showing each one's rounded logo and name. The row
 * whose orgId equals the current org id from UserDataSourceImpl is highlighted. Acting on a choice
 * is left to the owner: a row click passes that row's org, possibly null, to itemClickListener.
 */
package com.youth.mine.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.hide
import com.android.common.style.ext.show
import com.android.common.ui.image.loadRounded
import com.youth.mine.R
import com.youth.mine.data.model.MineUserOrg
import com.youth.user.api.UserDataSourceImpl

class MineOrgAdapter : YzBaseAdapter<MineUserOrg>(R.layout.item_dialog_mine_org) {

    /**
     * Read at click time, not at bind time, so a listener set after binding still takes effect.
     */
    var itemClickListener: ((org: MineUserOrg?) -> Unit)? = null

    override fun convert(helper: BaseViewHolder?, org: MineUserOrg?, position: Int) {
        helper?.apply {
            val ivCompanyImg = getImageView(R.id.ivCompanyImg)
            ivCompanyImg.loadRounded(org?.orgLogo, 8F)

            val name = getTextView(R.id.tvCompanyName)
            name.text = org?.orgName

            val ivSelected = getImageView(R.id.ivSelected)
            val root = findView<ConstraintLayout>(R.id.root)
            // Both branches set the check mark, background and text color, so a recycled row never
            // keeps another org's highlight. If the current org id and the item's orgId are both
            // null, they compare equal and the row shows as selected.
            if (UserDataSourceImpl.getCurOrgId() == org?.orgId) {
                ivSelected.show()
                root.setBackgroundColor(itemView.context.resources.getColor(com.android.base.R.color.color_fff8f8f8))
                name.setTextColor(itemView.context.resources.getColor(com.android.base.R.color.colorAccent))
            } else {
                ivSelected.hide()
                root.setBackgroundColor(itemView.context.resources.getColor(com.android.base.R.color.white))
                name.setTextColor(itemView.context.resources.getColor(com.android.base.R.color.color_333333))
            }

            // The listener is replaced on every bind, so it always refers to the org the row now
            // shows.
            getItemView().setOnClickListener {
                itemClickListener?.invoke(org)
            }
        }
    }
}
