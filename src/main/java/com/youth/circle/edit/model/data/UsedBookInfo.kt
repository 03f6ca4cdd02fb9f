/*
 * Serializable book entry whose cover, id and title can never be null.
 */
package com.youth.circle.edit.model.data

import java.io.Serializable

class UsedBookInfo(
    val bookCover: String,
    val bookId: Int,
    val bookTitle: String
) : Serializable
