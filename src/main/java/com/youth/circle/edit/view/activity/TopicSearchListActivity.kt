/*
 * Lets the user search topics, then pick one or create a new one, and returns the choice to the
 * caller. Typing, the search icon and the keyboard search key all go through loadData, which shows
 * or hides the create-topic row and reloads page 1. The list's load-more hook asks for the next
 * page. getHotTopicList fetches pages of 100 and fills the adapter, while createTopic checks the
 * typed name and posts it. A list tap and a successful creation both end in setResultTopic, which
 * finishes with a result only when the launching intent's type extra equals topic.
 */
package com.youth.circle.edit.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.style.activity.AppStyleActivity
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.addTextWatcher
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.style.ext.onSearchKey
import com.android.common.style.ext.setResultAndFinish
import com.android.common.style.ext.setVisibilityIfChanged
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwnerDefault
import com.android.widget.view.ClearEditText
import com.android.widget.view.RecyclerView
import com.android.widget.view.setupLinearLayout
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.HotTopicInfo
import com.youth.circle.edit.view.adapter.CreateTopicAdapter
import com.youth.router.annotation.RouterPath

@RouterPath(scheme = "page/topic/TopicSearch")
class TopicSearchListActivity : AppStyleActivity(), YzBaseAdapter.RequestLoadMoreListener,YzBaseAdapter.OnItemClickListener<HotTopicInfo> {
    /**
     * Last page requested: reset to 1 on refresh, raised on load-more and lowered again if that
     * load-more fails.
     */
    private var page = 1
    /**
     * Sent as the name filter. Only the text watcher writes it, so the icon and the search key
     * reuse the last typed value.
     */
    var searchKey: String? = null
    var adapter:CreateTopicAdapter? = null
    var type:String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_search_create_topic_list
    }
    override val statusBarView: View?
        get() = findViewById(R.id.top_search)

    override fun initData() {
        showLoadingLayout()
        getHotTopicList(true)
    }

    override fun initView() {
       setOnRefreshAction {
           getHotTopicList(true)
       }
        adapter = CreateTopicAdapter().apply {
            setOnItemClickListener(this@TopicSearchListActivity)
            // Empty view given to the adapter. While a search key is set, showTips clears the
            // adapter's list instead of calling showEmpty.
            setEmptyView(TextView(this@TopicSearchListActivity).apply { text = getString(R.string.str_no_more_topic) })
        }
        findViewById<RecyclerView>(R.id.recycler_list).setupLinearLayout()
        findViewById<RecyclerView>(R.id.recycler_list).setAdapter(adapter)
        // Wires load-more to onLoadMoreRequested, which asks getHotTopicList for the next page.
        adapter?.setOnLoadMoreListener(findViewById(R.id.recycler_list), this)
        initEvent()
    }

    override fun onLoadMoreRequested() {
        getHotTopicList(false)
    }
    private fun initEvent() {
        // Despite its id, this button closes the screen without a result.
        findViewById<TextView>(R.id.searchBtn).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            loadData()
        }
        findViewById<ClearEditText>(R.id.searchEdit).addTextWatcher {
            this.setAfterTextChanged {
                // Keeps the field in step with the box. loadData(false) skips the empty-input
                // toast, so clearing the box still reloads the unfiltered list.
                searchKey = findViewById<ClearEditText?>(R.id.searchEdit)?.text?.toString()
                loadData(false)
            }
        }
        findViewById<ClearEditText>(R.id.searchEdit).onSearchKey {
            loadData()
        }

        findViewById<ConstraintLayout?>(R.id.mCreateTopicView)?.setDebouncedClickListener {
            createTopic()
        }
    }
    private fun loadData(tips:Boolean? = true) {
        // This local copy only drives the create-topic row and the toast; the request itself reads
        // the field.
        val searchKey = findViewById<ClearEditText>(R.id.searchEdit)?.text?.toString()
        if (searchKey.isNullOrBlank()){
            findViewById<ConstraintLayout?>(R.id.mCreateTopicView)?.setVisibilityIfChanged(View.GONE)
            findViewById<TextView?>(R.id.tv_create_topic)?.text = ""
            // Only explicit searches from the icon or the keyboard stop here with a toast; typing
            // falls through and refreshes.
            if (tips == true){
                toast("请输入搜索内容")
                return
            }
        }else{
            findViewById<ConstraintLayout?>(R.id.mCreateTopicView)?.setVisibilityIfChanged(View.VISIBLE)
        }
        // Copies the query into the create row, so createTopic posts exactly what was searched.
        findViewById<TextView?>(R.id.tv_create_topic)?.text = searchKey
        getHotTopicList(true)
    }
    private fun getHotTopicList(refresh: Boolean) {
        // The page number moves before the request is sent and is moved back if a load-more
        // request fails.
        if (refresh){
            page = 1
        }else{
            page++
        }
        launchLifecycleOwnerDefault {
            val keyValueMap = hashMapOf<String,Any?>()
            // Fixed page size of 100; a load-more page that comes back with no rows ends
            // load-more.
            keyValueMap["pageSize"] = 100
            keyValueMap["page"] = page
            // A blank key leaves out the name parameter, so the request is unfiltered.
            if(!searchKey.isNullOrBlank()){
                keyValueMap["name"] = searchKey
            }
            val response =
                with(NetManner) { getFromNetBase<List<HotTopicInfo>>("/app/topic/getTopicList",keyValueMap) }.await()
            val data = response.data
            //请求完成
            showComplete()
            refreshFinish()
            //页面UI 开始加载数据
            if (refresh){
                // An empty first page goes to showTips rather than clearing the adapter directly.
                if (!data.isNullOrEmpty()) {
                    adapter?.setNewData(data)
                }else{
                    showTips()
                }
            }else{
                if (!data.isNullOrEmpty()) {
                    adapter?.addData(data)
                } else {
                    adapter?.loadMoreEnd()
                }
            }
        }.catchCode { message, _ ->
            if (refresh){
                showTips(message)
            }else{
                // Example: page 2 is loaded, load-more raises page to 3 and the request fails, so
                // page goes back to 2 and the retry asks for 3 again.
                page--
                adapter?.loadMoreFail()
            }
        }
    }

    override fun onItemClick(adapter: YzBaseAdapter<HotTopicInfo>, view: View?, position: Int) {
        // getItem may return null for a position; nothing happens then.
        adapter.getItem(position)?.let { setResultTopic(it) }
    }

    private fun createTopic(){
        val topic = findViewById<TextView?>(R.id.tv_create_topic)?.text?.toString()
        // Only plain spaces are stripped, so a name made only of tabs passes this check.
        if (topic.isNullOrEmpty() || topic.replace(" ","").isEmpty()) {
            toast("话题不能为空")
            return
        }
        // Both the ASCII hash sign and the full-width hash sign are rejected.
        if (topic.contains("#") || topic.contains("＃")) {
            toast("不能包含特殊符号#字符")
            return
        }
        if (topic.contains("@")) {
            toast("不能包含特殊符号@字符")
            return
        }
        val keyValueMap = hashMapOf<String,Any?>()
        keyValueMap["name"] = topic
        // The spinner is hidden again on both the success path and the failure path.
        findViewById<ProgressBar?>(R.id.loading_topic)?.visibility = View.VISIBLE
        launchLifecycleOwnerDefault {
            val response =
                with(NetManner) { postFromNetBase<HotTopicInfo>("/app/topic/addTopic",keyValueMap) }.await()
            // A reply without an id counts as a failure, and its message is shown.
            if(!response.data?.id.isNullOrEmpty()){
                setResultTopic(response.data)
            }else{
                toast(response.message)
            }
            findViewById<ProgressBar?>(R.id.loading_topic)?.visibility = View.GONE
        }.catchCode { message, _ ->
            toast(message)
            findViewById<ProgressBar?>(R.id.loading_topic)?.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        closeKeyboard(this)
    }
    private fun setResultTopic(topic : HotTopicInfo?){
        if (topic == null){
            return
        }
        // For any other type, nothing is returned and the screen stays open.
        if (intent.getStringExtra("type") == "topic"){
            val bundle = Bundle().apply {
                putSerializable("HotTopicInfo",topic)
            }
            setResultAndFinish(RESULT_OK,Intent().putExtras(bundle))
        }
    }

    private fun showTips(msg:CharSequence? = null){
        // With an active search, the list is emptied and showEmpty is skipped. Only an unfiltered
        // empty result or error shows the empty state, with msg or the default text.
        if(!searchKey.isNullOrBlank()){
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            return
        }
        showEmpty(msg ?: getString(R.string.topic_empty))
    }
}
