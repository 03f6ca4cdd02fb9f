/*
 * Wraps the drake Net library in one singleton. `init` runs once: it stores the application
 * context, builds a single `CommonHeaderInterceptor`, chooses the domain and passes all of these
 * to `NetConfig.initialize`. `putHeader`, `clearLoginInfo` and `getHeaderMap` then read and change
 * that same interceptor, so they do nothing (or return null) until `init` has run. The remaining
 * members only build requests against the configured host. Coroutine helpers return a `Deferred`,
 * GET helpers send their map as query parameters and POST/DELETE helpers send it as a JSON body.
 * The `...Sync` helpers return a `kotlin.Result`, and the file helpers download to a `File`. The
 * `agreementAccepted` flag decides whether the domain toast, the H5 address mapping and the upload
 * progress logging happen.
 */
package com.android.net

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.android.common.constant.agreementAccepted
import com.android.net.data.YzResponse
import com.android.net.interceptor.CommonHeaderInterceptor
import com.drake.net.Delete
import com.drake.net.Get
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.cache.CacheMode
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.request.UrlRequest
import com.youth.api.YouthChannel
import com.youth.routercore.Router
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/*
网络请求封装类
 */
object NetManner {
    /**
     * Holds the host chosen by `init` and returned by `getDomain`, and stays "" until `init` runs.
     * The string is passed to `NetConfig.initialize` by value, so assigning it later does not
     * change the host that requests already use.
     */
    var baseDomain: String = ""

    /**
     * 根据网关地址设置H5地址
     */
    fun setBaseUrl(baseUrl: String?) {

        // The H5 address is derived only while agreementAccepted is false. Once it is true,
        // baseUrl is left as it is.
        if (!agreementAccepted) {
            com.android.common.constant.baseUrl = when (baseUrl) {
                "https://gateway.example" -> {
                    "https://h5.example"
                }

                else -> {
                    "http://test-h5.example"
                }
            }
        }
    }

    /**
     * 公共请求头拦截器
     */
    private var interceptor: CommonHeaderInterceptor? = null

    /**
     * Also serves as the "already initialized" flag that `init` checks first, and it is null until
     * the first `init` call.
     */
    var appContext: Context? = null
        private set

    /**
     * Must run before any request helper and before the header methods have any effect. Only the
     * first call counts, because later calls return at once and ignore all of their arguments,
     * including new `loginAction`, `messageAction` or `imeiProvider` callbacks.
     */
    fun init(
        context: Context,
        initialDomain: String? = null,
        loginAction: ((String) -> Unit)? = null,
        messageAction: ((String?) -> Unit)? = null,
        imeiProvider: (() -> String)? = null
    ) {
        // A repeated `init` stops here, so `NetConfig` is never initialized twice and the first
        // interceptor stays the one that the header methods change.
        if (appContext != null) {
            return
        }
        // Keeps the application-wide context instead of the caller's (for example an Activity), so
        // the singleton never holds a shorter-lived context.
        appContext = if (context is Application) context else context.applicationContext
        Log.e("NetYouthInitAction ", "NetManner init context=$appContext")

        // This one instance is both installed in OkHttp (through `OkHttpInitializer` below) and
        // kept in `interceptor`. Because of that, headers set later with `putHeader` are sent on
        // every request.
        val commonInterceptor = CommonHeaderInterceptor(imeiProvider)
        interceptor = commonInterceptor

        baseDomain = if (initialDomain.isNullOrBlank()) ApiConfig.baseUrl else initialDomain

        // Before the agreement is accepted, the chosen domain is shown in a short toast and the H5
        // address is derived from it. After acceptance both steps are skipped and the H5 address
        // keeps its current value.
        if (!agreementAccepted) {
            Toast.makeText(
                context,
                "当前域名：$baseDomain",
                Toast.LENGTH_SHORT
            ).show()
            setBaseUrl(baseDomain)
        }

        // appContext was assigned above, so the non-null assertion cannot fail here.
        // OkHttpInitializer sets the timeouts, cache and logging, and installs the common-header
        // request interceptor, the converter (code "1008" calls loginAction) and the error handler
        // (its message goes to messageAction).
        NetConfig.initialize(baseDomain, appContext!!, OkHttpInitializer(
            appContext!!, commonInterceptor, { loginAction?.invoke(it) }, { messageAction?.invoke(it) }
        ))
    }

    /**
     * Removes the three login-related headers from the shared interceptor, so later requests go
     * out without them. Before `init` this does nothing. It does not call
     * `notifyFlutterHeaderSync`; a caller that needs the header change announced must call it
     * separately.
     */
    fun clearLoginInfo() {
        interceptor?.removeHeader("token")
        interceptor?.removeHeader("orgUserId")
        interceptor?.removeHeader("orgId")
    }

    /**
     * Cancels the requests tagged with this id through drake Net. The download overload of
     * `getFileWithDir` tags its request with `setId(cancelId)`, so passing the same string here
     * stops that download.
     */
    fun cancelRequest(id: Any?) {
        Net.cancelId(id)
    }

    /**
     * Sets or replaces one header on the shared interceptor. Before `init` the value is silently
     * dropped because `interceptor` is null. Only `last == true` triggers the sync, while null or
     * false skip it. A batch of headers can therefore be set with the default and `last = true`
     * passed on the final call, so the sync runs once.
     */
    fun putHeader(k: String, v: String?, last: Boolean? = false) {
        interceptor?.putHeader(k, v)
        if (last == true) {
            notifyFlutterHeaderSync()
        }
    }

    /**
     * This is null before init. Otherwise it is a copy of the shared interceptor's headers that
     * have a value.
     */
    fun getHeaderMap(): HashMap<String, String>? {
        // Builds a new map, so changes to the result do not reach the interceptor, and entries
        // with null values are dropped. For example, headers {token="a", orgId=null} give
        // {token="a"}.
        return interceptor?.headers?.let { headers ->
            HashMap<String, String>().apply { headers.forEach { (k, v) -> if (v != null) put(k, v) } }
        }
    }

    /**
     * Looks up the `YouthChannel` service through the router and asks it to sync the current
     * header information. If the lookup returns null or an object of another type, the safe cast
     * yields null and nothing is sent.
     */
    fun notifyFlutterHeaderSync() {
        val channel = Router.router_Service_LAMBDA.invoke("", YouthChannel::class.java)
            as? YouthChannel
        channel?.notifySyncFlutterHeaderInfo()
    }

    /**
     * Returns the same value as `baseDomain`: "" before `init`, otherwise the domain chosen there
     * or assigned since.
     */
    fun getDomain(): String {
        return baseDomain
    }

    /**
     * 获取community
     */
    inline fun <reified T> CoroutineScope.getCommunity(
        map: HashMap<String, String>? = null,
    ): Deferred<T> {
        // Pattern shared by the GET helpers. `Get<T>` starts the request in the receiver scope and
        // returns a `Deferred` that yields the body converted to the reified `T`. The path is
        // relative to the host given to `NetConfig.initialize`. Each map entry becomes a query
        // parameter, and a null map sends none.
        return Get<T>("/app/community/getCommunity") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取community List
     */
    inline fun <reified T> CoroutineScope.communityList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {

        // Same GET pattern as `getCommunity`: map entries become query parameters on this path.
        return Get<T>("/app/community/getCommunityList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 下载文件
     * @param url 请求路径
     * @param cacheMode 缓存模式
     */
    fun CoroutineScope.getFileFromNet(
        url: String,
       cacheMode: Int? = null,

    ): Deferred<File> {
        // `url` is used as given. The result is the downloaded `File`, and a cache mode is applied
        // only when `getCacheMode` returns a non-null value.
        return Get<File>(url) {
            getCacheMode(cacheMode)?.let { setCacheMode(it) }
        }
    }

    /**
     * 下载文件到指定目录
     * @param url 请求路径
     * @param mDir 存储目录 默认不传
     */
    fun CoroutineScope.getFileWithDir(
        url: String,
        mDir: File? = null,

    ): Deferred<File> {
        // Passes `mDir` straight to `setDownloadDir`, including when it is null.
        return Get<File>(url) {
            setDownloadDir(mDir)
        }
    }

    /**
     * 校验上下文是否有效
     */
    inline fun <reified T> CoroutineScope.checkValidContext(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Pattern shared by the POST helpers. A non-null map, even an empty one, is sent as a JSON
        // object body, while a null map sends the request with no JSON body.
        return Post<T>(
            "/app/sys/validContext",
        ) {
            map?.let { json(it) }
        }
    }

    /**
     * 获取个人标签
     */
    inline fun <reified T> CoroutineScope.getPersonLabel(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/label/getPersonLabel") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取可选择的标签
     */
    inline fun <reified T> CoroutineScope.getLabelList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/label/getLabelList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 查询首页banner列表
     */
    inline fun <reified T> CoroutineScope.queryIndexBannerList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/banner/queryIndexBannerList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 添加banner的访问量
     */
    inline fun <reified T> CoroutineScope.addBannerUvAndPv(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Same POST pattern: a non-null map is sent as the JSON body, so the values travel as JSON
        // strings, not as query parameters.
        return Post<T>("/app/banner/addBannerUvAndPv") {
            map?.let { json(it) }
        }
    }


    /**
     * 获取推荐图书列表
     */
    inline fun <reified T> CoroutineScope.getBookRecommend(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/bookList/bookRecommend") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 我的书籍列表
     */
    inline fun <reified T> CoroutineScope.getMyBookList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Unlike most list helpers here, this one uses POST with a JSON body, so its map must not
        // be expected in the query string.
        return Post<T>("/app/MyBook/getMyBookList") {
            map?.let { json(it) }
        }
    }

    /**
     * 点赞列表
     */
    inline fun <reified T> CoroutineScope.likeList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/likeList/likeList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取图书top3
     */
    inline fun <reified T> CoroutineScope.bookListTop3(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/bookList/bookListTop3") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取跑步top3
     */
    inline fun <reified T> CoroutineScope.runListTop3(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/runList/runListTop3") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 我的跑步列表
     */
    inline fun <reified T> CoroutineScope.getMyRunList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Another POST list request, with the map as JSON body.
        return Post<T>("/app/myRun/getMyRunList") {
            map?.let { json(it) }
        }
    }

    /**
     * 添加跑步记录
     */
    inline fun <reified T> CoroutineScope.addRunLog(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Sends the run record fields as a JSON body, and a null map posts with no body.
        return Post<T>("/app/run/addRunLog") {
            map?.let { json(it) }
        }
    }

    /**
     * 获取图书top详情
     */
    inline fun <reified T> CoroutineScope.getBookTopDetail(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/book/getBookTopDetail") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取图书分享海报
     */
    inline fun <reified T> CoroutineScope.shareBookPoster(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/bookList/shareBookPoster") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取图书介绍
     */
    inline fun <reified T> CoroutineScope.getBookIntroduction(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/book/getBookIntroduction") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 分享海报
     */
    inline fun <reified T> CoroutineScope.shareRunPoster(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/runList/shareRunPoster") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 分享海报
     */
    inline fun <reified T> CoroutineScope.shareLikePoster(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/likeList/shareLikePoster") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 公益温情故事时间轴
     */
    inline fun <reified T> CoroutineScope.getWelfareTimeList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareTimeList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 公益温情故事查询标签栏
     */
    inline fun <reified T> CoroutineScope.getWelfareTab(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareTab") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 通用接口post
     */
    inline fun <reified T> CoroutineScope.postFromNet(
        url: String,
        map: HashMap<String, Any>? = null,
    ): Deferred<T> {
        // Unlike the fixed-path POST helpers, an empty map is also skipped here, so
        // `postFromNet(url, hashMapOf())` sends no JSON body, while for example
        // `getMyBookList(hashMapOf())` sends `{}`.
        return Post<T>(url) {
            if (!map.isNullOrEmpty()) json(map)
        }
    }

    /**
     * 通用接口get
     */
    inline fun <reified T> CoroutineScope.getFromNet(
        url: String,
        map: Map<String, Any?>? = null,
        cacheMode: Int? = null,
    ): Deferred<T> {
        // Values are filtered by `applyRequestParams`, so only Boolean, String and Number entries
        // become query parameters.
        return Get<T>(url) {
            applyRequestParams(map, cacheMode)
        }
    }

    inline fun <reified T> CoroutineScope.getFromNetBase(
        url: String,
        map: Map<String, Any?>? = null,
        cacheMode: Int? = null
    ): Deferred<YzResponse<T>> {
        // `T` is wrapped as `YzResponse<T>`, and because it is reified, the full generic type
        // reaches the converter and the result is the wrapper around the payload.
        return Get<YzResponse<T>>(url) {
            applyRequestParams(map, cacheMode)
        }
    }

    inline fun <reified T> CoroutineScope.getFromNetBaseWithPost(
        url: String,
        map: HashMap<String, Any>? = null
    ): Deferred<YzResponse<T>> {
        // Despite the `Get` in its name, it sends a POST. A null or empty map sends no body,
        // otherwise the map is sent as the JSON body.
        return Post<YzResponse<T>>(url) {
            if (!map.isNullOrEmpty()) json(map)
        }
    }

    /**
     * Not a coroutine helper: `toResult` runs the request on the calling thread and returns
     * success or the thrown error inside `kotlin.Result` instead of throwing. Because it blocks,
     * it must be called off the Android main thread.
     */
    inline fun <reified T> fetchResponseSync(
        url: String,
        map: HashMap<String, Any>? = null
    ): kotlin.Result<YzResponse<T>> {
        val request = Net.post(url)
        if (!map.isNullOrEmpty()) {
            request.json(map)
        }
        return request.toResult<YzResponse<T>>()
    }

    /**
     * 同步上传文件
     */
    inline fun <reified T> uploadFileSync(
        url: String,
        file: File
    ): kotlin.Result<YzResponse<T>> {
        // `param("file", file)` adds the file as a form part named "file". The upload progress
        // listener is attached only while the agreement is not accepted and only logs the progress
        // value.
        val request = Net.post(url)
        request.param("file", file)
        if (!agreementAccepted) {
            request.addUploadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    Log.d("NetManner", "upload progress=${p.progress()}")
                }
            })
        }
        return request.toResult<YzResponse<T>>()
    }

    inline fun <reified T> getSyncWithCache(
        url: String,
        map: HashMap<String, Any>? = null,
        cacheMode: Int? = null
    ): kotlin.Result<YzResponse<T>> {
        // Synchronous GET: query parameters and cache mode go through `applyRequestParams`, and
        // the result comes back wrapped in `kotlin.Result` on the calling thread.
        val request = Net.get(url)
        request.applyRequestParams(map, cacheMode)
        return request.toResult<YzResponse<T>>()
    }

    inline fun <reified T> CoroutineScope.postFromNetBase(
        url: String,
        map: Map<String, Any?>? = null,
        cacheMode: Int? =null
    ): Deferred<YzResponse<T>> {
        // The cache mode is set before the body. Non-null, non-empty maps are sent whole as JSON,
        // so values of any type are kept here, unlike in the GET helpers.
        return Post<YzResponse<T>>(url) {
            getCacheMode(cacheMode)?.let { setCacheMode(it) }
            if (!map.isNullOrEmpty()) json(map)
        }
    }

    /**
     * 下载文件到指定目录，并回调下载进度
     */
    fun CoroutineScope.getFileWithDir(
        url: String,
        apkName: String,
        file: File? = null,
        cancelId: String,
        mAction: (progress: Int) -> Unit
    ): Deferred<File> {
        // The request is tagged with `cancelId` so `cancelRequest(cancelId)` can stop it, and the
        // file is saved as `apkName` in the `file` directory. Each progress event forwards
        // `p.progress()` to `mAction`, so the callback runs once per event.
        return Get<File>(url) {
            setId(cancelId)
            setDownloadDir(file)
            setDownloadFileName(apkName)
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    mAction(p.progress())
                }
            })
        }
    }



    /**
     * 获取流程化图文   infoList
     */
    inline fun <reified T> CoroutineScope.getWelfareInfoList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Same GET pattern: map entries become query parameters on this path.
        return Get<T>("/app/publicWelfareInfo/infoList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取流程化图文   信息详情infoDetails
     */
    inline fun <reified T> CoroutineScope.getInformationDetail(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfareInfo/infoDetails") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取流程化图文   infoTab
     */
    inline fun <reified T> CoroutineScope.getWelfareInfoTab(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfareInfo/infoTab") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取优秀发展 查询发展相关列表
     */
    inline fun <reified T> CoroutineScope.getWelfareDevelopmentList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareRecord") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 我的公益列表
     */
    inline fun <reified T> CoroutineScope.getWelfareMyList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/myPublicWelfare") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 公益温情故事热门文章
     */
    inline fun <reified T> CoroutineScope.getWelfareHotList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareHotList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 公益列表
     */
    inline fun <reified T> CoroutineScope.getPublicWelfareList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 公益温情故事查询专家列表
     */
    inline fun <reified T> CoroutineScope.getPublicWelfareExpert(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareExpert") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取用户信息
     */
    inline fun <reified T> CoroutineScope.getWelfareUserInfo(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/publicWelfare/publicWelfareUserInfo") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 根据话题ID获取用户类型
     */
    inline fun <reified T> CoroutineScope.getUserTypeByHabitId(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Query-parameter GET, and a null map sends the request with no parameters.
        return Get<T>("/app/habit/getUserTypeByHabitId") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取组织未读消息总数
     */
    inline fun <reified T> CoroutineScope.getOrgUnReadMsgTotal(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/msg/getOrgUnReadMsgTotal") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取用户习惯规则
     */
    inline fun <reified T> CoroutineScope.userHabitRule(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habit/getUserHabitRule") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取习惯规则
     */
    inline fun <reified T> CoroutineScope.habitGetRule(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habit/getHabitRule") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 我的习惯列表
     */
    inline fun <reified T> CoroutineScope.myHabitList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habit/myHabitList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 分组列表
     */
    inline fun <reified T> CoroutineScope.habitContestGroupList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/habitContestGroupList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 分组详情
     */
    inline fun <reified T> CoroutineScope.habitContestDetails(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/habitContestDetails") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  获取群打卡列表
     */
    inline fun <reified T> CoroutineScope.groupClockInList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/groupClockInList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  获取全部习惯列表
     */
    inline fun <reified T> CoroutineScope.allHabitList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habit/allHabitList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  删除群成员
     */
    inline fun <reified T> CoroutineScope.groupUserDel(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Sends a DELETE whose non-null map travels as a JSON body, not as query parameters.
        return Delete<T>("/app/habit/group/user/del") {
            map?.let { json(it) }
        }
    }

    /**
     *  根据话题ID获取  分组信息
     */
    inline fun <reified T> CoroutineScope.getHabitUserGroupInfoByHabitId(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/habitUserGroupInfo") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  查询当前会员是否有创建按钮
     */
    inline fun <reified T> CoroutineScope.existCreateButton(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/existCreateButton") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }
    /**
     *  新会员依次弹窗
     */
    inline fun <reified T> CoroutineScope.firstVisit(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/firstVisit") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  分组用户列表
     */
    inline fun <reified T> CoroutineScope.habitContestUserList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitContest/habitContestUserList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 习惯详情
     */
    inline fun <reified T> CoroutineScope.habitDetails(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habit/habitDetails") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 群打卡根据话题、分组、用户查询群打卡用户信息
     */
    inline fun <reified T> CoroutineScope.habitClockInDetails(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/habitClockInDetails") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 群打卡详情
     */
    inline fun <reified T> CoroutineScope.clockInGroupDetails(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/clockInGroupDetails") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取点赞数
     */
    inline fun <reified T> CoroutineScope.getLikeCount(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // POST with JSON body even though it only reads a count.
        return Post<T>("/app/myLike/getLikeCount") {
            map?.let { json(it) }
        }
    }

    /**
     * 我的文章点赞
     */
    inline fun <reified T> CoroutineScope.getMyArticleLike(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Post<T>("/app/myLike/getMyArticleLike") {
            map?.let { json(it) }
        }
    }

    /**
     * 取消点赞弹窗
     */
    inline fun <reified T> CoroutineScope.cancelPopUp(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Post<T>("/app/myLike/cancelPopUp") {
            map?.let { json(it) }
        }
    }

    /**
     * 是否弹出点赞弹窗
     */
    inline fun <reified T> CoroutineScope.isLikePopUp(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/myLike/isLikePopUp") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     *  获取点赞名单和文章推荐
     */
    inline fun <reified T> CoroutineScope.getLikePopUpInfo(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/myLike/getLikePopUpInfo") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 群打卡 文章列表
     */
    inline fun <reified T> CoroutineScope.habitArticleList(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/habitArticleList") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 文章详情页 -- 消息
     */
    inline fun <reified T> CoroutineScope.clockInMsg(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/clockInMsg") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 文章详情页 -- 消息详情
     */
    inline fun <reified T> CoroutineScope.clockInDetailsMsg(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/habitClockIn/clockInDetailsMsg") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 查询邀请人数
     */
    inline fun <reified T> CoroutineScope.getInviteCount(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Get<T>("/app/invite/inviteCount") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 积分通用提交操作
     */
    inline fun <reified T> CoroutineScope.commonOpt(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // POST with JSON body, and a null map posts with no body.
        return Post<T>("/app/free/point/common/opt") {
            map?.let { json(it) }
        }
    }

    /**
     * App登录态同步到Web
     */
    inline fun <reified T> CoroutineScope.appLoginToWeb(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // POST with the map as JSON body. The request carries whatever headers the shared
        // interceptor holds at that moment.
        return Post<T>("/user/login/appLoginToWeb") {
            map?.let { json(it) }
        }
    }

    /**
     * 退出登录
     */
    inline fun <reified T> CoroutineScope.userLogout(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Post<T>("/user/login/userLogout") {
            map?.let { json(it) }
        }
    }

    /**
     * 取消注销
     */
    inline fun <reified T> CoroutineScope.userCancelLogout(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        return Post<T>("/user/login/userCancelLogout") {
            map?.let { json(it) }
        }
    }

    /**
     * 通过URl 请求json文件
     */
    inline fun <reified T> CoroutineScope.loadJsonFromUrl(
        url: String,
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Takes a caller-supplied `url` instead of a fixed path, and any map entries are appended
        // as query parameters.
        return Get<T>(url) {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }

    /**
     * 获取未读消息数量
     */
    inline fun <reified T> CoroutineScope.getCountUnReadMsg(
        map: HashMap<String, String>? = null
    ): Deferred<T> {
        // Query-parameter GET on a fixed path.
        return Get<T>("/app/msg/getCountUnReadMsg") {
            map?.forEach { (key, value) -> param(key, value) }
        }
    }
    /*
     * The helpers above in the static form callers also write: NetManner.xxx(scope, ...)
     */
    @JvmName("getFromNetBaseIn")
    inline fun <reified T> getFromNetBase(
        scope: CoroutineScope, url: String, map: Map<String, Any?>? = null, cacheMode: Int? = null
    ) = scope.getFromNetBase<T>(url, map, cacheMode)

    /**
     * Forwards only the scope, url and map. `cacheMode` is left at its default of null, so this
     * form cannot set it.
     */
    @JvmName("postFromNetBaseIn")
    inline fun <reified T> postFromNetBase(scope: CoroutineScope, url: String, map: Map<String, Any?>? = null) =
        scope.postFromNetBase<T>(url, map)

    @JvmName("getFileFromNetIn")
    fun getFileFromNet(scope: CoroutineScope, url: String, cacheMode: Int? = null) = scope.getFileFromNet(url, cacheMode)

    @JvmName("runListTop3In")
    inline fun <reified T> runListTop3(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.runListTop3<T>(map)

    @JvmName("bookListTop3In")
    inline fun <reified T> bookListTop3(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.bookListTop3<T>(map)

    @JvmName("getCommunityIn")
    inline fun <reified T> getCommunity(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getCommunity<T>(map)

    @JvmName("communityListIn")
    inline fun <reified T> communityList(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.communityList<T>(map)

    @JvmName("getBookRecommendIn")
    inline fun <reified T> getBookRecommend(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getBookRecommend<T>(map)

    @JvmName("queryIndexBannerListIn")
    inline fun <reified T> queryIndexBannerList(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.queryIndexBannerList<T>(map)

    @JvmName("getPublicWelfareListIn")
    inline fun <reified T> getPublicWelfareList(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getPublicWelfareList<T>(map)

    @JvmName("getPublicWelfareExpertIn")
    inline fun <reified T> getPublicWelfareExpert(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getPublicWelfareExpert<T>(map)

    @JvmName("getWelfareTabIn")
    inline fun <reified T> getWelfareTab(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getWelfareTab<T>(map)

    @JvmName("getBookTopDetailIn")
    inline fun <reified T> getBookTopDetail(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getBookTopDetail<T>(map)

    @JvmName("getBookIntroductionIn")
    inline fun <reified T> getBookIntroduction(scope: CoroutineScope, map: HashMap<String, String>? = null) =
        scope.getBookIntroduction<T>(map)

    /**
     * Non-extension form of `applyRequestParams` that takes the request as a plain parameter. It
     * is renamed for the same reason as the `...In` wrappers, since both would otherwise share one
     * JVM signature.
     */
    @JvmName("applyRequestParamsTo")
    fun applyRequestParams(request: UrlRequest, map: Map<String, Any?>?, cacheMode: Int?) =
        request.applyRequestParams(map, cacheMode)

    /**
     * Shared by the GET helpers that take `Map<String, Any?>`. Only Boolean, String and Number
     * values become query parameters, and nulls, lists, maps and any other type are dropped
     * without error. For example, {page=1, q="x", ids=[1,2], k=null} sends page=1 and q=x only. A
     * null or empty map adds nothing, though the cache-mode step still runs first.
     */
    fun UrlRequest.applyRequestParams(map: Map<String, Any?>? = null, cacheMode: Int? = null) {
        getCacheMode(cacheMode)?.let { setCacheMode(it) }
        if (!map.isNullOrEmpty()) {
            for ((key, value) in map) {
                when (value) {
                    is Boolean -> param(key, value)
                    is String -> param(key, value)
                    is Number -> param(key, value)
                    else -> Unit
                }
            }
        }
    }

    fun getCacheMode(cacheMode: Int?) :CacheMode?{

            return null

    }
}
