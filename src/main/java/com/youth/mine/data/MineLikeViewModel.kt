/*
 * Loads the liked-article feed month by month, plus like totals and personal labels, and publishes
 * each outcome through set() from network coroutines. reduce maps actions onto these loaders and
 * returns at once. Paging is shared mutable state. Two year/month cursors exist: the selected
 * cursor walks backward and the start cursor walks forward. pageNumber counts pages inside the
 * current month, and pageCountByMonth caches each month's page total. A Refresh must come before
 * any Next, because it seeds both cursors and the org identifiers that later requests reuse.
 */
package com.youth.mine.data

import androidx.lifecycle.scopeNetLife
import com.android.common.style.adapter.MultiItemEntity
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.scope.runDefault
import com.drake.net.Get
import com.drake.net.Post
import com.youth.circle.CircleTypeUtil
import com.youth.mine.data.model.MineLikeCircleInfo
import com.youth.mine.data.model.MineLikeCount
import com.youth.mine.data.model.MineLikeEmpty
import com.youth.mine.data.model.MineLikeTitleData
import com.youth.mine.data.model.MineThumbsInfo
import kotlin.math.ceil

/**
 * 个人中心点赞页
 */
class MineLikeViewModel : MVIViewModel<MineResult, MineAction, MessageEffect>() {

    /** 记录当前模式是收到点赞还是发出点赞 true-收到点赞  false-发出点赞 **/
    var isSelfMode = false

    /** 当前请求的页码 **/
    private var pageNumber = 1

    /** 记录当前选中的年份 **/
    private var selectedYear = -1

    /** 记录当前选中的月份 **/
    private var selectedMonth = -1

    /** 记录当前起始的年份 **/
    private var startYear = -1

    /** 记录当前起始的月份 **/
    private var startMonth = -1

    /** 标签列表请求的页码 **/
    private var labelPageNumber = 1

    /** 每页多少条：容量 **/
    private var pageSize = 10

    /** 记录当前月已加载的页数 **/
    private var monthItemCount = 0

    /** 每个月的总页数 **/
    private var pageCountByMonth = HashMap<String, Int>()

    /**
     * Set only by Refresh and reused by every later Next request.
     */
    private var orgUserId = ""

    /**
     * Like orgUserId, this is captured on Refresh for the following page requests.
     */
    private var orgId = ""

    override fun initialStates(): MineResult {
        return MineResult.Loading
    }

    /**
     * The return value is only an immediate state. List, count and label results arrive later
     * through set() inside the network scopes.
     */
    override suspend fun reduce(intent: MineAction): MineResult {
        when (intent) {
            is MineAction.Refresh -> {
                isSelfMode = intent.isReceive
                selectedYear = intent.year
                selectedMonth = intent.month
                // Both cursors start at the chosen month and then move apart as Next is handled
                // with different orders.
                startYear = selectedYear
                startMonth = selectedMonth
                // Clearing the cached page totals makes buildArticleList treat the month as
                // unseen, so it emits the title header again.
                monthItemCount = 0
                pageCountByMonth.clear()
                orgUserId = intent.orgUserId
                orgId = intent.orgId
                // 刷新并加载选中月份的数据
                fetchMyArticleLikeInternal(true, if (isSelfMode) 1 else 2, selectedYear, selectedMonth, orgUserId = orgUserId, orgId = orgId)
                return MineResult.Loading
            }

            is MineAction.Next -> {

                // This must run before the fetch, so that a month whose pages are used up moves
                // its cursor and resets pageNumber first.
                advanceMonth(intent.order)

                fetchMyArticleLikeInternal(false, if (isSelfMode) 1 else 2, selectedYear, selectedMonth, intent.order, orgUserId= orgUserId, orgId = orgId)

            }

            is MineAction.GetLikeCount -> {
                fetchLikeCount(intent.orgUserId, intent.orgId)
            }

            is MineAction.GetPersonalLabel -> {
                loadLabelList(intent.isReceive, intent.orgUserId, intent.orgId)
            }

            else -> {

            }
        }
        return MineResult.Idle
    }

    /**
     * 当前月的页数加载完后切换月份
     * order = 1 上一页（月份-1），其他为下一页（月份+1）
     * **/
    private fun advanceMonth(order: Int) {
        // The key format must match the one in buildArticleList. For example, selectedYear Y and
        // selectedMonth 3 give "Y - 3". A month not fetched yet has no entry, so the cursor stays
        // put.
        val totalItemCount = pageCountByMonth[if (order == 1) "$selectedYear - $selectedMonth" else "$startYear - $startMonth"]
        if (totalItemCount != null && monthItemCount >= totalItemCount) {
            monthItemCount = 0
            if (order == 1) {
                // Wraps across the year. For example, month 1 of year Y becomes month 12 of year
                // Y-1, while the start cursor goes from 12 of Y to 1 of Y+1.
                if (selectedMonth <= 1) {
                    selectedMonth = 12
                    selectedYear -= 1
                } else {
                    selectedMonth -= 1
                }
            } else {
                if (startMonth >= 12) {
                    startMonth = 1
                    startYear += 1
                } else {
                    startMonth += 1
                }
            }
            // Set to 0 so that the pre-increment in fetchMyArticleLikeInternal asks for page 1 of
            // the new month.
            pageNumber = 0
        }
    }

    /** 根据月份抓取文章 **/
    private fun fetchMyArticleLikeInternal(refresh: Boolean, actionType: Int, year: Int,
                                           month: Int, order: Int = 1, orgUserId: String, orgId: String) {
        // The page counter moves before the request and is rolled back in catchCode when a
        // non-refresh load fails.
        if (refresh) pageNumber =1 else ++pageNumber
        // The request date comes from the cursor fields and depends on order. Refresh uses the
        // default order 1, so it reads the selected cursor.
        val requestYear: Int = if (order == 1) selectedYear else startYear
        val requestMonth: Int = if (order == 1) selectedMonth else startMonth
        scopeNetLife {
            val requestBody = HashMap<String, String>()
            requestBody["actionType"] = actionType.toString()
            requestBody["year"] = requestYear.toString()
            requestBody["month"] = requestMonth.toString()
            requestBody["order"] = order.toString()
            requestBody["page"] = pageNumber.toString()
            requestBody["pageSize"] = pageSize.toString()
            requestBody["orgUserId"] = orgUserId
            requestBody["orgId"] = orgId
            // All fields travel as a JSON body.
            val data = Post<MineLikeCircleInfo?>("/app/myLike/getMyArticleLike") {
                if (requestBody.isNotEmpty()) json(requestBody)
            }.await()
            val articleList = buildArticleList(data, requestYear, requestMonth, actionType, order)
            set(MineResult.LoadSuccess(refresh, order, articleList))
        }.catchCode { _, msg, _ ->
            if (!refresh) pageNumber--
            set(MineResult.LoadFail(refresh, msg))
        }
    }

    /** 生成文章列表
     * @param list 服务器返回的数据
     * @param year 生成时间 年
     * @param month 生成时间 月
     * @param actionType 1 收到点赞 2 发出点赞
     * @param order 1 加载上一页 2 加载下一页
     * **/
    private suspend fun buildArticleList(list: MineLikeCircleInfo?, year: Int, month: Int, actionType: Int, order: Int) : MutableList<MultiItemEntity> = runDefault {
        val articleList = mutableListOf<MultiItemEntity>()
        var isAddedAuditTitle = false
        // On first sight of a month, the page total is computed and a header is emitted. Later
        // pages of the same month only append articles.
        val key = "$year - $month"
        val storedPageCount = pageCountByMonth[key]
        // 为空代表该月还未计算页数
        if (storedPageCount == null || storedPageCount <= 0) {
            /** 该月数据总条数 **/
            val totalItemCount = (list?.total ?: 0).toDouble()
            // For example, a total of 23 with pageSize 10 gives ceil(2.3) = 3 pages. A total of 0
            // stores 0, and because of the <= 0 test the month is handled as unseen again next
            // time.
            val pageCount = ceil(totalItemCount / pageSize).toInt()
            pageCountByMonth[key] = pageCount
            // advanceMonth compares this counter with the stored page total to decide when to
            // switch months.
            monthItemCount = 1 // 已加载第一页
            isAddedAuditTitle = false
        } else {
            isAddedAuditTitle = true
            monthItemCount ++
        }
        // Each response entry pairs classification counts with one article.
        if (!list?.articleLikeDetailsResponses.isNullOrEmpty()) {
            list?.articleLikeDetailsResponses?.forEach {
                val titleData = it?.classifyResponses
                val responseData = it?.articleDetailsResponses
                // 请求数据的类型 让adapter自动渲染
                responseData?.let { data -> data.circleItemType = CircleTypeUtil.circleType(data) }
                // Only the first entry of a new month gets the MineLikeTitleData header, built
                // from that entry's classification counts.
                if (isAddedAuditTitle) {
                    responseData?.let { article -> articleList.add(article) }
                } else { // 列表页面 构建标题按时分类
                    val titleCounts = mutableListOf<MineLikeTitleData.RealData>()
                    // Classifications with a null or empty name are skipped, and a missing
                    // likeCount becomes 0.
                    titleData?.forEach { classify ->
                        if (!classify.classificationName.isNullOrEmpty()) {
                            titleCounts.add(MineLikeTitleData.RealData(classify.classificationName, classify.likeCount?: 0))
                        }
                    }
                    articleList.add(MineLikeTitleData(actionType == 1, year, month, titleCounts))
                    isAddedAuditTitle = true
                    responseData?.let { article -> articleList.add(article) }
                }
            }
        } else {
            // An empty first page gets a header with null counts and an empty-state message. An
            // empty later page adds nothing.
            if (isAddedAuditTitle.not()) {
                articleList.add(MineLikeTitleData(actionType == 1, year, month, null))
                isAddedAuditTitle = true
                // 收到和发出显示不同文案
                articleList.add(MineLikeEmpty(if (actionType == 1) "本月尚未收到上进点赞，加把劲～" else "本月尚未发出上进点赞～"))
            }
        }
        articleList // 最终返回的列表
    }


    /**
     * This call has no catchCode, so a failed request does not set any result here.
     */
    fun fetchLikeCount(orgUserId: String, orgId: String){
        scopeNetLife {
            val requestBody = HashMap<String, String>()
            requestBody["orgUserId"] = orgUserId
            requestBody["orgId"] = orgId
            val data = Post<List<MineLikeCount>?>("/app/myLike/getLikeCount") {
                if (requestBody.isNotEmpty()) json(requestBody)
            }.await()
            // 收到和发出的点赞总数
            var receivedCount = 0
            var sentCount = 0

            data?.forEach {
                // Totals are picked out by exact classification names. Entries with other names
                // are ignored, and a later match overwrites an earlier one.
                if (it.classificationName == "发出赞总数") {
                    sentCount = it.likeCount?: 0
                } else if (it.classificationName == "收到赞总数") {
                    receivedCount = it.likeCount?: 0
                }
            }

            // 两者都为 0 时不更新
            if (receivedCount != 0 || sentCount != 0) {
                set(MineResult.LoadLikeCountSuccess(receivedCount, sentCount))
            }
        }
    }

    /**
     * The first argument decides between resetting to page 1 and advancing one page.
     */
    fun loadLabelList(refresh: Boolean, orgUserId: String, orgId: String) {
        // labelPageNumber is kept apart from the article paging counter.
        if (refresh) labelPageNumber =1 else ++labelPageNumber
        scopeNetLife {
            val requestBody = HashMap<String, String>()
            requestBody["page"] = labelPageNumber.toString()
            // The labels request uses a fixed page size of 40 and label type 1.
            requestBody["pageSize"] = "40"
            requestBody["orgUserId"] = orgUserId
            requestBody["orgId"] = orgId
            requestBody["labelType"] = "1"
            // The entries are sent as query parameters of a GET rather than as a JSON body.
            val labelData = Get<List<MineThumbsInfo>>("/app/label/getPersonLabel") {
                if (requestBody.isNotEmpty()) {
                    requestBody.forEach { (key, value) -> param(key, value) }
                }
            }.await()
            set(MineResult.LoadLabelListSuccess(refresh, labelData))
        }.catchCode { _, msg, _ -> set(MineResult.LoadFail(refresh, msg))
        }
    }

}
