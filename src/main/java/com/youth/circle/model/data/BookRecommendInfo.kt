package com.youth.circle.model.data

/**
 * There are no defaults, so callers must pass every field, and null is allowed.
 */
data class BookRecommendInfo(
    var bookCover: String?,     //图
    var bookId: Int?,
    var bookTitle: String?, //书名
    var rank: Int?, //1前三 2首本
    var readCount: Int?
)
