/*
 * Builds a HabitTabFragment for other modules on the "getHabitTabFragment" router method, always
 * flagged as a limitation view, with a type and an optional empty callback taken from the call's
 * data.
 */
package com.youth.habit.action

import android.content.Context
import android.os.Bundle
import com.android.common.utils.log.Logger
import com.youth.habit.view.fragment.HabitTabFragment
import com.youth.router.annotation.RouterServiceImpl
import com.youth.routercore.RouterResultAction

/**
获取 HabitTabFragment
 */
@RouterServiceImpl
class IHabitTabFragmentActionImpl : RouterResultAction {

    fun doRouterAction(
        method: String,
        context: Context? = null,
        vararg data: Any?
    ): Any? {

        Logger.log("IHabitTabFragmentActionImpl-》doRouterAction" + method + "_" + data)

        when (method) {
            "getHabitTabFragment" -> {
                if(data.isNotEmpty()){
                    val bundle = Bundle()
                    // A missing or non-Int first argument gives type -1.
                    bundle.putInt("type", data[0] as? Int ?: -1)
                    bundle.putBoolean("isLimitation", true)
                    val fragment = HabitTabFragment.newInstance(bundle)
                    // The second argument becomes the fragment's emptyCallback when it is a
                    // one-argument function; otherwise it is null.
                    fragment.emptyCallback = data.getOrNull(1) as? ((Any?) -> Unit)
                    return fragment
                }
            }
        }

        // Reached for any other method name or when no data is passed.
        return null

    }


}
