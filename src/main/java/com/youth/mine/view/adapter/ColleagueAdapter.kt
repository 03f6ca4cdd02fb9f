/*
 * Shows a list of colleagues, each row with a rounded avatar, a name and department text, and
 * opens the user info page for a tapped row. The adapter registers itself as its own item click
 * listener when it is built, so taps arrive in onItemClick, while convert hands each row to
 * bindColleague.
 */
package com.youth.mine.view.adapter

import android.annotation.SuppressLint
import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadRoundedSimple
import com.youth.circle.model.data.ColleagueInfo
import com.youth.mine.R
import com.youth.routercore.Router

/**
 * 我的同事Adapter
 */
class ColleagueAdapter : YzBaseAdapter<ColleagueInfo>(R.layout.item_colleagues),
	YzBaseAdapter.OnItemClickListener<ColleagueInfo> {

	init {
		setOnItemClickListener(this)
	}

	override fun onItemClick(adapter: YzBaseAdapter<ColleagueInfo>?, view: View?, position: Int) {
		// getOrNull makes a tap on a position outside the current data do nothing instead of
		// throwing.
		data.getOrNull(position)?.let {
			with(Router) {
				path("page/user/UserInfo")
					.params("userId" to it.orgUserId)
					.params("orgId" to it.orgId)
					.launch()
			}
		}
	}

	override fun convert(holder: BaseViewHolder?, item: ColleagueInfo?, position: Int) {
		bindColleague(holder, item, position)
	}

	/**
	 * 绑定同事数据
	 */
	@SuppressLint("SetTextI18n")
	private fun bindColleague(holder: BaseViewHolder?, item: ColleagueInfo?, position: Int){
		val ivAvatar = holder?.getImageView(R.id.ivAvatar)
		val tvName = holder?.getTextView(R.id.tv_name)
		val tvColleagueType = holder?.getTextView(R.id.tv_colleague_type)

		val logoUrl = item?.userLogo
		// The avatar's tag holds the last URL put into it, so a recycled view already showing the
		// same URL skips reloading; a null URL on an untagged view is not loaded at all.
		if(logoUrl != ivAvatar?.tag) {
			ivAvatar?.loadRoundedSimple(item?.userLogo, radius = 200f)
		}
		ivAvatar?.tag = logoUrl
		// Null names and departments fall back to empty text, so a recycled row never keeps the
		// previous item's text.
		tvName?.text = item?.userName ?: ""
		tvColleagueType?.text = item?.departmentInfo ?: ""
	}
}
