/*
 * Shows a paged, searchable list of colleagues fetched from the department info endpoint and lets
 * the user pick one. Refresh and load-more both go through getColleagueList, which shares the page
 * counter and reads searchKey for the name filter. Edits to the search box update searchKey and
 * reload quietly, while the search icon and keyboard search key also reload but toast on blank
 * input. Tapping a row returns it as the activity result only when the launch intent carried type
 * "likeColleague".
 */
package com.youth.circle.edit.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.adapter.AdapterCallbacks
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.onSearchKey
import com.android.common.style.ext.setResultAndFinish
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.android.widget.view.ClearEditText
import com.android.widget.view.RecyclerView
import com.android.widget.view.setupLinearLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.ColleagueSearchInfo
import com.youth.circle.edit.view.adapter.ColleagueSearchAdapter
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "page/colleague/ColleagueSearch")
class ColleagueSearchListActivity : AppStyleActivity(), YzBaseAdapter.RequestLoadMoreListener,
    AdapterCallbacks<ColleagueSearchInfo> {

    /**
     * Only the text watcher writes this, so icon and keyboard searches filter by whatever the
     * watcher last stored.
     */
    private var searchKey: String? = null

    private var type: String? = null

    private var adapter: ColleagueSearchAdapter? = null

    /**
     * Refresh resets page to 1 and load-more increments it before the request. A failed load-more
     * decrements it again, so after loading page 3 a failed attempt at 4 leaves page at 3 and the
     * next try requests 4 again.
     */
    private fun getColleagueList(refresh: Boolean) {
        if (refresh) {
            page = 1
        } else {
            page++
        }
        launchLifecycleOwnerDefault {
            val params = hashMapOf<String, Any>()
            params["pageSize"] = 30
            params["page"] = page
            val key = searchKey
            // A blank or null key omits orgUserName, so the request is unfiltered.
            if (!key.isNullOrBlank()) {
                params["orgUserName"] = key
            }
            val dataList = with(NetManner) {
                getFromNetBase<List<ColleagueSearchInfo>>("/app/userInfo/departmentInfoList", params)
            }.await().data
            // Loading and pull-to-refresh indicators are cleared before the result is handled,
            // whether or not data came back.
            showComplete()
            refreshFinish()
            if (refresh) {
                // An empty refresh result leaves the adapter contents untouched and shows the
                // empty state instead.
                if (!dataList.isNullOrEmpty()) {
                    adapter?.setNewData(dataList)
                } else {
                    showTips()
                }
            } else {
                if (!dataList.isNullOrEmpty()) {
                    this@ColleagueSearchListActivity.adapter?.addData(dataList)
                } else {
                    // An empty page marks the end of the list so the adapter stops requesting
                    // more.
                    this@ColleagueSearchListActivity.adapter?.loadMoreEnd()
                }
            }
        }.catchCode { msg, _ ->
            if (refresh) {
                showTips(msg)
            } else {
                page--
                adapter?.loadMoreFail()
            }
        }
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            loadData()
        }
        // Clearing the box also reloads, because loadData(false) refreshes even on blank input;
        // each text change issues a request.
        findViewById<ClearEditText>(R.id.searchEdit).addTextWatcher {
            setAfterTextChanged {
                val etKeyWord = findViewById<ClearEditText>(R.id.searchEdit)
                searchKey = etKeyWord?.text?.toString()
                loadData(false)
            }
        }
        findViewById<ClearEditText>(R.id.searchEdit).onSearchKey {
            loadData()
        }
    }

    override fun initData() {
        showLoadingLayout()
        getColleagueList(true)
    }

    /**
     * One-based page index shared by refresh, load-more and failure rollback.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_search_colleague_list
    }

    override fun initView() {
        // Read once here; setResultTopic compares it on every item tap.
        type = intent.getStringExtra("type")

        setOnRefreshAction {
            getColleagueList(true)
        }

        // The adapter is created first because the load-more listener and the RecyclerView both
        // take it.
        adapter = ColleagueSearchAdapter(null, true).apply {
            setOnItemClickListener(this@ColleagueSearchListActivity)
            setOnItemChildClickListener(R.id.item_choose, this@ColleagueSearchListActivity)
            loadMoreView.setLoadEndText(getString(R.string.str_no_more_colleague))
        }
        adapter?.setOnLoadMoreListener(findViewById(R.id.recycler_list), this@ColleagueSearchListActivity)
        findViewById<RecyclerView>(R.id.recycler_list).apply {
            setupLinearLayout()
            setAdapter(this@ColleagueSearchListActivity.adapter)
        }

        initEvent()
    }

    override val statusBarView: View?
        get() = findViewById<ConstraintLayout>(R.id.top_search)

    override fun onItemClick(
        adapter: YzBaseAdapter<ColleagueSearchInfo>,
        view: View?,
        position: Int,
    ) {
        val item = adapter.getItem(position) ?: return
        setResultTopic(item)
    }

    private fun setResultTopic(info: ColleagueSearchInfo) {
        // For any other type, a tap does nothing and the screen stays open.
        if ("likeColleague" == type) {
            val data = Intent()
            val bundle = Bundle()

            bundle.putParcelable("ColleagueSearchInfo", info)
            data.putExtras(bundle)

            setResultAndFinish(RESULT_OK, data)
        }
    }

    override fun onLoadMoreRequested() {
        getColleagueList(false)
    }

    /**
     * With tips true, blank input only toasts and sends no request; with false or null it
     * refreshes anyway. Non-blank input always refreshes. searchKey is not updated here.
     */
    private fun loadData(tips: Boolean? = true) {
        val etKeyWord = findViewById<ClearEditText>(R.id.searchEdit)?.text?.toString()
        if (etKeyWord.isNullOrBlank()) {
            if (tips == true) {
                toast("请输入搜索内容")
                return
            }
            getColleagueList(true)
            return
        }
        getColleagueList(true)
    }

    private fun showTips(msg: CharSequence? = null) {
        // With a key such as "li", a failed refresh still shows the search-empty text, not the
        // error message.
        if (!searchKey.isNullOrBlank()) {
            showEmpty(getString(R.string.colleague_empty_by_search))
        } else {
            showEmpty(msg ?: getString(R.string.colleague_empty))
        }
    }

    override fun showEmpty(msg: Any?) {
        // The empty view's retry action starts a fresh first-page load.
        super.showEmpty(msg) {
            getColleagueList(true)
        }
    }

    override fun onPause() {
        super.onPause()
        closeKeyboard(this)
    }
}
