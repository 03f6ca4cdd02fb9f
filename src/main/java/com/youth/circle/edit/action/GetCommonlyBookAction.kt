/*
 * Loads commonly read books, either from a network endpoint or from one locally stored JSON
 * record, and reports the outcome through showCommonlyBooks or showEmptyState, both of which do
 * nothing by default. Errors are logged and also end in the empty state.
 */
package com.youth.circle.edit.action

import android.view.View
import com.android.common.dao.MmkvHelper
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.launchView
import com.youth.circle.edit.model.data.UsedBookInfo

/**
 * 常看的书籍数据
 */
interface GetCommonlyBookAction {

    /**
     * 从网络获取常看的书籍数据
     */
    fun View.getCommonlyBook() {
        launchView {
            val data = with(NetManner) {
                getFromNetBase<List<UsedBookInfo>>("/app/book/getCommonlyUsedBooks")
            }.await().data
            // A null or empty response shows the empty state; otherwise only the first nine books
            // are shown, so 12 results give 9.
            if (!data.isNullOrEmpty()) {
                showCommonlyBooks(data.take(9))
            } else {
                showEmptyState()
            }
        }.catchCode { throwable, s, i ->
            Logger.log("ReadRecordDialogFragment  catchCode i=$i s=$s throwable=$throwable")
            showEmptyState()
        }
    }

    /**
     * 从本地获取常看的书籍
     */
    fun View.getCommonlyBookFromLocal() {
        launchView {
            // The stored value is parsed as a single book, so the list passed on holds exactly one
            // entry.
            GsonUtils.fromJsonClass(
                MmkvHelper.getString("READ_DATA_LATELY"),
                UsedBookInfo::class.java
            )?.let {
                showCommonlyBooks(listOf(it))
            } ?: run {
                showEmptyState()
            }
        }.catchCode { throwable, s, i ->
            Logger.log("ReadRecordDialogFragment  catchCode i=$i s=$s throwable=$throwable")
            showEmptyState()
        }
    }

    fun showCommonlyBooks(list: List<UsedBookInfo>) {}

    fun showEmptyState() {}
}
