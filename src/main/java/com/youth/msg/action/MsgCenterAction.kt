package com.youth.msg.action

import android.content.Context
import android.os.Bundle
import com.android.common.style.ext.startActivityFromContext
import com.youth.msg.view.activity.MsgCenterActivity
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * 消息中心
 */
@RouterPath(scheme = "page/msg/MsgCenter")
class MsgCenterAction : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        context.startActivityFromContext(MsgCenterActivity::class.java, data)
    }
}
