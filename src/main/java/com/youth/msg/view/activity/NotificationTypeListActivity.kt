/*
 * Shows a paged list of notifications of one business type, fetched from /app/msg/getMessageList
 * 20 at a time. initView reads the type, title and unread count from the intent extras, sets the
 * toolbar title, builds the adapter, and wires pull-to-refresh and load-more. Both paths end in
 * getData, which moves the page counter and then hands the response to showData or showFail. When
 * the first page comes back non-empty, an EventChangeUnreadNum("0") event is posted if the parsed
 * unread count is not zero. Tapping an item asks the "OrgHandlerAction" router service to change
 * org, passing a callback that opens the item's msgUrl.
 */
package com.youth.msg.view.activity

import com.android.common.style.activity.BaseToolbarActivity
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventChangeUnreadNum
import com.android.common.utils.log.Logger
import com.android.common.utils.parseIntOrDefault
import com.android.net.NetManner
import com.android.net.scope.launchLifecycleOwner
import com.android.widget.view.RecyclerView
import com.android.widget.view.setupLinearLayout
import com.youth.msg.R
import com.youth.msg.model.data.NotifyInfo
import com.youth.msg.model.data.getShowOrgName
import com.youth.msg.view.adapter.NewsTypeListAdapter
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Router
import com.youth.user.api.UserDataSourceImpl

/**
 * 通知列表
 */

@RouterPath(scheme = "page/msg/NotificationType")
class NotificationTypeListActivity : BaseToolbarActivity(), YzBaseAdapter.RequestLoadMoreListener {

    private var adapter: NewsTypeListAdapter? = null

    /**
     * One-based page counter: getData raises it before a load-more request, and showFail lowers it
     * again when that request fails.
     */
    private var page = 1
    private var unReadCount: String? = null

    private var businessType: String? = null

    private var msgTitle: String? = null

   private fun getData(isRefresh: Boolean) {
        if (isRefresh) {
            showLoading()
            page = 1
        } else {
            // Raised before the request, so after page 3 is shown the next load-more asks for page
            // 4.
            page++
        }
        launchLifecycleOwner {
            val params = hashMapOf<String, String>()
            // A null businessType goes out as the text "null", because toString on a null
            // reference returns that.
            params["businessType"] = businessType.toString()//消息类型 1.上进点赞，2点赞，3评论，4，系统通知
            params["page"] = page.toString()
            params["pageSize"] = "20"


            val response = with(NetManner) {
                getFromNetBase<List<NotifyInfo>>(
                    "/app/msg/getMessageList",
                    params
                )
            }.await()
            val items = response.data
            // Called before either outcome so the refresh indicator stops on success and on
            // failure alike.
            refreshFinish()
            if (response.isSuccess())showData(isRefresh,items)
            else showFail(isRefresh, response.message)
        }.catchCode { msg, _ ->
            refreshFinish()
            // Network errors take the same route as an unsuccessful response.
            showFail(isRefresh, msg)
        }
    }

    /** A failed first page shows its message; a failed next page gives its page back for a retry. */
    private fun showFail(isRefresh: Boolean, message: String?) {
        if (isRefresh) {
            showEmpty(message)
        } else {
            page--
            adapter?.loadMoreFail()
        }
    }

    private fun showData(isRefresh: Boolean, items: List<NotifyInfo>?) {
        if (isRefresh) {
            if (!items.isNullOrEmpty()) {
                // The unread reset happens only on a refreshed first page that has items, never on
                // later pages.
                if (unReadCount.parseIntOrDefault() != 0) {//有未读数要清空
                    FlowBusLocator.getViewModel(EventBusCore::class.java)
                        ?.postEvent(EventChangeUnreadNum::class.java.name,EventChangeUnreadNum( "0"), 0L)
                }
                showComplete()
                adapter?.setNewData(items)
            } else {
                // An empty first page shows this message instead of the list.
                showEmpty("暂无消息")
            }
        } else {
            // An empty or null later page ends paging and shows the end text set in initView.
            if (items.isNullOrEmpty()) adapter?.loadMoreEnd()
            else adapter?.addData(items)
        }
    }

    override fun initView() {
        super.initView()

        // Extras fill these fields only while they are still null or empty.
        if (businessType.isNullOrEmpty()) businessType = intent.extras?.getString("businessType")
        if (msgTitle.isNullOrEmpty()) msgTitle = intent.extras?.getString("msgTitle")
        if (unReadCount.isNullOrEmpty()) unReadCount = intent.extras?.getString("unReadCount")
        // A missing type becomes "0", which matches no branch, so the toolbar keeps its existing
        // title.
        when ((businessType ?: "0").parseIntOrDefault(0)) {
            1 -> setTitle("上进点赞")
            2 -> setTitle("点赞")
            3 -> setTitle("评论")
            4 -> setTitle("系统提醒")
        }
        findViewById<RecyclerView>(R.id.center_recycler_list)?.setupLinearLayout()

        val allOrg = UserDataSourceImpl.getAllInstitution()
        Logger.d("allOrg: $allOrg")
        // More than one institution puts the adapter in multi-org mode: two institutions give
        // true, and one or none give false.
        val isMultiOrg = allOrg.isNullOrEmpty().not() && allOrg!!.size > 1
        adapter = NewsTypeListAdapter(isMultiOrg).also { newsAdapter ->
            newsAdapter.setItemClickListener { item ->
                val action = Router.routerService("OrgHandlerAction")
                // Passes the item's org id, display name and article type, plus a callback that
                // opens msgUrl only when it is non-empty.
                action?.doRouterAction(
                    "changeOrg",
                    this@NotificationTypeListActivity,
                    item.backendOrgInfoResponse?.orgId,
                    item.backendOrgInfoResponse?.getShowOrgName(),
                    item.articleType,
                    {
                        //消息链接非空时打开
                        item.msgUrl?.let { path ->
                            if (path.isNotEmpty()) {
                                val openUrl = Router.path(path)
                                with(Router) {
                                    openUrl.launch()
                                }
                            }
                        }

                    }
                )
            }
            newsAdapter.setLoadMoreEndText(" - 已经到底啦 - ")
            newsAdapter.setOnLoadMoreListener(findViewById(R.id.center_recycler_list), this)
        }

        findViewById<RecyclerView>(R.id.center_recycler_list)!!.adapter = adapter
        // Pull-to-refresh goes through initData, so it always reloads from page 1.
        enableAndSetRefreshListener {
            initData()
        }
        showLoading()
    }

    override fun initData() {
        getData(true)
    }

    override fun onLoadMoreRequested() {
        getData(false)
    }

    override fun setContentLayoutId(): Int {
        return R.layout.activity_notification_type_list
    }
}
