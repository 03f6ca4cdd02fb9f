/*
 * Book list screen states: Loading after Refresh and IDelState after Next, then LoadSuccess or
 * LoadFail, which record whether the load was a refresh.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.BookTop

sealed class BookTopListState : MviState {

    object Loading : BookTopListState()

    object IDelState : BookTopListState()

    data class LoadSuccess(val isRefresh: Boolean, val data: List<BookTop>?) : BookTopListState()

    data class LoadFail(val refresh: Boolean, val msg: String) : BookTopListState()
}
