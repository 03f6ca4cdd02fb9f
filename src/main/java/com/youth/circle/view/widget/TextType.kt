package com.youth.circle.view.widget

/**
 * Lists two text display modes, QQText and ExpandableText, with no behavior attached.
 */
enum class TextType {
    QQText,
    ExpandableText
}
