/*
 * Router action for the circle detail scheme. doAction drops requests that have neither a
 * CircleItem entry nor a usable articleId. Otherwise it passes the organisation fields from the
 * bundle to the changeOrg action of the "OrgHandlerAction" router service. That service's callback
 * opens CircleDetailActivity with the original bundle, so if the service is not found, nothing
 * opens.
 */
package com.youth.circle.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.android.common.utils.log.Logger
import com.youth.circle.view.activity.CircleDetailActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.DefaultRouterAction
import com.youth.routercore.Router

@RouterPath(scheme = "page/circle/CircleDetail")
class CircleDetailAction : Action {

    private fun handlerMultiOrg(data: Bundle, context: Context) {
        Logger.v(data)
        val orgId = data.getString("orgId")
        var orgName = data.getString("orgName")
        val orgShortName = data.getString("orgShortName")
        val articleType = data.getString("articleType")
        // A non-empty short name replaces the full name sent to changeOrg.
        if (orgShortName.isNullOrEmpty().not()) orgName = orgShortName

        Router.routerService<DefaultRouterAction>("OrgHandlerAction")?.doRouterAction(
            "changeOrg",
            context, orgId, orgName, articleType,
            {
                context.startActivityFromContext(CircleDetailActivity::class.java, data)
            }
        )
    }

    override fun doAction(context: Context, scheme: String, data: Bundle) {
        val articleId = data.getString("articleId")
        Logger.v(data)
        // An absent or empty articleId, or the literal string "null", counts as missing, unless a
        // CircleItem entry is present.
        if (data["CircleItem"] == null && ("null" == articleId || articleId.isNullOrEmpty())) return

        handlerMultiOrg(data, context)
    }
}
