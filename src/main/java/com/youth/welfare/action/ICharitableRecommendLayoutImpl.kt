/*
 * Router service that, when asked for the recommend layout, builds a CharitableRecommendLayout,
 * configures it from the call's arguments and returns it.
 */
package com.youth.welfare.action

import android.content.Context
import com.android.common.utils.log.Logger
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction
import com.youth.welfare.view.widget.CharitableRecommendLayout

@RouterServiceImpl
class ICharitableRecommendLayoutImpl : RouterResultAction {
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any): Any? {
        Logger.log("ICharitableRecommendLayoutImpl-》doRouterAction" + method + "_" + data)
        // Any other method name, or a call with no data, returns null and builds nothing.
        if (method == "getCharitableRecommendLayout" && data.isNotEmpty()) {
            // Context must be non-null on this path, or this throws.
            val charitableRecommendLayout = CharitableRecommendLayout(context!!)
            // A non-Boolean first argument, or a missing or non-String second one, is passed as
            // null instead of failing.
            charitableRecommendLayout.showYouthRecommend(data[0] as? Boolean, data.getOrNull(1) as? String)
            return charitableRecommendLayout
        }
        return null
    }
}
