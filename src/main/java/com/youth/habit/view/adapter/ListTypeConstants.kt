/*
 * Two numeric constants for telling a left list from a right one.
 */
package com.youth.habit.view.adapter

object ListTypeConstants {
    const val TYPE_LEFT = 1
    const val TYPE_RIGHT = 2
}
