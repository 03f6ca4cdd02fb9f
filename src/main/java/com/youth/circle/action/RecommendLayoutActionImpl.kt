/*
 * Serves the router method getRecommendListLayout by building a RecommendListLayout from two JSON
 * strings. The first argument is parsed as a TimeRankInfo list and the second as a HotRankInfo
 * list. Null entries are dropped before both lists are handed to the view, and the view is
 * returned. Any exception during parsing or construction returns null instead.
 */
package com.youth.circle.action

import android.content.Context
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.google.gson.reflect.TypeToken
import com.youth.circle.view.widget.RecommendListLayout
import com.youth.lib_common_bean.bean.welfare.HotRankInfo
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction
import com.youth.routercore.DefaultRouterAction

@RouterServiceImpl
class RecommendLayoutActionImpl: RouterResultAction, DefaultRouterAction {
    /**
     * Subclassing TypeToken keeps the generic list type available at runtime for Gson.
     */
    class TimeRankListToken : TypeToken<List<TimeRankInfo>>()
    class HotRankListToken : TypeToken<List<HotRankInfo>>()
    override fun doRouterAction(method: String, context: Context?, vararg data: Any?): Any? {
        Logger.log("RecommendLayoutActionImpl-》doRouterAction$method"+"_$data")
        /**
         * Only non-emptiness is checked, so a call with one argument throws at data[1] and the
         * catch returns null.
         */
        if(method == "getRecommendListLayout" && data.isNotEmpty()){
            return try {
                val timeRankListJson = data[0] as? String
                val timeRankList :List<TimeRankInfo?>? = GsonUtils.fromJsonType(timeRankListJson,TimeRankListToken().type)
                val hotRankListJson = data[1] as? String
                val hotRankList :List<HotRankInfo?>? =  GsonUtils.fromJsonType(hotRankListJson,HotRankListToken().type)
                // A null context throws here and is caught the same way, giving null.
                RecommendListLayout(context!!).apply {
                    setWelfareTopList(timeRankList?.filterNotNull(),hotRankList?.filterNotNull())
                }
            }catch (e: Exception){
                null
            }
        }
        return null
    }
}
