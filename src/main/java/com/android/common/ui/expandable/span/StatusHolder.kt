package com.android.common.ui.expandable.span

import com.android.common.ui.expandable.type.StatusType

/**
 * An item that remembers whether its text was expanded, so a recycled view shows it the same way.
 */
interface StatusHolder {
    var status: StatusType?
}
