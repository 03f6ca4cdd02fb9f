package com.android.common.ui.expandable

/**
 * A topic's key: its name without the "#" (or "＃") marks around it.
 */
fun String.toTopicKey(): String = trim('#', '＃')
