/*
 * Shows summary tiles, each with an icon chosen by item type, a name, a number in the loaded
 * typeface and a unit, and reports the tapped tile's type through typeSelectListener.
 */
package com.youth.mine.view.adapter

import android.content.Context
import android.graphics.Typeface
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.font.FontCache
import com.youth.mine.R
import com.youth.mine.data.model.MineUserWillDataInfo

class MineWillDataAdapter(context: Context) : YzBaseAdapter<MineUserWillDataInfo>(R.layout.mine_item_mine_will_data) {

	var typeface: Typeface? = FontCache.loadTypeface(context)

	/**
	 * Receives the tile's type, or 0 when the item is null.
	 */
	var typeSelectListener: ((type: Int) -> Unit)? = null

	override fun convert(helper: BaseViewHolder?, item: MineUserWillDataInfo?, position: Int) {
		helper?.apply {

			getItemView()?.setOnClickListener {
				typeSelectListener?.invoke(item?.type ?: 0)
			}

			// Types 2 to 5 each get their own icon; any other type, including null, uses the like
			// icon.
			getImageView(R.id.ivInfoImg)?.setBackgroundResource(
				when (item?.type) {

					//运动
					2 -> {
						R.drawable.mine_ic_info_run
					}

					//阅读
					3 -> {
						R.drawable.mine_ic_info_read
					}

					//勋章习惯
					4 -> {
						R.drawable.mine_ic_info_habit_tab
					}

					//福利
					5 -> {
						R.drawable.mine_ic_info_welfare
					}

					else -> R.drawable.mine_ic_info_like
				}
			)
			getTextView(R.id.tvInfoText)?.text = item?.name
			getTextView(R.id.tvInfoNum)?.apply {
				typeface = this@MineWillDataAdapter.typeface
				// A null num shows as "0".
				text = (item?.num ?: 0).toString()
			}
			getTextView(R.id.tvInfoUnit)?.text = item?.unit
		}
	}
}
