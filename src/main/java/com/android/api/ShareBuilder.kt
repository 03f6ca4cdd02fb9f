/*
 * Collects share settings through the ShareConfig setters, then share() runs them against the
 * Activity held in contextRef. Platform pairs become ShareItem entries through ShareUtils, and
 * extraParams become Umeng media in applyMedia. With showDialog false, share() sends straight to
 * the first platform through UmengManager. Otherwise it opens ShareDialog with normal targets and
 * system actions split into two lists. Callbacks are held as SoftReferences, so setListener must
 * be called before share(), and the garbage collector may still clear the lambdas.
 */
package com.android.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.share.ShareDialog
import com.android.umeng.Platform
import com.android.umeng.UmengManager
import com.android.umeng.UmengShare
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.youth.routercore.Router
import java.io.File
import java.lang.ref.SoftReference

/**
 * 内部不要引用外部的context
 * 管理分享dialog相关
 */
class ShareBuilder(var contextRef: SoftReference<Context>) : ShareConfig {
    private var pushEnabled: Boolean = false
    /**
     * Receives the platform name, a status text and a code: 0 for start, 1 for success, 2 for
     * cancel and -1 for error.
     */
    private var shareCallback: SoftReference<((String, String, Int) -> Unit)?>
    private var resultCallback: SoftReference<((HashMap<String, Any?>) -> Unit)?>
    private var messageCallback: SoftReference<((CharSequence) -> Unit)?>
    private var completeCallback: SoftReference<(() -> Unit)?>
    private var platforms: MutableList<ShareItem>? = null
    private var eventType: String? = null
    private var eventValue: String? = null
    private var title: String? = null
    private var extraParams: HashMap<String, Any?>? = null
    private var showDialog: Boolean = true
    /**
     * Items whose type is in this list go to the dialog's second list as actions, apart from the
     * sharing targets.
     */
    private var systemPlatforms = listOf("recommend", "delete", "ping", "tou", "cancelrecommend", "collect", "cancelcollect")


    /**
     * Starts with empty references, so every callback is skipped until setListener is called.
     */
    init {
        shareCallback = SoftReference(null)
        resultCallback = SoftReference(null)
        messageCallback = SoftReference(null)
        completeCallback = SoftReference(null)
    }


    override fun setListener(shareListener: ((String, String, Int) -> Unit)?, resultListener: ((HashMap<String, Any?>) -> Unit)?, messageListener: ((CharSequence) -> Unit)?, completeListener: (() -> Unit)?) {
        shareCallback = SoftReference(shareListener)
        resultCallback = SoftReference(resultListener)
        messageCallback = SoftReference(messageListener)
        completeCallback = SoftReference(completeListener)
    }

    override fun addPlatforms(vararg list: Pair<String, Any?>) {
        for (app in list) {
            // The context is read again for each pair, so if it has been collected nothing is
            // added, and a null item from ShareUtils is dropped.
            contextRef.get()?.let {
                val item = ShareUtils.createShareItem(it, app)
                item?.also { item ->
                    addPlatform(item)
                }
            }

        }
    }

    override fun setPlatforms(vararg list: Pair<String, Any?>) {
        // An empty call keeps the current list instead of clearing it.
        if (list.isNotEmpty()) {
            if (null == platforms) {
                platforms = mutableListOf<ShareItem>()
            }
            platforms?.clear()
            addPlatforms(*list)
        }
    }

    override fun setEventInfo(type: String?, value: String?) {
        this.eventType = type
        this.eventValue = value
    }

    fun addPlatform(item: ShareItem) {
        if (null == platforms) {
            platforms = mutableListOf<ShareItem>()
        }
        platforms?.add(item)
    }

    /**
     * Only UMImage, UMWeb, String and File results are applied; an empty map or any other result
     * leaves the action with no content.
     */
    fun applyMedia(action: ShareAction, mapData: HashMap<String, Any?>?) {
        if (mapData?.isNotEmpty() == true) {
            when (val shareMedia = ShareUtils.createShareMedia(contextRef.get(), mapData)) {
                is UMImage -> {
                    action.withMedia(shareMedia)
                }
                is UMWeb -> {
                    action.withMedia(shareMedia)
                }
                is String -> {
                    action.withText(shareMedia)
                }
                is File -> {
                    action.withFile(shareMedia)
                }
            }
        }
    }

    /**
     * Keeps only the system types, so [wechat, delete] gives [delete].
     */
    fun filterSysPlatforms(platforms: MutableList<ShareItem>?): List<ShareItem>? {
        var list = platforms?.filter { item -> systemPlatforms.contains(item.type) }
        return list?.toMutableList()
    }

    /**
     * Works on a copy, so the stored platforms list is left unchanged.
     */
    fun removeSysPlatforms(platforms: MutableList<ShareItem>?): List<ShareItem>? {
        var list = platforms?.toMutableList()
        list?.removeAll { item -> systemPlatforms.contains(item.type) }
        return list
    }

    fun share() {
        val context = contextRef.get()
        // A non-Activity context, or an Activity that is finishing or destroyed, makes this call
        // do nothing and fire no callback.
        if (context is Activity && !context.isFinishing && !context.isDestroyed) {
            val listener = object : UmengShare.ShareCallback {
                override fun onCancel(platform: Platform?) {
                    shareCallback.get()?.invoke(platform?.thirdParty.toString(), "分享取消", 2)

                }

                override fun onError(platform: Platform?, t: Throwable) {
                    val error = t.message.toString()
                    shareCallback.get()?.invoke(platform?.thirdParty.toString(), error, -1)

                }

                override fun onMessage(msg: String?) {
                    msg?.also {
                        messageCallback.get()?.invoke(it)

                    }
                }

                override fun onData(item: ShareItem?) {
                    // Called when an item is chosen, and passes its type and link on to
                    // resultCallback.
                    resultCallback.get()?.invoke(HashMap<String, Any?>().apply {
                        put("type", item?.type)
                        put("link", item?.link)
                    })
                    // In dialog mode the push event is sent here for the chosen item; in direct
                    // mode it is sent before sharing, further down.
                    if (pushEnabled && showDialog) {
                        Router.routerService("IPushEventAction")?.doRouterAction("onEventFromType", context, eventType, eventValue, item?.type)
                    }
                }

                override fun onResult(platform: Platform?) {
                    shareCallback.get()?.invoke(platform?.thirdParty.toString(), "分享成功", 1)

                }

                override fun onStart(platform: Platform?) {
                    shareCallback.get()?.invoke(platform?.thirdParty.toString(), "", 0)
                }
            }

            if (pushEnabled) {
                // The push event goes out only when there is exactly one platform and both event
                // fields are set; a null type reports an unsupported platform instead.
                if (platforms?.size == 1 && eventType != null && eventValue != null) {
                    platforms?.getOrNull(0)?.type?.also { type ->
                        Router.routerService("IPushEventAction")?.doRouterAction("onEventFromType", context, eventType, eventValue, type)
                    } ?: let {
                        messageCallback.get()?.invoke("暂时不支持这个分享平台")

                    }
                }
            }
            // Direct mode needs non-empty extraParams and a first item whose sharePlatform is a
            // social Platform; otherwise it posts a message and returns without sharing.
            if (showDialog.not()) {
                if (extraParams.isNullOrEmpty()) {
                    messageCallback.get()?.invoke("请添加分享内容")
                    return
                }
                val platform = platforms?.getOrNull(0)?.sharePlatform
                if (platform is Platform && ShareUtils.isSocialPlatform(platform)) {
                    val action = ShareAction(context)
                    applyMedia(action, extraParams)
                    UmengManager.share(context, platform, action, listener)
                    return
                }
                messageCallback.get()?.invoke("暂时不支持这个分享平台")

                return
            } else {
                val builder = ShareDialog.Builder(context).apply {
                    Log.e("share", "shareDialog context=${context} platforms.size=${platforms?.size}")
                    // The first argument holds the sharing targets and the second the system
                    // actions.
                    setPlatforms(removeSysPlatforms(platforms), filterSysPlatforms(platforms))
                    setShareData(extraParams)
                    setShareCallback(listener)
                    setOnCompleteListener {
                        completeCallback.get()?.invoke()
                    }
                }
                builder.show()
            }

        }

    }

    override fun setPushEnabled(value: Boolean) {
        pushEnabled = value
    }

    override fun setShowDialog(value: Boolean) {
        showDialog = value
    }

    override fun setExtraParams(params: java.util.HashMap<String, Any?>?) {
        extraParams = params
    }


}
