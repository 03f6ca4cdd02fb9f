/*
 * Colleague record for a pinyin index bean, which indexes it by user name.
 */
package com.youth.circle.model.data

import com.android.common.ui.index.indexbar.bean.BaseIndexPinyinBean

class ColleagueInfo : BaseIndexPinyinBean() {
    val departmentInfo: String? = null
    val orgId: String? = null
    val orgUserId: String? = null
    val userLogo: String? = null
    var userName: String? = null
    val userStatus: String? = null

    /**
     * A null name becomes an empty string, so the target is never null.
     */
    override fun getPinYinTarget(): String {
        return this.userName ?: ""
    }
}
