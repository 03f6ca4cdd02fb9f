/*
 * Turns intro screen intents into network loads whose outcomes are pushed as states later. reduce
 * returns Loading at once and starts the matching request, and each request later sets its own
 * success or failure state. bookId keeps the last id requested.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.circle.model.data.CircleBookDescInfo

class CircleBookIntroModel :
    MVIViewModel<CircleBookIntroState, CircleBookIntroIntent, CircleBookIntroAction>() {

    private var bookId = -1

    override fun initialStates(): CircleBookIntroState = CircleBookIntroState.Loading

    override suspend fun reduce(intent: CircleBookIntroIntent): CircleBookIntroState {
        when (intent) {
            is CircleBookIntroIntent.Refresh -> {
                // The id is stored on every Refresh, but the intro is reloaded even when the id is
                // unchanged.
                if (bookId != intent.bookId) {
                    bookId = intent.bookId
                }
                getBookIntro(bookId)
            }
            is CircleBookIntroIntent.GetJsonFile -> {
                getJson(intent.url)
            }
        }
        // Both intents return Loading here, because the real result only arrives after the request
        // finishes.
        return CircleBookIntroState.Loading
    }

    private fun getBookIntro(id: Int) {
        scopeNetLife {
            val info = with(NetManner) {
                val map = HashMap<String, String>()
                map["bookId"] = id.toString()
                getBookIntroduction<CircleBookDescInfo?>(map)
            }.await()
            // A null body means there is no intro yet, so a fixed placeholder message is shown
            // instead.
            if (info == null) {
                set(CircleBookIntroState.LoadFail("内容还在加速补录中…"))
                return@scopeNetLife
            }
            set(CircleBookIntroState.LoadSuccess(info))
        }.catchCode { _, msg, _ ->
            set(CircleBookIntroState.LoadFail(msg))
        }
    }

    private fun getJson(url: String) {
        scopeNetLife {
            val json = with(NetManner) { loadJsonFromUrl<String?>(url) }.await()
            // A null or empty body sets no state, so the screen keeps whatever state it already
            // has.
            if (!json.isNullOrEmpty()) {
                // The file is a script assignment; strip the variable prefix to keep the JSON body
                set(CircleBookIntroState.GetJsonSuccess(json.replace("var detailInfo =", "")))
            }
        }.catchCode { _, msg, _ ->
            set(CircleBookIntroState.GetJsonFail(msg))
        }
    }
}
