package com.youth.habit

import com.youth.msg.TargetsModule

/**
 * The routes habit's jobs open that the tests record (the habit list and the run entry); the habit
 * screens and services come from RouterModuleHabitModule, as YouthApp registers it.
 */
fun HabitTestModule() = TargetsModule(listOf("action/habit/HabitAll", "action/RunAction"), emptyList())

/** The run and post editor routes the challenge page opens (the running and circle parts own them), recorded. */
fun ClockInTargets() = TargetsModule(listOf("action/RunAction", "page/action/CircleEditAction"), emptyList())
