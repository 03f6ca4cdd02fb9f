/*
 * Extends the circle list adapter with two extra row kinds for the like screen: view type 1 is an
 * empty-state message and type 2 a monthly like summary, while every other type is handled by the
 * parent. The constructor loads a shared typeface and registers the two layouts. getCustomItemView
 * returns null for these types, and convert casts each item by its itemType before binding. An
 * item of type 1 or 2 must therefore be a MineLikeEmpty or MineLikeTitleData, or the cast throws.
 */
package com.youth.mine.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemEntity
import com.android.common.ui.font.FontCache
import com.android.common.utils.log.Logger
import com.youth.circle.view.adapter.CircleListAdapter
import com.youth.mine.R
import com.youth.mine.data.model.MineLikeEmpty
import com.youth.mine.data.model.MineLikeTitleData

class MineLikeAdapter(context: Context) :
	CircleListAdapter() {

	/**
	 * Loaded once per adapter and applied to every number field of each summary row.
	 */
	var typeface: Typeface? = null

	init {
		typeface = FontCache.loadTypeface(context)

		// Layout ids are keyed by item type and match the cases in getCustomItemView and convert.
		putLayoutId(1, R.layout.mine_item_empty_like_data)
		putLayoutId(2, R.layout.mine_item_title_like_data)
	}

	override fun getCustomItemView(viewType: Int): View? {
		Logger.d("getLayoutView viewType=$viewType")
		// Types 1 and 2 get null instead of the parent's custom view; all other types defer to the
		// parent.
		return when (viewType) {
			//无数据
			1,

			//标题
			2,
			 -> null

			else -> super.getCustomItemView(viewType)
		}
	}

	override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?, position: Int) {
		when (item?.itemType) {
			1 -> bindEmptyData(
				helper,
				item as MineLikeEmpty
			)//无点赞数据

			2 -> bindTitleData(
				helper, item as MineLikeTitleData, position
			)//月份数据

			else -> super.convert(helper, item, position)
		}
	}

	private fun bindEmptyData(helper: BaseViewHolder?, item: MineLikeEmpty) {
		helper?.apply {
			val tvData = getTextView(R.id.tvLikeEmpty)
			tvData.text = item.msg.toString()
		}
	}

	@SuppressLint("SetTextI18n")
	private fun bindTitleData(
		helper: BaseViewHolder?,
		item: MineLikeTitleData,
		position: Int
	) {
		helper?.apply {
			val tvCurMonth = getTextView(R.id.tvCurMonth)
			val tvTotal = getTextView(R.id.tvLikeCount)

			val tvMonthText = getTextView(R.id.tvLikeType)

			val tvColleague = getTextView(R.id.tvColleagueLike)
			val tvLeader = getTextView(R.id.tvLeaderLike)
			val tvValidLike = getTextView(R.id.tvValidLike)
			val tvInValidLike = getTextView(R.id.tvInValidLike)

			val clMonthInfo = getView(R.id.clMonthInfo)

			val llColleague = getLinearLayout(R.id.llColleague)
			val llLeader = getLinearLayout(R.id.llLeader)

			tvCurMonth.typeface = typeface
			tvTotal.typeface = typeface
			tvColleague.typeface = typeface
			tvLeader.typeface = typeface
			tvValidLike.typeface = typeface
			tvInValidLike.typeface = typeface

			tvCurMonth.text = item.month.toString()
			val data = item.data

			tvMonthText.text = if (item.receive) {
				"本月累计收到赞"
			} else {
				"本月累计发出赞"
			}
			// All counts are reset to zero before filling, because the view may be recycled from
			// another month and a category missing from data must read 0.
			tvTotal.text = "0"
			tvColleague.text = "0"
			tvLeader.text = "0"
			tvValidLike.text = "0"
			tvInValidLike.text = "0"

			// With no data the whole month block is hidden, leaving only the month and the heading
			// text.
			if (data.isNullOrEmpty()) {
				clMonthInfo.visibility = View.GONE
			} else {

				// The colleague and leader breakdowns apply only to received likes, so they are
				// hidden for sent likes and shown again when the view is reused for a received
				// row.
				if (!item.receive) {
					llColleague.visibility = View.GONE
					llLeader.visibility = View.GONE
				} else {
					llColleague.visibility = View.VISIBLE
					llLeader.visibility = View.VISIBLE
				}

				clMonthInfo.visibility = View.VISIBLE
				//本月累计收到赞
				data?.forEach {
					when {
						it.name.contains("收到赞") -> {
							tvTotal.text = it.num.toString()
						}

						it.name.contains("发出赞") -> {
							tvTotal.text = it.num.toString()
						}
						it.name.contains("同事赞") -> {
							tvColleague.text = it.num.toString()
						}

						it.name.contains("上级赞") -> {
							tvLeader.text = it.num.toString()
						}

						it.name.contains("有效赞") -> {
							tvValidLike.text = it.num.toString()
						}

						it.name.contains("无效赞") -> {
							tvInValidLike.text = it.num.toString()
						}
					}
				}
			}
		}
	}
}
