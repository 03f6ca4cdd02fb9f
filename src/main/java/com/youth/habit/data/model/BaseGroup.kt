/*
 * Mutable, optional group name and portrait, left open and Serializable for subclasses.
 */
package com.youth.habit.data.model

import java.io.Serializable

open class BaseGroup(
    var groupName: String? = null,
    var groupPortrait: String? = null
) : Serializable
