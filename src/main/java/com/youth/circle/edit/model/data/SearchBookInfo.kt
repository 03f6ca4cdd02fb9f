/*
 * Serializable, read-only book search result whose ten fields are all nullable, with bookId the
 * only numeric one.
 */
package com.youth.circle.edit.model.data

import java.io.Serializable

class SearchBookInfo(
    val bookAuthor: String?,
    val bookCover: String?,
    val bookId: Int?,
    val bookIntroduce: String?,
    val bookIsbn: String?,
    val bookPress: String?,
    val bookPublicationYear: String?,
    val bookSource: String?,
    val bookTag: String?,
    val bookTitle: String?
) : Serializable {

}
