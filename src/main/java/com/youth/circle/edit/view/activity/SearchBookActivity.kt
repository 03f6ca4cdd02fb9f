/*
 * Searches a server book list by title, twenty books per page, and hands the book the user picks
 * back to the calling screen. getData turns pageNumber and keyword into a request, then replaces
 * or appends the adapter's data, or shows the empty or end-of-list state. Typing, the search key,
 * the search icon, pull-to-refresh and initData all reload page one. The adapter's load-more
 * callback asks for the next page.
 */
package com.youth.circle.edit.view.activity

import android.view.View
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setResultAndFinish
import com.android.common.style.ext.onSearchKey
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.android.widget.view.setupLinearLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.SearchBookInfo
import com.youth.circle.edit.view.adapter.SearchBookAdapter
import kotlinx.android.synthetic.main.circle_edit_activity_search_book.*

class SearchBookActivity : AppStyleActivity(), YzBaseAdapter.RequestLoadMoreListener {

    private var pageNumber = 1
    private var keyword: String = ""
    private lateinit var mAdapter: SearchBookAdapter

    override val statusBarView: View?
        get() = top_search


    fun getData(isLoadMore: Boolean = false) {
        // A fresh load resets to page 1, while a load more moves forward, for example from 2 to 3,
        // before the request is built.
        if (isLoadMore) pageNumber++ else pageNumber = 1
        val getBookList = hashMapOf<String, Any>(
            "page" to pageNumber,
            "pageSize" to 20
        ).apply {
            // A blank keyword leaves out bookTitle, so the unfiltered list is requested.
            if (keyword.isNotBlank()) {
                this["bookTitle"] = keyword
            }
        }
        launchLifecycleOwnerDefault {
            val data = NetManner.getFromNetBase<List<SearchBookInfo>>(this, "/app/book/getBookList", getBookList)
                .await().data
            showComplete()
            refreshFinish()
            // No data on a load more ends paging, while no data on a fresh load shows the empty
            // view instead.
            if (!data.isNullOrEmpty()) {
                if (isLoadMore) mAdapter.addData(data) else mAdapter.setNewData(data)
            } else {
                if (isLoadMore) mAdapter.loadMoreEnd() else showEmpty()
            }

        }.catchCode { _, _, _ ->
            if (isLoadMore) {
                // Undoes the step taken at the top, so a retry asks for the same page: page 3
                // fails, the count goes back to 2, and the next load more requests 3 again.
                pageNumber--
                mAdapter.loadMoreFail()
            } else {
                showEmpty()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.circle_edit_activity_search_book

    override fun initView() {
        searchBtn?.setOnClickListener {
            onBackClick()
        }
        searchEdit?.addTextWatcher {
            setAfterTextChanged {
                // Null text becomes an empty string, and every edit reloads page one with the new
                // keyword.
                keyword = searchEdit?.text?.toString().let {
                    if (it.isNullOrEmpty()) {
                        ""
                    } else {
                        it
                    }
                }
                getData(false)
            }
        }
        searchEdit?.onSearchKey {
            // Only checks for input, because the text watcher has already set the keyword.
            if (searchEdit.text.toString().isNotEmpty()) {
                getData(false)
                hideKeyboard(searchEdit)
            } else {
                toast("请输入搜索内容")
            }
        }

        iv_search?.setOnClickListener {
            onSearchClick()
        }

        mAdapter = SearchBookAdapter().apply {
            bookAddListener = { readBookId, readTitle, readBookImg ->
                openReadPage(readBookId, readTitle, readBookImg)
            }
        }
        mAdapter.setOnLoadMoreListener(searchBookList, this)
        searchBookList?.setupLinearLayout()
        searchBookList.adapter = mAdapter

        setOnRefreshAction {
            getData(false)
        }


        // The loading layout stays up until the first getData call finishes with a completed or
        // empty result.
        showLoadingLayout()
    }

    // Hands the chosen book back to the caller and closes the page
    private fun openReadPage(
        readBookId: Int,
        readTitle: String,
        readBookImg: String
    ) {
        setResultAndFinish(
            "readBookId" to readBookId,
            "readTitle" to readTitle,
            "readBookImg" to readBookImg
        )
    }

    override fun initData() {
        getData(false)
    }

    private fun onBackClick() {
        hideKeyboard(searchEdit)
        finish()
    }

    private fun onSearchClick() {
        val keyword = searchEdit.text.toString()
        // Input made only of spaces is rejected, but the stored keyword keeps its original spaces.
        if (keyword.trim().isEmpty()) {
            toast("请输入搜索内容")
        } else {
            this@SearchBookActivity.keyword = keyword
            getData(false)
        }
    }

    override fun onLoadMoreRequested() {
        getData(true)
    }
}
