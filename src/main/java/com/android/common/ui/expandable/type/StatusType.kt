package com.android.common.ui.expandable.type

/**
 * Whether a long text is shown whole (expanded) or cut to its line limit (contracted).
 */
enum class StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
