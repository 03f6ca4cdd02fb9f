/*
 * Adapts Umeng's UMShareListener to the app's ShareCallback, translating the SDK platform into a
 * Platform value once, at construction. A result, an error or a cancel each forwards once and then
 * drops the listener, so only the first of them reaches the caller; onStart leaves the listener in
 * place. This adapter never calls onData or onMessage.
 */
package com.android.umeng

import com.android.api.ShareItem
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengShare {
    interface ShareCallback {
        /**
         * onStart is abstract; the other callbacks default to no-ops.
         */
        fun onStart(platform: Platform?)
        fun onError(platform: Platform?, error: Throwable) {}
        fun onCancel(platform: Platform?) {}
        fun onResult(platform: Platform?) {}
        fun onData(data: ShareItem?) {}
        fun onMessage(message: String?) {}
    }

    class ShareListenerAdapter(platform: SHARE_MEDIA, callback: ShareCallback?) : UMShareListener {
        val platform: Platform
        var listener: ShareCallback?

        init {
            // Covers the six SDK platforms that have a Platform entry; any other value throws
            // here. In UmengManager.share the adapter is built before share() runs, so that error
            // comes before any sharing starts.
            this.platform = when (platform) {
                SHARE_MEDIA.QQ -> Platform.QQ
                SHARE_MEDIA.WEIXIN -> Platform.WECHAT
                SHARE_MEDIA.WEIXIN_CIRCLE -> Platform.CIRCLE
                SHARE_MEDIA.QZONE -> Platform.QZONE
                SHARE_MEDIA.WXWORK -> Platform.WXWORK
                SHARE_MEDIA.DINGTALK -> Platform.DING
                else -> throw IllegalStateException("OnShare the platform not support now")
            }
            listener = callback
        }

        override fun onStart(share_media: SHARE_MEDIA) {
            if (listener != null) {
                listener!!.onStart(platform)
            }
        }

        override fun onResult(platform: SHARE_MEDIA) {
            if (listener != null) {
                listener!!.onResult(this.platform)
            }
            listener = null
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            throwable.printStackTrace()
            if (listener != null) {
                listener!!.onError(platform, throwable)
            }
            listener = null
        }

        override fun onCancel(share_media: SHARE_MEDIA) {
            if (listener != null) {
                listener!!.onCancel(platform)
            }
            listener = null
        }
    }
}
