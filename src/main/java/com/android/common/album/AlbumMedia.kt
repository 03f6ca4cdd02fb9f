package com.android.common.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picked picture, video or sound as the album selector hands it back: the fields of the
 * picker's own item that the callers read (see AlbumSelectorImpl.mapDataResult).
 */
@Parcelize
class AlbumMedia(
    var id: Long = 0L,
    var path: String? = null,
    var realPath: String = "",
    var originalPath: String? = null,
    var compressPath: String? = null,
    var cutPath: String? = null,
    var watermarkPath: String? = null,
    var videoThumbnailPath: String? = null,
    var sandboxPath: String? = null,
    var duration: Long = 0L,
    var isChecked: Boolean = false,
    var isCut: Boolean = false,
    var position: Int = 0,
    var num: Int = 0,
    var mimeType: String? = null,
    var chooseModel: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var url: String? = null,
) : Parcelable
