package com.youth.circle.model.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 书籍信息: the book a reading-note post is about (CircleInfo.bookInfo).
 */
@Parcelize
data class BookInfo(
    var bookId: String? = null,
    var bookCover: String? = null,
    var bookTitle: String? = null
) : Parcelable
