/*
 * Drives a paged book recommendation list. reduce turns Refresh or Next into a network fetch and
 * returns an immediate state. The fetch later pushes LoadSuccess or LoadFail through set. The page
 * counter is kept between calls and is set before each request.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.log.Logger
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.circle.model.data.BookTop

class BookTopListViewModel : MVIViewModel<BookTopListState, BookTopListIntent, BookTopListAction>() {

    /**
     * Set to 1 on refresh and incremented for Next. When a Next load fails, the counter is
     * decremented again so the next attempt asks for the same page.
     */
    private var page = 1

    override fun initialStates(): BookTopListState = BookTopListState.Loading

    override suspend fun reduce(intent: BookTopListIntent): BookTopListState {
        Logger.log("reduce  intent=$intent")
        when (intent) {
            is BookTopListIntent.Refresh -> {
                fetchBookTopList(true, intent.type)
                return BookTopListState.Loading
            }

            is BookTopListIntent.Next -> {
                fetchBookTopList(false, intent.type)
            }
        }
        // Next gets IDelState at once, and its real result arrives later through set.
        return BookTopListState.IDelState
    }

    private fun fetchBookTopList(refresh: Boolean, type: Int) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        scopeNetLife {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["pageSize"] = 20
            params["type"] = type
            val data = NetManner.getFromNetBase<List<BookTop>>(this, "/app/bookList/bookRecommend", params).await()
            if (data.isSuccess()) {
                set(BookTopListState.LoadSuccess(refresh, data.data))
            } else {
                if (!refresh) page--
                set(BookTopListState.LoadFail(refresh, data.message))
            }
        }.catchCode { _, s, _ ->
            if (!refresh) page--
            set(BookTopListState.LoadFail(refresh, s))
        }
    }

}
