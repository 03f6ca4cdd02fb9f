@file:JvmName("HabitFragmentTags")

package com.youth.habit.view.widget

/** Fragment 标签常量集中管理 */
const val MINE_TAB_TAG = "HabitMineTabFragment"
