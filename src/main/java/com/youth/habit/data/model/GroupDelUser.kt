/*
 * Wraps a single mutable, nullable Boolean result that defaults to null.
 */
package com.youth.habit.data.model

data class GroupDelUser(
    var result: Boolean? = null
)
