/*
 * Parcelable ranked-book entry; every field is nullable and defaults to null, so a no-argument
 * construction works.
 */
package com.youth.circle.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BookTop(
    var bookCover: String? = null,
    var bookId :String? = null,
    var bookTitle:String? = null,
    var rank :Int? = null,
    var readCount :Int? = null,
    var bookAuthor :String? = null
):Parcelable
