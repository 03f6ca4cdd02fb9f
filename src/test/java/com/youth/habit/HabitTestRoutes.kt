package com.youth.habit

import com.youth.msg.TargetsModule

/**
 * The routes habit's jobs open that the tests record (the habit list and the run entry); the habit
 * screens and services come from RouterModuleHabitModule, as YouthApp registers it.
 */
fun HabitTestModule() = TargetsModule(listOf("action/habit/HabitAll", "action/RunAction"), emptyList())
