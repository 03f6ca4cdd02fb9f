/*
 * Lists thumbs labels as text chips. A chip flagged isMore shows moreName with a right arrow
 * through formatCount, and other chips show the label name and count. A debounced tap passes the
 * item to itemClickListener.
 */
package com.youth.mine.view.adapter

import android.graphics.Color
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.formatCount
import com.hjq.shape.view.ShapeTextView
import com.youth.mine.R
import com.youth.mine.data.model.MineThumbsInfo

class ThumbsAdapter(private val fromType: Boolean) :
	YzBaseAdapter<MineThumbsInfo>(R.layout.item_thumbs) {

	var itemClickListener:((item: MineThumbsInfo) -> Unit)? = null

	override fun convert(
		helper: BaseViewHolder?,
		item: MineThumbsInfo?,
		position: Int
	) {
		helper?.itemView?.apply {
			// When fromType is false, each chip gets the alternative background and gray text.
			// Since fromType is fixed for the whole adapter, recycled chips never mix the two
			// styles.
			if (!fromType) {
				findViewById<ShapeTextView>(R.id.stv_thumbs_content)
					.setBackgroundResource(R.drawable.mine_thumbs_view_tv_bg)
				findViewById<ShapeTextView>(R.id.stv_thumbs_content)
					.setTextColor(Color.parseColor("#ff7e7e80"))
			}
			// A more item needs a non-null moreName, or the !! throws.
			if (item?.isMore == true) {
				formatCount(
					findViewById<ShapeTextView>(R.id.stv_thumbs_content),
					com.android.common.ui.R.drawable.ic_right_arrow_white,
					item.moreName!!
				)
			} else {
				// A null item renders as "null null".
				findViewById<ShapeTextView>(R.id.stv_thumbs_content).text =
					"${item?.labelName} ${item?.labelTimes}"
			}

			this.setDebouncedClickListener {
				item?.let {
					itemClickListener?.invoke(it)
				}
			}
		}
	}
}
