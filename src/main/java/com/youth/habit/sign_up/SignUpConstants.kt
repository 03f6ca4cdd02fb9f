/*
 * String constants for a habit's status, a user's sign-up status and the sign-up grouping kind.
 * The rank tab classes compare signStatus against these values to choose their tabs.
 */
package com.youth.habit.sign_up

object SignUpConstants {

    const val habitStatusNoStart = "HABIT_STATUS_NO_START"
    const val habitStatusStarted = "HABIT_STATUS_STARTED"
    const val habitStatusFinish = "habit_status_finish"

    /**
     * SingleGroupRankTabs and TwoGroupRankTabs match several of these sign statuses to show only
     * the cumulative tab.
     */
    const val signStatusNoSignUp = "sign_status_no_sign_up"
    const val signStatusSignUp = "sign_status_sign_up"
    const val signStatusSignUpSuccess = "sign_status_sign_up_success"
    const val signStatusSignUpFail = "sign_status_sign_up_fail"
    const val signStatusSignUpSuccessLastDay = "sign_status_sign_up_success_last_day"
    const val signStatusSignUpFailLastDay = "sign_status_sign_up_fail_last_day"
    const val signStatusSignUpIngOnlooker = "sign_status_sign_up_ing_onlooker"
    const val signStatusSignUpFinishOnlooker = "sign_status_sign_up_finish_onlooker"

    /**
     * Grouping kinds arrive through setCategory into signType and are passed on in the bundle as
     * sign_type.
     */
    const val signTypeSingleGroup = "sign_type_single_group"
    const val signTypeTwoGroup = "sign_type_two_group"
    const val signTypeMultipleGroup = "sign_type_multiple_group"
}
