/*
 * MviState cases: two singletons, a success holding nullable LabelArticleInfo and a failure
 * holding a message, both paired with a Boolean flag.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.LabelArticleInfo

sealed class ThumbsDetailState : MviState {


    object IDelState : ThumbsDetailState()
    object Loading : ThumbsDetailState()

    data class LoadSuccess(
        val refresh: Boolean,
        val data: LabelArticleInfo?
    ) : ThumbsDetailState()

    data class LoadFail(
        val boolean: Boolean,
        val msg: String
    ) : ThumbsDetailState()


}
