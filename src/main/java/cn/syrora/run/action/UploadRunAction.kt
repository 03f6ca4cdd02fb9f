/*
 * Shows an upload panel for a finished run. doAction looks up the record for a positive localRunId
 * through RunConfig.checkRunForResult. When the callback yields a RecordInfo, showUploadRunView
 * puts a RunMapUploadLayout into the activity's view tagged "edit_container" and hands it the
 * record after an animation.
 */
package cn.syrora.run.action

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.syrora.run.view.widget.RunMapUploadLayout
import cn.syrora.running.RunConfig
import cn.syrora.running.record.RecordInfo
import com.android.common.style.ext.runWithAnimation
import com.youth.router.annotation.RouterPath
import com.youth.routercore.Action

/**
 * 根据localRunId展示跑步记录上传视图
 */
@RouterPath(scheme = "action/UploadRunAction")
class UploadRunAction : Action {

    /**
     * edit_container为空时，向其中添加跑步记录上传视图
     */
    private fun showUploadRunView(context: Context, info: RecordInfo) {
        val activity = (context as? Activity)
        (activity?.window?.decorView?.findViewWithTag<View>("edit_container") as? ViewGroup)?.let {
            // Only an empty container gets a panel, so repeated actions don't stack duplicate
            // layouts.
            if (it.childCount == 0) {
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val uploadRunLayout = RunMapUploadLayout(context).apply {
                        it.addView(this)
                        this.initObserveEvent(info)
                    }
                    // runRecord is set in the endAction of the 600 ms animation, after
                    // initObserveEvent has already run.
                    it.runWithAnimation(duration = 600L, endAction = {
                        uploadRunLayout.runRecord = info
                    })
                }
            }
        }
    }

    /**
     * 查询localRunId对应的跑步记录并展示
     */
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        // getLong yields 0 when the key is absent, and the positive check below rejects that.
        val localRunId = data.getLong("localRunId")
        if (localRunId > 0) {

            RunConfig.checkRunForResult(context, localRunId) { lastRun, _ ->

                if (lastRun is RecordInfo) {
                    this.showUploadRunView(context, lastRun)
                }
            }

        }
    }

}
