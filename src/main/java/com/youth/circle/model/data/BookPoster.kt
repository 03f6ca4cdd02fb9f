/*
 * Book poster item: reading totals plus ranked book list, extending BasePoster.
 */
package com.youth.circle.model.data

data class BookPoster(
        var bookCount: Int? = null, //读书总时长
        var readCount: Int? = null, //总阅读量
        var bookInfoList: List<RankInfoList>? = null
) : BasePoster()
