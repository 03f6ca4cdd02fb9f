/*
 * Flexbox layout manager that can cap how many flex lines it exposes.
 */
package com.android.common.ui.behavior

import android.content.Context
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

class LinesFlexBoxLayoutManager : FlexboxLayoutManager {

    var lineLimit = 0

    constructor(context: Context?) : super(context)

    /**
     * Trims the superclass's list in place: with 5 lines and lineLimit 2, indices 2 to 4 are
     * cleared and 2 lines remain. A lineLimit of 0 or less, or an empty list, means no cap.
     */
    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        return super.getFlexLinesInternal().apply {
            val size = this.size
            if (size <= 0 || lineLimit <= 0) return@apply
            if (size > lineLimit) {
                subList(lineLimit, size).clear()
            }
        }
    }

    constructor(context: Context?, flexDirection: Int) : super(context, flexDirection)

    constructor(context: Context?, flexDirection: Int, flexWrap: Int) : super(
        context,
        flexDirection,
        flexWrap
    )
}
