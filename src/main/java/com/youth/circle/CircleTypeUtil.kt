/*
 * Gives a circle post an integer view type. It joins one marker string for each part the post has
 * (text, habits, one or many images, book, like card, run data) into a key and hashes that key.
 * TYPE_BY_KEY and KEY_BY_TYPE cache the key for each type in both directions, so typeName returns
 * the key that circleType stored, or "" for a type it has not seen. A null info or empty articleId
 * gives INVALID_TYPE.
 */
package com.youth.circle

import com.youth.circle.model.data.CircleInfo

object CircleTypeUtil {

    const val USER_TYPE = "user"
    const val TEXT_TYPE = "text"
    const val SINGLE_IMAGE_TYPE = "single"
    const val GRID_IMAGE_TYPE = "gird"
    const val BOOK_TYPE = "book"
    const val RUN_UPLOAD_TYPE = "run_upload"
    const val RUN_OUTDOOR_TYPE = "run_outdoor"
    const val HABIT_TYPE = "habit"
    const val LIKE_CARD_TYPE = "like_card"

    const val INVALID_TYPE = -10

    @JvmField
    val TYPE_BY_KEY: HashMap<String, Int> = HashMap<String, Int>().apply {
        this[USER_TYPE] = INVALID_TYPE
    }

    @JvmField
    val KEY_BY_TYPE: HashMap<Int, String> = HashMap<Int, String>().apply {
        this[INVALID_TYPE] = USER_TYPE
    }

    fun circleType(info: CircleInfo?): Int = with(info) {
        if (this == null || articleId.isNullOrEmpty()) return INVALID_TYPE

        val sb = StringBuilder()
        sb.append(USER_TYPE)

        if (!content.isNullOrEmpty()) {
            sb.append(TEXT_TYPE)
        }

        if (!habitInfoList.isNullOrEmpty()) {
            sb.append(HABIT_TYPE)
        }

        val size = imageList?.size ?: 0
        if (size == 1) {
            sb.append(SINGLE_IMAGE_TYPE)
        } else if (size > 1) {
            sb.append(GRID_IMAGE_TYPE)
        }

        if (!bookInfo?.bookTitle.isNullOrEmpty()) {
            sb.append(BOOK_TYPE)
        }

        if (likeOrgUserInfo?.userName.isNullOrEmpty().not()) {
            sb.append(LIKE_CARD_TYPE)
        }

        // Run upload data takes priority, so a post with both run kinds gets only the upload
        // marker.
        if (!runInfo?.runTotal.isNullOrEmpty()) {
            sb.append(RUN_UPLOAD_TYPE)
        } else if (!runOutdoorsInfo?.distance.isNullOrEmpty()) {
            sb.append(RUN_OUTDOOR_TYPE)
        }

        val typeKey = sb.toString()
        val cachedType: Int? = TYPE_BY_KEY[typeKey]
        // "user" is seeded with INVALID_TYPE, so a post with no parts does not return early here:
        // it is hashed and the seeded "user" entry is overwritten.
        if (cachedType != null && cachedType != INVALID_TYPE) return cachedType

        var type = typeKey.hashCode()
        // 类型值不能为正数
        if (type > 0) {
            type =  -type
        }
        TYPE_BY_KEY[typeKey] = type
        KEY_BY_TYPE[type] = typeKey
        return type
    }

    fun typeName(type: Int): String {
        return KEY_BY_TYPE[type] ?: ""
    }
}
