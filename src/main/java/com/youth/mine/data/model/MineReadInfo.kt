/*
 * Reading-page response with a nullable total, book and note counts held as strings, and a list of
 * article details.
 */
package com.youth.mine.data.model

import com.youth.circle.model.data.CircleInfo

/**
 * 我的阅读页面（打卡笔记）
 */
class MineReadInfo {

    var total: Int? = null
        private set
    var myBookCount: String? = null
        private set
    var myReadNotes: String? = null
        private set

    var articleDetailsResponses: MutableList<CircleInfo>? = null
        private set


}
