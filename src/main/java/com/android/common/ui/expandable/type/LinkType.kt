package com.android.common.ui.expandable.type

/**
 * What a marked piece of text is: a web link, an @mention or the app's own mark (a #topic# or a
 * pattern the caller asked for).
 */
enum class LinkType {
    LINK_TYPE,
    MENTION_TYPE,
    SELF
}
