/*
 * Run data hooks with untyped payloads, all no-ops by default.
 */
package cn.syrora.running.runproxy

interface RunDataListener {
    fun onStart(map: Any?) {
    }

    fun notifyToast(map: Any?) {
    }

    fun onResult(map: Any?){
    }
}
