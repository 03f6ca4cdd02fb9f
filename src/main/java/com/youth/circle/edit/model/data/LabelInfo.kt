/*
 * Data class, so equality also compares the mutable check flag and position.
 */
package com.youth.circle.edit.model.data

data class LabelInfo(
    val labelId: Long? = null,
    val labelName: String? = null,
    val labelTimes: Long? = null,
    var isCheck: Boolean? = false,
    var position: Int? = null
)
