/*
 * Opens a poster sharing screen for the route page/poster/RankingPoster, passing the whole
 * incoming bundle on to the chosen activity.
 */
package com.youth.circle.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.android.common.utils.log.Logger
import com.youth.circle.view.activity.LikeSharePosterActivity
import com.youth.circle.view.activity.RunAndBookShareActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

@RouterPath(scheme = "page/poster/RankingPoster")
class RankingPosterAction :Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
       val posterType = data.getString("posterType")
        Logger.v(data)
        // posterType "1" opens LikeSharePosterActivity; any other value, including a missing key,
        // opens RunAndBookShareActivity.
        if(posterType == "1"){
            context.startActivityFromContext(LikeSharePosterActivity::class.java, data)
            return
        }
        context.startActivityFromContext(RunAndBookShareActivity::class.java, data)
    }
}
