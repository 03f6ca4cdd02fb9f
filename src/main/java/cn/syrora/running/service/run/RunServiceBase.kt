package cn.syrora.running.service.run

import android.content.Context
import cn.syrora.running.record.RunRecorder

/**
 * Base of the handlers that feed a run's recorder (location outdoors, steps indoors). The verbs
 * follow the run manager's calls: start/stop begin and end a run, onStop resumes tracking after
 * a pause, onResume pauses it, onPause releases the sources, onDestroy runs on every timer tick,
 * and getStepCount answers the GPS level shown with the run.
 */
abstract class RunServiceBase(context: Context?, recordManager: RunRecorder?) {

    protected var recordManager: RunRecorder? = recordManager

    open fun start() {}

    open fun stop() {}

    open fun onStop() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    open fun getStepCount(): Int = 0
}
