/*
 * Router service that builds a comment-list or like-list fragment, chosen by method name. Both
 * branches need at least two data values: the first goes into the bundle as articleId and the
 * second as type. A value that is not a String is stored as null rather than failing. An unknown
 * method, or too few arguments, falls through to return null.
 */
package com.youth.circle.action

import android.content.Context
import android.os.Bundle
import com.android.common.utils.log.Logger
import com.youth.circle.view.fragment.CircleCommitListFragment
import com.youth.circle.view.fragment.CircleLikeListFragment
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction
import com.youth.routercore.DefaultRouterAction

@RouterServiceImpl
class CommitFragmentActionImpl : RouterResultAction, DefaultRouterAction {
    override fun doRouterAction(method: String, context: Context?, vararg data: Any?): Any? {
        Logger.log("CommitFragmentActionImpl-》doRouterAction" + method + "_" + data)
        when (method) {
            "getCircleCommitListFragment" -> {
                // For example, a call that passes only an article id has size 1 and returns null.
                if (data.size > 1) {
                    return CircleCommitListFragment.newInstance(Bundle().apply {
                        putString("articleId", data[0] as? String)
                        putString("type", data[1] as? String)
                    })
                }
            }
            "getCircleLikeListFragment" -> {
                if (data.size > 1) {
                    return CircleLikeListFragment.newInstance(Bundle().apply {
                        putString("articleId", data[0] as? String)
                        putString("type", data[1] as? String)
                    })
                }
            }
        }
        return null
    }


}
