/*
 * Refresh and Next carry the same fields (tab id, optional circle type, type list), so only the
 * subtype tells them apart, while Like and Collect carry a boolean and Delete carries an id.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent
import com.youth.circle.view.fragment.CircleType

sealed class CircleIntent : MviIntent {
    data class Refresh(
        val circleTabId: String,
        val circleType: CircleType?,
        val typeList: String
    ) : CircleIntent()

    data class Next(
        val circleTabId: String,
        val circleType: CircleType?,
        val typeList: String
    ) : CircleIntent()

    data class Like(val boolean: Boolean) : CircleIntent()

    data class Collect(val boolean: Boolean) : CircleIntent()

    data class Delete(val id: String) : CircleIntent()
}
