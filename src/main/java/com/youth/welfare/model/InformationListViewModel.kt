/*
 * Loads a paged list of information items from the "/app/publicWelfareInfo/infoList" endpoint and
 * turns the results into MVI states. reduce handles the Refresh and Next intents by starting a
 * request in scopeNetLife and returning a placeholder state at once. The request later pushes
 * GetInfoListSuccess or LoadFail through set. The page counter is shared between requests: a
 * refresh resets it to 1, a next-page load increments it, and a failed next-page load rolls it
 * back.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.common.utils.log.Logger
import com.android.mvi.viewmodel.MVIViewModel
import com.drake.net.Get
import com.youth.welfare.model.data.InformationListInfo

class InformationListViewModel :
    MVIViewModel<InformationListState, InformationListIntent, InformationListAction>() {

    /**
     * Page number sent with the most recent request; only getInformationList changes it.
     */
    var page: Int = 1


    override fun initialStates(): InformationListState {
        return InformationListState.Loading
    }

    /**
     * The returned state is only immediate: the real result arrives later through set, from the
     * coroutine started in getInformationList.
     */
    override suspend fun reduce(intent: InformationListIntent): InformationListState {
        Logger.log("reduce  intent=$intent")
        return when (intent) {

            is InformationListIntent.Refresh -> {
                getInformationList(
                    true,
                    intent.childTypeId,
                    intent.typeId,
                    intent.tabName,
                    intent.hasLoad
                )
                InformationListState.Loading
            }

            is InformationListIntent.Next -> {
                getInformationList(
                    false,
                    intent.childTypeId,
                    intent.typeId,
                    intent.tabName,
                    intent.hasLoad
                )
                InformationListState.IDelState
            }

            else -> InformationListState.IDelState
        }
    }

    private fun getInformationList(
        isRefresh: Boolean,
        childTypeId: String?,
        typeId: String?,
        tabName: String?,
        hasLoad: Boolean?
    ) {


        // The page change runs inside the launched coroutine, so it happens when that coroutine
        // runs, not when reduce returns.
        scopeNetLife {

            if (isRefresh) {
                page = 1
            } else {
                page = page.plus(1)
            }

            val params = HashMap<String, String?>()
            // hasLoad being null counts as false, so the page size is 3 unless hasLoad is exactly
            // true.
            params["pageSize"] = if (hasLoad == true) "20" else "3"
            params["page"] = page.toString()
            // Null or empty ids are left out of the query instead of being sent blank.
            if (!childTypeId.isNullOrEmpty()) {
                params["childTypeId"] = childTypeId
            }
            if (!typeId.isNullOrEmpty()) {
                params["typeId"] = typeId
            }
            val list = Get<List<InformationListInfo>>("/app/publicWelfareInfo/infoList") {
                if (params.isNotEmpty()) {
                    for ((key, value) in params) {
                        param(key, value)
                    }
                }
            }.await()
            if (null != list) {

                // every fourth item after the first is shown with the alternate layout
                val newList = list.mapIndexed { index, item ->

                    if (index != 0 && index.plus(1).rem(4) == 0) {
                        // With 8 items, for example, the items at indexes 3 and 7 get showType 1.
                        item.showType = 1
                    }
                    // The three image fields are appended in this order to the item's existing
                    // imgs list; mapIndexed returns the same item objects, changed in place.
                    item.imgs.add(item.imgOne)
                    item.imgs.add(item.imgTwo)
                    item.imgs.add(item.imgThree)
                    item
                }

                set(
                    InformationListState.GetInfoListSuccess(
                        isRefresh,
                        newList
                    )
                )
            } else {
                // Undoes the increment from a failed next-page load so a retry asks for the same
                // page again.
                if (!isRefresh) page--
                set(
                    InformationListState.LoadFail(
                        isRefresh,
                        ""
                    )
                )
            }


        }.catchCode { _, msg, _ ->
            if (!isRefresh) page--
            set(InformationListState.LoadFail(isRefresh, msg))
        }

    }
}
