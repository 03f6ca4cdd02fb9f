/*
 * Fetches the circle tab list for the given request source and passes any non-empty result to the
 * optional callback.
 */
package com.youth.circle.edit.view.activity

import com.android.net.NetManner
import com.youth.circle.edit.model.data.CircleSendItem
import kotlinx.coroutines.CoroutineScope

class CircleTabListLoader(
    private val dateAction:((List<CircleSendItem>)->Unit)?,
    private val type:String
) {
    suspend fun load(scope:CoroutineScope) {
        val map= hashMapOf( "requestSource" to type)
        val data = with(NetManner) {
            scope.getFromNetBase<List<CircleSendItem>>(
                "/app/circleTab/circleTabList", map, 2
            )
        }.await().data
        // Null or empty data ends the call without invoking the callback.
        if (data.isNullOrEmpty()) return
        dateAction?.invoke(data)
    }
}
