/*
 * Router result action that asks RunConfig for the last run and exposes the answer as a Flow of
 * Result. A RecordInfo becomes an Intent with distance, end time, total time and spend
 * description, and a null record becomes a failure. The flow stays open until its collector
 * cancels it.
 */
package cn.syrora.run.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.syrora.running.RunConfig
import cn.syrora.running.record.RecordInfo
import com.android.common.utils.GsonUtils
import com.android.common.utils.log.Logger
import com.youth.router.annotation.RouterPath
import com.youth.routercore.RouterResultAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@RouterPath(scheme = "action/RunLastRunRecodeInfoAction")
class RunLastRunRecodeInfoAction : RouterResultAction {

    override fun doResultAction(
        context: Context,
        scheme: String,
        data: Bundle
    ): Flow<Result<Intent>> {
        return callbackFlow {
            RunConfig.checkRunForResult(context, lastRunForResult = { info, _ ->
                if (null != info) {
                    if (info is RecordInfo) {
                        Logger.log("HabitSingleLimitationDialog- initData》》》》》findLastRunForResult" + GsonUtils.toJson(info))
                        val resultIntent = Intent()
                        resultIntent.putExtra("distance", info.cutTotalDistance)
                        resultIntent.putExtra("mEndTime", info.mEndTime)
                        resultIntent.putExtra("totalTime", info.totalTimeStr)
                        resultIntent.putExtra("spendDesc", info.spendDesc)
                        // trySend does not suspend; if the channel cannot take the value, it
                        // returns a failed result instead.
                        trySend(Result.success(resultIntent))
                    }
                } else {
                    trySend(Result.failure(Throwable("info not is RecordInfo")))
                }
            })
            // Without awaitClose, callbackFlow throws IllegalStateException when the block
            // returns, before the callback can send.
            awaitClose()
        }
    }

}
