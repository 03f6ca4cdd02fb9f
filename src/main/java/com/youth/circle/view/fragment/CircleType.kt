package com.youth.circle.view.fragment

/**
 * Selects which list a circle tab shows: handpicked or all.
 */
enum class CircleType {
    HANDPICK,//精选
    ALL;//全部 所有
}
