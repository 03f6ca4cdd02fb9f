/*
 * Intent extra key names; SIGN_TYPE is read by the share activity's signType.
 */
package com.youth.habit.view.activity

const val SIGN_TYPE = "sign_type"
const val SHOW_DIALOG_INFO = "show_dialog_info"
const val SIGN_STATUS = "sign_status"
const val HABIT_STATUS = "habitStatus"
const val IS_ONLOOKER = "isOnlooker"
