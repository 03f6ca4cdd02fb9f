/*
 * Models the results a welfare user flow can report: idle, loading, three success states each
 * holding nullable data, and two failure states carrying a message.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.welfare.model.data.WelfareDevelopmentListInfo
import com.youth.welfare.model.data.WelfareUserInfo

sealed class WelfareUserInfoState : MviState {

    object NONE : WelfareUserInfoState()

    object Loading : WelfareUserInfoState()

    data class GetUserInfoSuccess(val data: WelfareUserInfo?) : WelfareUserInfoState()

    data class GetMyWelfareListSuccess(val data: List<PublicWelfareListInfo>?) : WelfareUserInfoState()

    data class GetDevelopmentListSuccess(val data: List<WelfareDevelopmentListInfo>?) : WelfareUserInfoState()

    data class GetFail(val msg: String) : WelfareUserInfoState()

    /**
     * Unlike GetFail, the message here may be null, so consumers must cope with missing text.
     */
    data class GetDevelopmentListFail(val msg: String?) : WelfareUserInfoState()
}
