/*
 * Holds the keys under which the team-people fragment reads peopleType and signUpFinish.
 */
package com.youth.habit.view.fragment

object TeamPeopleArgKeys{
    const val peopleType = "peopleType"
    const val signUpFinish = "signUpFinish"
}
