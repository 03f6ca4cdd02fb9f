package cn.syrora.running.service.run

/**
 * Told by the pedometer service when the user's own steps pause or resume a run.
 */
interface RunStateListener {
    fun onPause()
    fun onResume()
}
