/*
 * Holds one mutable, nullable group id string that defaults to null.
 */
package com.youth.habit.data.model

data class CreateOperation(
    var groupId: String? = null
)
