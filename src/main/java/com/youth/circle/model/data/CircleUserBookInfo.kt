/*
 * Serializable record of one book on a user's profile; even the post count is a nullable string.
 */
package com.youth.circle.model.data

import java.io.Serializable

/**
 * 个人主页-书籍信息列表
 */
class CircleUserBookInfo : Serializable {
    var bookCover: String? = null//封面
    var bookTitle: String? = null//书名
    var bookId: String? = null//书籍ID
    var postingNum: String? = null//发帖量
}
