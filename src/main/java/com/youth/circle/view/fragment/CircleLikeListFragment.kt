/*
 * Shows a paged list of ColleagueInfo records for one article, fetched from one of two endpoints
 * chosen by the "type" argument. initView builds the adapter and, when an articleId exists, shows
 * loading and subscribes to circle events. lazyLoad, onCallback and event type "3" reload page
 * one, while the adapter's load-more callback fetches the next page. The page counter is shared by
 * all of them: a refresh resets it to 1, load-more raises it before requesting, and a failed
 * load-more lowers it again.
 */
package com.youth.circle.view.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.fragment.AppStyleFragment
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventCircle
import com.android.net.NetManner
import com.android.net.scope.launch
import com.android.widget.view.setupLinearLayout
import com.youth.circle.R
import com.youth.circle.action.ActionCallback
import com.youth.circle.model.data.ColleagueInfo
import com.youth.circle.view.adapter.ColleagueAdapter

import kotlinx.android.synthetic.main.layout_state_list.*
import kotlinx.coroutines.Dispatchers

class CircleLikeListFragment : AppStyleFragment(), ActionCallback, YzBaseAdapter.RequestLoadMoreListener {
    private var adapter: ColleagueAdapter? = null

    //集团id
    private var circleTabId: String? = null

    private var articleId: String? = null
    private var type: String? = null
    override fun getLayoutId(): Int {
        return R.layout.layout_state_list
    }

    override fun initView() {
        articleId = arguments?.getString("articleId")
        type = arguments?.getString("type")
        context?.let {
            val adapter = ColleagueAdapter(it)
            recycler_list?.setupLinearLayout()
            recycler_list?.adapter = adapter
            adapter.setLoadEndText("- 没有更多赞了 -")
            this.adapter = adapter
            adapter.setOnLoadMoreListener(recycler_list, this)
            // With no articleId the empty state is shown and initEvent is never called, so circle
            // events will not refresh this list.
            if (articleId.isNullOrEmpty()) {
                showEmpty()
                return
            }
            showLoading()
            initEvent()
        }

    }

    private var page = 1
    fun getData(refresh: Boolean) {
        // For example, after two successful load-mores page is 3, and a refresh puts it back to 1.
        if (refresh) page = 1 else page++
        launch {
            val params = hashMapOf<String, Any>(
                "page" to page,
                "pageSize" to 20
            )
            // Type "1" sends the article id as "id" to the public-welfare endpoint. Any other type
            // sends only the non-empty values among type, articleId and circleTabId.
            if ("1" == type) {
                params["id"] = articleId.toString()
            } else {
                if (!type.isNullOrEmpty()) params["type"] = type ?: ""
                if (!articleId.isNullOrEmpty()) params["articleId"] = articleId ?: ""//公告id
                if (!circleTabId.isNullOrEmpty()) params["circleTabId"] = circleTabId ?: ""//集团id
            }

            val url = if ("1" == type)
                "/app/publicWelfareInfo/infoCollectList"
            else "/app/circleCollect/collectList"

            with(NetManner) {
                getFromNetBase<List<ColleagueInfo>>(url, params)
            }.await().let {
                it.data
            }.also {
                // A null or empty result shows the empty state on a refresh, but on a load-more it
                // marks the list as ended.
                if (it.isNullOrEmpty()) {
                    if (refresh) showEmpty()
                    else adapter?.loadMoreEnd()
                } else {
                    if (refresh)
                        adapter?.setNewData(it)
                    else adapter?.addData(it)
                }
            }
        }.catchCode { _, s, _ ->
            if (refresh) showEmpty(s)
            else {
                // Undoing the increment makes the next load-more ask for the same page again
                // instead of skipping it.
                page--
                adapter?.loadMoreFail()
            }
        }
    }

    fun initEvent() {
        val lifeState = Lifecycle.State.STARTED
        // Events are delivered on the main dispatcher while the fragment is at least STARTED, and
        // only evenType "3" triggers a reload.
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.observeEvent(
            this,
            EventCircle::class.java.name,
            lifeState,
            Dispatchers.Main.immediate,
            true,
            { event: EventCircle ->
                when (event.evenType) {
                    "3" -> {
                        reload()
                    }
                    else -> {}
                }
            },
            null
        )
    }

    // the first load, when the list first shows (the base's lazy-load hook)
    override fun lazyLoad() = reload()

    fun reload() {
        getData(true)
    }

    override fun onCallback() {
        getData(true)
    }

    override fun onLoadMoreRequested() {
        getData(false)
    }

    override fun showEmpty(content: Any?) {
        // The empty state is posted 100 ms later rather than shown at once. The content can be the
        // error message that catchCode passes in.
        postDelayed({ adapter?.showEmptyState(content) }, 100)
    }

    fun showLoading() {
        adapter?.showLoading()
    }

    companion object {
        /**
         * Arguments are set only when a bundle is given, and initView reads "articleId" and "type"
         * from them.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle? = null): Fragment {
            val fragment = CircleLikeListFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
