/*
 * Shared singleton callback that does nothing when invoked.
 */
package com.youth.habit.view.activity

object PunchTargetNoopAction : () -> Unit {
    override fun invoke() {
    }
}
