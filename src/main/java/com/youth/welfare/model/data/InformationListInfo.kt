/*
 * Each entry's getItemType returns showType, so a multi-type adapter picks the single or multi
 * layout per item from that field.
 */
package com.youth.welfare.model.data

import com.android.common.style.adapter.MultiItemEntity

data class InformationListInfo(
        var forwarding: String? = null,
        var id: Int? = null,
        var imgOne: String? = null,
        var imgThree: String? = null,
        var imgTwo: String? = null,
        var infoTime: Long? = null,
        var readingBase: String? = null,
        var title: String? = null,
        var imgs: ArrayList<String?> = arrayListOf(),
        var showType: Int = 0) : MultiItemEntity {
    companion object {
        const val TYPE_SINGLE = 0
        const val TYPE_MULTI = 1
    }

    override fun getItemType(): Int = showType
}
