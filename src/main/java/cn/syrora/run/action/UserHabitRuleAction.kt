/*
 * Fetches a habit rule over the network and returns it as an Intent extra. The flow runs on the IO
 * dispatcher and picks the endpoint by whether a habitId was passed. It then emits a single
 * success result.
 */
package cn.syrora.run.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.common.utils.log.Logger
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.Net
import com.youth.router.annotation.RouterPath
import com.youth.routercore.RouterResultAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@RouterPath(scheme = "action/run/habitRule")
class UserHabitRuleAction : RouterResultAction {
    override fun doResultAction(context: Context, scheme: String, data: Bundle): Flow<Result<Intent>> {
        return flow {
            // "-1" stands for an absent habitId, and in that case no params are sent.
            val habitId = data.getString("habitId", "-1")
            // 有habitId时获取指定习惯的规则，否则获取用户的习惯规则
            val requestT = if (habitId != "-1") "/app/habit/getHabitRule" else "/app/habit/getUserHabitRule"
            val params = HashMap<String, Any>()
            if (habitId != "-1") {
                params["habitId"] = habitId
            }
            val request = Net.get(requestT)
            NetManner.applyRequestParams(request, params, null)
            // 请求失败时规则为null
            val eventHabitRule: EventHabitRule? =
                request.toResult<YzResponse<EventHabitRule>>().getOrNull()?.data
            // The Intent is emitted even when the request failed, with a null rule under
            // "EventHabitRule", so the Result alone does not tell a failure from a missing rule.
            val intent = Intent()
            intent.putExtra("EventHabitRule", eventHabitRule)
            Logger.log("UserHabitRuleAction EventHabitRule-> $eventHabitRule")
            emit(Result.success(intent))

        }.flowOn(Dispatchers.IO)
    }
}
