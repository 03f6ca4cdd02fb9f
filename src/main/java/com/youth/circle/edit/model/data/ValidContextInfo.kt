/*
 * Data class wrapping a single nullable Boolean result.
 */
package com.youth.circle.edit.model.data

data class ValidContextInfo(
    val result: Boolean?
)
