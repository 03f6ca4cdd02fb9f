package com.youth.welfare

import com.youth.msg.RecordedRoute
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.RouterResultAction

/** The map part's location service: it answers the city the test set. */
class CityLocation : RouterResultAction {
    @Suppress("UNCHECKED_CAST")
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any?): Any? {
        if (method == "getMapLocation") (data[0] as (String) -> Unit).invoke(city)
        return null
    }

    companion object {
        var city = "杭州"
    }
}

/** The circle part's rank layout service: a text view showing the two rank lists it was given. */
class RankLayout : RouterResultAction {
    fun doRouterAction(method: String, context: Context? = null, vararg data: Any?): Any? =
        if (method == "getRecommendListLayout") TextView(context).apply { text = "${data[0]}|${data[1]}" } else null
}

/** The other parts' routes and services that the welfare screens call. */
class OtherPartsModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> = listOf(
        "page/action/CircleEditAction", "page/circle/CircleDetail"
    ).associateWith { RecordedRoute::class.java }

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()

    override fun getServiceData(): Map<String, RouterServiceData> = mapOf(
        "RunMapLocationAction" to RouterServiceData(CityLocation::class.java, true),
        "RecommendLayoutAction" to RouterServiceData(RankLayout::class.java, true),
    )
}
