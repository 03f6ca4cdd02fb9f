/*
 * Fetches the commonly used books from the server through launchView on the receiving View, then
 * shows the fabulous dialog when the list is null or empty and dismisses it otherwise.
 */
package com.youth.circle.edit.action

import android.view.View
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchView
import com.youth.circle.edit.model.data.UsedBookInfo

interface GetFabulousAction {

    /**
     * Empty default hooks, so implementers override only the dialog behaviour they need.
     */
    fun showFabulousDialog() {

    }

    fun dismissFabulousDialog() {

    }

    fun View.requestCommonlyUsedBooks() {
        launchView {
            val data = with(NetManner) {
                getFromNetBase<List<UsedBookInfo>>("/app/book/getCommonlyUsedBooks")
            }.await().data

            if (data.isNullOrEmpty()) {
                showFabulousDialog()
            } else {
                dismissFabulousDialog()
            }
        }.catchCode { throwable, state, code ->
            Logger.log("FabulousDialogFragment  catchCode i=$code s=$state throwable=$throwable")
            // An error caught here is handled like an empty list, so the dialog still appears.
            showFabulousDialog()
        }
    }
}
