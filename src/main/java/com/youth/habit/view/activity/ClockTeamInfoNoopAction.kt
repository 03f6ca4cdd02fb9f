/*
 * Shared singleton callback that does nothing when invoked.
 */
package com.youth.habit.view.activity

object ClockTeamInfoNoopAction : () -> Unit {
    override fun invoke() {
    }
}
