/*
 * Shows information entries as single-image or multi-image rows, picking the layout from each
 * entry's itemType, and opens the detail page for the entry's id on tap. convert hands each row to
 * bindSingleImage or bindMultiImage, and both call bindCommon first for the title, formatted time
 * and reading count. In a multi-image row, a nested three-column grid of InformationPhotoAdapter
 * shows the images. That grid has its own click listener, which routes to the same detail page as
 * tapping the row.
 */
package com.youth.welfare.view.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.MultiItemQuickAdapter
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.ui.image.loadImage
import com.android.common.ui.widget.GridSpacingDecoration
import com.android.common.utils.DisplayUtils
import com.android.common.utils.date.TimestampFormatter
import com.youth.routercore.Router
import com.youth.welfare.R
import com.youth.welfare.model.data.InformationListInfo

/**
 * Description: 信息列表适配器
 */
class InformationAdapter(data:MutableList<InformationListInfo>?) :
    MultiItemQuickAdapter<InformationListInfo>(data), YzBaseAdapter.OnItemClickListener<InformationListInfo> {

    init {
        setOnItemClickListener(this)
        // 单图
        addItemType(0,R.layout.item_information_single)
        // 多图
        addItemType(1,R.layout.item_information_multi)
    }

    override fun convert(holder: BaseViewHolder?, item: InformationListInfo?, position: Int) {
        // Types 0 and 1 match the two layouts registered in init; any other value binds nothing
        // here.
        when(item?.itemType){
            0 -> bindSingleImage(holder, item)
            1 -> bindMultiImage(holder, item)
        }
    }

    // 设置共有的业务数据
    fun bindCommon(holder: BaseViewHolder, item: InformationListInfo?){
        holder.setText2(R.id.title_tv,item?.title)
        holder.setText2(R.id.date_tv, TimestampFormatter.formatTimestamp(item?.infoTime))
        holder.setText2(R.id.count_tv,item?.readingBase.toString())
    }

    // 多图样式
    fun bindMultiImage(holder: BaseViewHolder?, item: InformationListInfo?){
        holder?.apply {
            bindCommon(holder, item)
            getRecyclerView(R.id.photo_recycleView).apply {
                layoutManager = GridLayoutManager(mContext,3)
                val spacingPx = DisplayUtils.dpToPx(context, 10F)
                // Rows are recycled, so the decoration is added only when the grid has none yet;
                // adding it on every bind would stack the 10dp spacing again each time.
                if (itemDecorationCount == 0) addItemDecoration(GridSpacingDecoration(3,spacingPx,false))
                // A new photo adapter is built on every bind, which replaces whatever the recycled
                // grid showed for its previous entry.
                adapter = InformationPhotoAdapter(item?.imgs).apply {
                    // 在这里设置点击事件
                    this.setOnItemClickListener { _, _, _ ->
                        with(Router) {
                            path("page/information/InformationDetail").params(Bundle().apply {
                                putString("businessId",item?.id.toString())
                            }).launch()
                        }
                    }
                }
            }
        }
    }

    // 单图样式
    fun bindSingleImage(holder: BaseViewHolder?, item: InformationListInfo?){
        holder?.apply {
            bindCommon(holder, item)
            // A null imgOne falls back to the placeholder drawable, so loadImage receives either a
            // URL or a resource id, with 4dp rounding.
            getImageView(R.id.photo_img).loadImage(
                item?.imgOne ?: R.drawable.ic_welfare_default_img,
                DisplayUtils.dpToPx(mContext,4F))
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<InformationListInfo>?, v: View?, position: Int) {
        val item = adapter?.getItem(position)
        if(item != null){
            // 跳转至详情
            with(Router) {
                path("page/information/InformationDetail").params(Bundle().apply {
                    putString("businessId",item.id.toString())
                }).launch()
            }
        }
    }
}
