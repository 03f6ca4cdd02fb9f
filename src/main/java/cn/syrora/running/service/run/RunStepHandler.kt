/*
 * Indoor handler: distance comes from steps and is updated on each onDestroy tick while tracking,
 * which start and onStop turn on and stop and onResume turn off.
 */
package cn.syrora.running.service.run

import android.content.Context
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.utils.RunTraceUtils

/**
 * Indoor run: no location; on every tick the distance is the steps times the stride
 * (IRunMannerImpl.getStepLength), with the pace from it.
 */
class RunStepHandler(context: Context?, recordManager: RunRecorder?) : RunServiceBase(context, recordManager) {

    private var tracking = false

    override fun start() {
        tracking = true
    }

    override fun onStop() {
        tracking = true
    }

    override fun onResume() {
        tracking = false
    }

    override fun stop() {
        tracking = false
    }

    override fun onDestroy() {
        val manager = recordManager ?: return
        val info = manager.getRecordInfo() ?: return
        if (!tracking) return
        val meters = info.stepCount * IRunMannerImpl.getStepLength()
        // Nothing is written unless the step distance beats totalDistanceSm: 1000 steps at a
        // stride of 0.8 give 800, which is skipped while totalDistanceSm is 800 or more.
        if (meters <= info.totalDistanceSm) return
        manager.setCalories(meters)
        manager.setRecordId(RunTraceUtils.formatPaceDisplay(meters.toFloat(), info.totalTime))
        manager.setDistance(RunTraceUtils.calcPaceValue(meters.toFloat(), info.totalTime))
    }
}
