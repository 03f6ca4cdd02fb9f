package cn.syrora.running.runproxy

/**
 * All callbacks default to no-ops. The payload is untyped and may be null.
 */
interface RunDataListener {
    fun onStart(map: Any?) {
    }

    fun onUpdate(map: Any?) {
    }

    fun onStop(map: Any?){
    }
}
