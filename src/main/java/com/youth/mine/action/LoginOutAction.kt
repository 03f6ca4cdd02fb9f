/*
 * Router action that logs the user out when its scheme is opened. It asks the user service to log
 * out; on success it clears cross-module user state, login data and push, then posts a login-out
 * event.
 */
package com.youth.mine.action

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.android.common.style.action.ToastAction
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventLogin
import com.android.common.utils.scope.lifecycleScope
import com.android.net.NetManner
import com.android.push.api.PushHelperProxy
import com.youth.api.YouthChannel
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action
import com.youth.routercore.Router
import com.youth.user.api.YouthUserApi

/**
 * FUNCTION:登出
 *
 */
@RouterPath(scheme = "page/login/LoginPage")
class LoginOutAction : Action,ToastAction {
    /**
     * Nothing happens unless context is a LifecycleOwner, because the safe cast yields null and
     * the work is skipped.
     */
    private fun loginOutAction(context: Context) {
        (context as? LifecycleOwner)?.lifecycleScope {
            //调接口登出, 清空用户信息并停止推送
            if (Router.get<YouthUserApi>()?.loginOut() == true) {
                //清除其他模块的用户缓存
                Router.get<YouthChannel>()?.let {
                    it.notifySyncFlutterAllInfo()
                }
                NetManner.clearLoginInfo()
                PushHelperProxy.deleteTagAndStopPush(context)
                //发登出事件
                FlowBusLocator.getViewModel(EventBusCore::class.java)
                    ?.postEvent(EventLogin::class.java.name, EventLogin("loginOut"), 0L)
            } else {
                // Reached when loginOut returns false, and also when no YouthUserApi is
                // registered, because null is not equal to true.
                toastErrorView("请稍后再试！")
            }
        }

    }

    /**
     * scheme and data are ignored; the whole result depends on loginOutAction.
     */
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        loginOutAction(context)
    }
}
