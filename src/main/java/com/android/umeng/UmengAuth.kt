/*
 * Bridges Umeng's UMAuthListener to the app's AuthCallback. AuthListenerAdapter maps the SDK
 * platform to a Platform value once, at construction, and passes that value with every event it
 * forwards. Complete, error and cancel each clear the listener, so only the first of them reaches
 * the caller, while onStart leaves the listener in place. UserInfo copies selected keys out of the
 * SDK's result map.
 */
package com.android.umeng

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

class UmengAuth {
    interface AuthCallback {
        fun onStart(platform: Platform?) {}
        fun onCancel(platform: Platform?) {}
        fun onError(platform: Platform?, t: Throwable) {}
        /**
         * Only onComplete must be implemented; the other callbacks default to no-ops.
         */
        fun onComplete(platform: Platform?, userInfo: UserInfo?)
    }

    /**
     * Each field is null when the map is null or lacks the key; keys are read exactly as written,
     * so the icon comes from "iconurl".
     */
    class UserInfo(data: Map<String, String>?) {
        @JvmField
        val uid: String? = data?.get("uid")

        @JvmField
        val name: String? = data?.get("name")

        @JvmField
        val gender: String? = data?.get("gender")

        @JvmField
        val iconUrl: String? = data?.get("iconurl")
        val accessToken: String? = data?.get("accessToken")

        /**
         * True only when gender is exactly the string "男"; a null gender or any other text gives
         * false.
         */
        val isMale: Boolean
            /**
             * 是否是男的
             * @return boolean 返回true表示男
             */
            get() = "男" == gender
    }

    class AuthListenerAdapter(platform: SHARE_MEDIA, listener: AuthCallback?) : UMAuthListener {
        var platform: Platform
        var listener: AuthCallback?

        init {
            // Only QQ and WEIXIN are accepted; any other SHARE_MEDIA, such as WEIXIN_CIRCLE,
            // throws here, before getPlatformInfo is ever called.
            this.platform = when (platform) {
                SHARE_MEDIA.QQ -> Platform.QQ
                SHARE_MEDIA.WEIXIN -> Platform.WECHAT
                else -> throw IllegalStateException("platform not support now ")
            }
            this.listener = listener
        }

        override fun onStart(platform: SHARE_MEDIA) {
            if (listener != null) {
                listener!!.onStart(this.platform)
            }
        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
            if (listener != null) {
                listener!!.onComplete(this.platform, UserInfo(data))
            }
            listener = null
        }

        override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable) {
            t.printStackTrace()
            if (listener != null) {
                listener!!.onError(this.platform, t)
            }
            listener = null
        }

        override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
            if (listener != null) {
                listener!!.onCancel(this.platform)
            }
            listener = null
        }
    }
}
