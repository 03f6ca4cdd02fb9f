/*
 * Router action that reads the type string from the Bundle. It runs CoilUtil.clear for "clear" and
 * CoilUtil.initialize for "init", and does nothing for any other value or a missing key.
 */
package net.lanrorel.mojito.action

import android.content.Context
import android.os.Bundle
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import net.lanrorel.mojito.tools.CoilUtil

@RouterPath(scheme = "action/ImageLoadAction")
class ImageLoadAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        val type = data.getString("type")
        when (type) {
            "clear" -> {
                CoilUtil.clear(context)
            }
            "init" -> {
                CoilUtil.initialize(context)
            }
        }
    }
}
