/*
 * Gives every setter an empty default body, so an implementer overrides only what it needs.
 * ShareBuilder overrides all of them.
 */
package com.android.api

import java.util.HashMap

/**
 * 分享工具接口
 */
interface ShareConfig {

    /**
     * Only shareListener has to be passed; the other listeners default to null.
     */
    fun setListener(shareListener: ((String, String, Int) -> Unit)?, resultListener: ((hashMap: HashMap<String, Any?>) -> Unit)? = null, messageListener: ((CharSequence) -> Unit)? = null, completeListener: (() -> Unit)? = null) {

    }

    fun addPlatforms(vararg list: Pair<String, Any?>) {

    }

    fun setPlatforms(vararg list: Pair<String, Any?>) {

    }

    fun setEventInfo(type: String?, value: String?) {
    }

    fun setPushEnabled(value: Boolean) {
    }

    fun setShowDialog(value: Boolean) {
    }

    fun setExtraParams(params: java.util.HashMap<String, Any?>?) {

    }

}
