/*
 * Sealed MviState set for the circle book intro page: a loading marker, success or failure loading
 * CircleBookDescInfo, and a separate success or failure for fetching a JSON string.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleBookDescInfo

/**
 *　圈子书籍介绍页数据状态
 */
sealed class CircleBookIntroState : MviState {

    object Loading:CircleBookIntroState()

    data class LoadSuccess(val data: CircleBookDescInfo):CircleBookIntroState()

    data class LoadFail(val msg: String):CircleBookIntroState()

    data class GetJsonSuccess(val data: String) : CircleBookIntroState()

    data class GetJsonFail(val msg: String) : CircleBookIntroState()

}
