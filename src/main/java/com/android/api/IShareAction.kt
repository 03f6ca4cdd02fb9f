/*
 * Declares the router-exposed share service. It offers direct image shares to three WeChat-family
 * targets, a chained addPlatform-then-share flow, and activity-result hooks.
 */
package com.android.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.youth.router.annotation.RouterService

@RouterService()
interface IShareAction {

    fun shareImageToWeiXin(context: Context, any: Any)

    fun shareImageToWeiXinCircle(context: Context, any: Any)

    fun shareImageToWxWork(context: Context, any: Any)

    /**
     * Returns the launcher: an activity started through it hands its result to the listener.
     */
    fun registerActivityForResult(
        activity: Activity?,
        listener: ((intent: Intent) -> Unit)? = null,
    ): ActivityResultLauncher<Intent>

    /**
     * The default ignores the builder and returns this so calls can chain; implementations apply
     * it.
     */
    fun addPlatform(context: Context, builder: ShareConfig.() -> Unit = {}): IShareAction {
        return this
    }

    fun share()

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)

}
