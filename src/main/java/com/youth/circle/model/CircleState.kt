/*
 * Sealed set of MVI states for loading circles: in progress, delete finished, or a result carrying
 * a flag plus data or message.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo

sealed class CircleState : MviState {

    // 加载状态
    object Loading:CircleState()

    // 删除操作返回
    object IDelState:CircleState()

    data class LoadSuccess(val boolean:Boolean, val data: List<CircleInfo>?):CircleState()

    data class LoadFail(val boolean:Boolean, val msg:String):CircleState()

}
