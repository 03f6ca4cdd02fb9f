/*
 * Mutable event that is built empty and then filled through its var fields. Nullable fields stay
 * null unless assigned, the counters and hash start at 0, and deleteNum starts at 1.
 */
package com.android.common.utils.flowbus.event

class EventCircle : EventBase() {
    var type: String? = null
    var commentType: String? = null
    var commentId: String? = null
    var isCollectLike: Boolean? = null
    var evenType: String? = null
    var articleId: String? = null
    var commentArticleCount: Int = 0
    var collectArticleCount: Int = 0
    var hash :Int = 0
    var circleTabId :String? = null    //改变圈子所属圈子的id
    var circleTabName :String? = null    //改变圈子所属圈子的name
    var deleteNum : Int = 1 //删除的时候 默认是删除一条
}
