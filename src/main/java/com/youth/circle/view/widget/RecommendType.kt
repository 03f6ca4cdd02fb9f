/*
 * Chooses which styling and click type setRecommendData applies to the panels.
 */
package com.youth.circle.view.widget

enum class RecommendType {
    DAY21,

    READ,

    RUN,

    BOOK,

    /**公益圈*/
    WELFARE
}
