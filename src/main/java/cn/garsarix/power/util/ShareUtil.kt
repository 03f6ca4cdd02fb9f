/*
 * Builds the platform list and content map for a share, then hands both to an IShareAction
 * obtained from the Router. shareLink and shareImage check their inputs, pick platforms with
 * getShareTypes, build content with buildShareParams or buildImageParams, and pass everything to
 * realShare. realShare configures the share action and reports results through the optional
 * success and failure callbacks. If the Router returns nothing that is an IShareAction, or the
 * context is null, no share starts and no callback runs.
 */
package cn.garsarix.power.util

import android.content.Context
import android.graphics.Bitmap
import com.android.api.IShareAction
import com.android.common.style.toast.ToastHelper
import com.android.common.ui.image.appendResizeParam
import com.android.common.utils.decodeBase64Png
import com.android.common.utils.log.Logger
import com.youth.routercore.Router

object ShareUtil {


    /**
     * 分享连接
     *
     * @param title 标题
     * @param imgUrl 图片链接
     * @param link 跳转链接
     * @param content 分享内容

     * */
    fun buildShareParams(
        title: String?,
        imgUrl: String?,
        link: String?,
        content: String?
    ): HashMap<String, Any?> {
        val extraPar = HashMap<String, Any?>()
        extraPar["url"] = link
        extraPar["title"] = title
        // The resize parameter is only appended when imgUrl is non-null; a null URL stays null
        // under "thumb".
        extraPar["thumb"] = imgUrl?.appendResizeParam()
        extraPar["description"] = content

        return extraPar

    }

    /**
     * 分享图片
     * @param bitMap 图片
     * */
    fun buildImageParams(bitMap: Bitmap?): HashMap<String, Any?> {

        val extraImg = HashMap<String, Any?>()
        extraImg["img"] = bitMap


        return extraImg
    }

    /**
     * 获取分享类型
     * @param type 1微信好友 2朋友圈 3企业微信，其他为全部平台
     * */
    fun getShareTypes(type: Int?): Array<Pair<String, Any?>> {

        // Maps the numeric type to an action name first. Any value other than 1, 2 or 3, including
        // null, reaches the else branch below. For example, type 2 yields one pair ("type",
        // "moment"), while type 5 yields all three pairs.
        val platForm = when (type) {
            1 -> "ACTION_SHARE_WeiXin"
            2 -> "ACTION_SHARE_WEI_XIN_CIRCLE"
            3 -> "ACTION_SHARE_WX_WORK"
            else -> ""
        }

        return when (platForm) {
            "ACTION_SHARE_WeiXin" -> arrayOf(Pair("type", "wechat"))

            "ACTION_SHARE_WEI_XIN_CIRCLE" -> arrayOf(Pair("type", "moment"))

            "ACTION_SHARE_WX_WORK" -> arrayOf(Pair("type", "work"))

            else -> arrayOf(
                Pair("type", "wechat"),
                Pair("type", "moment"),
                Pair("type", "work")
            )
        }
    }

    /**
     * 需要调用真实的分享
     *
     * @param context 上下文
     * @param sharePlateForm 分享平台
     * @param shareContent 分享内容
     *
     * */
    fun realShare(
        context: Context?,
        sharePlateForm: Array<Pair<String, Any?>>,
        shareContent: HashMap<String, Any?>,
        successAction: (() -> Unit)? = null,
        failAction: ((String) -> Unit)? = null
    ) {
        (Router.Router_Service_LAMBDA("", IShareAction::class.java) as? IShareAction)
            ?.addPlatform(context ?: return) {

                // The chooser dialog appears only when more than one platform is passed. For
                // example, getShareTypes(null) gives three pairs, so the dialog is shown, while
                // type 1 gives one pair, so it shares to that platform directly.
                setShowDialog(sharePlateForm.size > 1)
                setPlatforms(*sharePlateForm)

                setExtraParams(shareContent)


                setListener({ error, msg, result ->
                    Logger.log("shareAction:e=$error msg=$msg result=$result")


                    // A result of -1 shows the message as a toast and 1 calls successAction. Any
                    // other result is only logged and triggers neither callback.
                    when (result) {
                        -1 -> {

                            ToastHelper.showToast(msg)

                        }
                        1 -> successAction?.invoke()
                    }

                }, null, {
                    // This callback both shows the message as a toast and passes its string form
                    // to failAction, so a caller's failAction should not show the same toast
                    // again.
                    Logger.log("toastAction: msg=$it ")
                    ToastHelper.showToast(it)
                    failAction?.invoke(it.toString())

                }, {}
                )
            }?.share()
    }

    /**
     * 分享链接
     * @param context 上下文
     * @param type 类型
     * @param title 标题
     * @param content 内容
     * @param link 链接
     * @param imgUrl 图片
     * @param successAction 成功
     * @param failAction 失败
     * */
    fun shareLink(
        context: Context?,
        type: Int?,
        title: String?,
        content: String?,
        link: String?,
        imgUrl: String?,
        successAction: () -> Unit,
        failAction: (String) -> Unit
    ) {

        // Only link is required among the content fields; title, content and imgUrl may be null
        // and end up as null entries in the map.
        if (context == null || type == null || link == null) return

        realShare(
            context,
            getShareTypes(type),
            buildShareParams(title, imgUrl, link, content),
            successAction, failAction
        )

    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param type 分享平台
     * @param base64 图片base64
     * @param successAction 分享成功回调
     * @param failAction 失败回调
     *
     * */
    fun shareImage(
        context: Context?,
        type: Int?,
        base64: String,
        successAction: (() -> Unit)? = null,
        failAction: ((String) -> Unit)? = null
    ) {
        if (context == null || base64.isEmpty()) return

        // If decodeBase64Png returns null, shareImage returns before realShare is called, so
        // neither callback fires. A null type here shares to all three platforms.
        realShare(
            context,
            getShareTypes(type),
            buildImageParams(decodeBase64Png(base64) ?: return),
            successAction, failAction
        )

    }
}
