/*
 * Dismisses the guide held in the shared holder at invoke time; skips an empty holder.
 */
package com.youth.habit.view.activity

import com.binioter.guideview.Guide
import kotlin.jvm.internal.Ref

class DismissSecondGuideAction(private val guide: Ref.ObjectRef<Guide?>) : () -> Unit {
    override fun invoke() {
        guide.element?.dismiss()
    }
}
